// Stand-in for MPAndroidChart (com.github.mikephil.charting): the text drawn in a chart's
// bottom right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * The text is fixed here, whereas the library's Description can be changed with setText.
     */
    private final String text = "Description Label";

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return text;
    }
}
