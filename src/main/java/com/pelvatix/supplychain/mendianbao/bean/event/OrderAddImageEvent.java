/*
 * Holds one image-URLs string, set at construction and replaceable through a setter.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

public class OrderAddImageEvent {
    private String mImageUrls;


    public OrderAddImageEvent(String imageUrls) {
        mImageUrls = imageUrls;
    }

    public String getImageUrls() {
        return mImageUrls;
    }

    public void setImageUrls(String imageUrls) {
        mImageUrls = imageUrls;
    }
}
