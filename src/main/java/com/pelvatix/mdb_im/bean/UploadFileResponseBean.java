/*
 * Holds the single annex string from an upload response, defaulting to empty instead of null.
 */
package com.pelvatix.mdb_im.bean;

public class UploadFileResponseBean {

    private String annex = "";

    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }
}
