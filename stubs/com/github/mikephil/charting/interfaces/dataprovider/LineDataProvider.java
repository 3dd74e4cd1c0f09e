// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a line chart tells its renderer
// and fill formatters.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {

    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isInverted(YAxis.AxisDependency axis);

    /** The lowest y value the chart shows. */
    float getYChartMin();

    float getYChartMax();
}
