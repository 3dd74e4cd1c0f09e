/*
 * Pairs a title string with a list of ShopBean objects in one Java-serializable value. The
 * constructor and setters store the given references as they are, and the getters return them
 * without copying.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.greendao.ShopBean;

import java.io.Serializable;
import java.util.List;

public class CheckStoreData implements Serializable {

    private String title;
    private List<ShopBean> list;

    public CheckStoreData(String title, List<ShopBean> list) {
        this.title = title;
        this.list = list;
    }

    public List<ShopBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<ShopBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
