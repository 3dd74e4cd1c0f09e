/*
 * Wraps the category list; each DictBean gets Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.payout;

import lombok.Data;

import java.util.List;

/**
 * 收支类别字典。
 */
@Data
public class DictListBean {
    private List<DictBean> dictList;

    /**
     * 一个收支类别；isClick 为界面上的选中状态。
     */
    @Data
    public static class DictBean {
        private String categoryName;
        private String dictName;
        private String dictValue;
        /**
         * Public as well as Lombok-accessed; for a boolean named isClick Lombok generates
         * isClick() and setClick().
         */
        public boolean isClick;
    }
}
