// Stand-in for ImagePicker (com.lzy.widget:imagepicker): only the shape of the crop frame, which the
// callers hand to ImagePicker.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
