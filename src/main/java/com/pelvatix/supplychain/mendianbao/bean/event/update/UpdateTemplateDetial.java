/*
 * Pairs a ScrapDetail with an int position. The static createByDetail factory sets both on a new
 * instance built by the implicit constructor, and setters can replace either one later.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;

public class UpdateTemplateDetial {

    private ScrapDetail detail;
    /**
     * Stored as given with no range check, so a negative or out-of-range value passes through
     * unchanged.
     */
    private int position;

    public static UpdateTemplateDetial createByDetail(ScrapDetail detail, int position) {
        UpdateTemplateDetial detial = new UpdateTemplateDetial();
        detial.detail = detail;
        detial.position = position;
        return detial;
    }

    public ScrapDetail getDetail() {
        return detail;
    }

    public int getPosition() {
        return position;
    }

    public void setDetail(ScrapDetail detail) {
        this.detail = detail;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
