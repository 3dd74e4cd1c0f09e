/*
 * Carries an image-URL string, a list of AppendixData.Info, or both, through three constructors;
 * whichever value a constructor does not take stays null, so readers should check both getters.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;

import java.util.List;

public class AnnexUpdateEvent {

    private String mImageUrls;
    private List<AppendixData.Info> mAnnex;

    /**
     * Leaves the annex list null.
     */
    public AnnexUpdateEvent(String imageUrls) {
        mImageUrls = imageUrls;
    }

    public AnnexUpdateEvent(String imageUrls, List<AppendixData.Info> annex) {
        mImageUrls = imageUrls;
        mAnnex = annex;
    }

    /**
     * Leaves the image-URL string null.
     */
    public AnnexUpdateEvent(List<AppendixData.Info> annex) {
        mAnnex = annex;
    }

    public List<AppendixData.Info> getAnnex() {
        return mAnnex;
    }

    public String getImageUrls() {
        return mImageUrls;
    }

    public void setAnnex(List<AppendixData.Info> annex) {
        mAnnex = annex;
    }

    public void setImageUrls(String imageUrls) {
        mImageUrls = imageUrls;
    }
}
