/*
 * Pairs an AddFoodResp.UnitsBean with an int type code meant to be one of the three constants for
 * add, delete or update, and both can be replaced through setters.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;

public class AddStandardEvent {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = -1;
    public static final int TYPE_UPDATE = 2;
    private AddFoodResp.UnitsBean bean;
    /**
     * The constructor and setter do not check this against the constants, so any int is stored as
     * given.
     */
    private int type;

    public AddStandardEvent(AddFoodResp.UnitsBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public AddFoodResp.UnitsBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }

    public void setBean(AddFoodResp.UnitsBean bean) {
        this.bean = bean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
