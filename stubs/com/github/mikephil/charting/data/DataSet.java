// Stand-in for MPAndroidChart (com.github.mikephil.charting): the entries of one series with its
// label, colors, value text settings and formatter.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private boolean mDrawValues = true;
    private IValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;
    private Typeface mValueTypeface;
    private boolean mHighlightEnabled = true;
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    protected float mXMin, mXMax, mYMin, mYMax;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public T getEntryForXValue(float xValue) {
        // The stub scans every entry for the nearest x and keeps the first one on a tie, so it
        // also works on unsorted entries. The library instead binary-searches entries it expects
        // sorted by x, and also weighs y among entries that share an x.
        T closest = null;
        for (T e : mValues) {
            if (closest == null || Math.abs(e.getX() - xValue) < Math.abs(closest.getX() - xValue)) {
                closest = e;
            }
        }
        return closest;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) {
            mColors.add(c);
        }
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    /** Colors repeat when there are more entries than colors. */
    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The caller's formatter, else plain numbers with one decimal. */
    @Override
    public IValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            final DecimalFormat format = new DecimalFormat("###,###,##0.0");
            return (value, entry, dataSetIndex, viewPortHandler) -> format.format(value);
        }
        return mValueFormatter;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        // The stub stores the size as given, whereas the library converts it from dp to pixels.
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }
}
