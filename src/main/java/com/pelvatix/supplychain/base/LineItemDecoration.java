/*
 * Draws a divider between list items through SimpleDecoration, using a fixed default colour that
 * setColor can change afterwards.
 */
package com.pelvatix.supplychain.base;

import com.pelvatix.supplychain.base.widget.SimpleDecoration;

/**
 * A light grey line between the items of a list: 1px by default, or the given height in px.
 */
public class LineItemDecoration extends SimpleDecoration {
    private static final int LINE_COLOR = 0xFFEEEEEE;

    public LineItemDecoration() {
        this(1);
    }

    public LineItemDecoration(int height) {
        super(LINE_COLOR, height);
    }

    /**
     * Sets the line colour (ARGB) and returns this decoration, so it can be set where it is added.
     */
    public LineItemDecoration setColor(int color) {
        // Changes the paint that SimpleDecoration draws with; the list shows the new colour on its
        // next redraw.
        mPaint.setColor(color);
        return this;
    }
}
