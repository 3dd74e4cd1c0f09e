/*
 * Groups SupplyAndOrg entries under a heading taken from the supplier type of the first entry
 * added while the title is empty, and keeps the entries distinct by their equals.
 */
package com.pelvatix.supplychain.base.model.supply;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyAndOrgGroup {


    private List<SupplyAndOrg> data;

    private String title;

    private String type;

    public void addData(SupplyAndOrg data) {
        // The title is retried on each add while it stays empty, so after an unrecognised type the
        // next entry's type sets both type and title.
        if (TextUtils.isEmpty(this.title)) {
            // A null supplier type leaves the title empty, like an unknown type.
            initTitle(data.getSupplierType());
        }
        // contains scans the list with SupplyAndOrg.equals, so an entry equal in all four fields
        // to an earlier one is dropped.
        if (!getData().contains(data)) {
            getData().add(data);
        }
    }

    private void initTitle(String type) {
        this.type = type;
        // Switching on a null String would throw NullPointerException, so null is mapped to the
        // empty string first.
        switch (type == null ? "" : type) {
            case "1":
                title = "门店";
                break;
            case "4":
                title = "配送中心";
                break;
            case "24":
                title = "供应商";
                break;
            case "14":
                title = "第三方门店";
                break;
            default:
                title = "";
                break;
        }
    }

    public List<SupplyAndOrg> getData() {
        // Created lazily, so getData never returns null, even after setData(null).
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setData(List<SupplyAndOrg> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
