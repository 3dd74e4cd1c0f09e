// Stand-in for ImagePicker (com.lzy.widget:imagepicker): the one shared set of picker settings the
// callers fill in before they open ImageGridActivity, which reads the image loader and the
// selection limit. The one-letter methods are the shrunk names the callers use: g() is
// getInstance(), a(ImageLoader) setImageLoader, a(Style) setStyle, f(int) the selection limit;
// c(boolean) shows the camera entry, a(boolean) crops the picture, b(boolean) saves the crop as a
// rectangle; c(int)/b(int) are the crop frame's width/height and d(int)/e(int) the saved size.
// The grid screen of this stand-in has no camera entry and does not crop, so those are only kept.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    /** Result code and extra under which ImageGridActivity returns the picked ImageItems. */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public static ImagePicker g() {
        return getInstance();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void a(ImageLoader imageLoader) {
        setImageLoader(imageLoader);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void c(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void a(boolean crop) {
        this.crop = crop;
    }

    public void b(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void f(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void a(CropImageView.Style style) {
        setStyle(style);
    }

    public void c(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void b(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void d(int outPutX) {
        this.outPutX = outPutX;
    }

    public void e(int outPutY) {
        this.outPutY = outPutY;
    }
}
