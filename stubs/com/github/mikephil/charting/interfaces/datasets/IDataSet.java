// Stand-in for MPAndroidChart (com.github.mikephil.charting): what every data set gives the chart
// and its renderers.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getEntryIndex(T e);

    /** The entry whose x is closest to the given x, or null for an empty set. */
    T getEntryForXValue(float xValue);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    void calcMinMax();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();

    void setValueFormatter(IValueFormatter formatter);

    IValueFormatter getValueFormatter();

    int getValueTextColor();

    float getValueTextSize();

    Typeface getValueTypeface();

    boolean isHighlightEnabled();
}
