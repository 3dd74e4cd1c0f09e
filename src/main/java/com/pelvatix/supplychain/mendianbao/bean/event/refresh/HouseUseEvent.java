/*
 * Carries the UserOrg from an account switch; the constructor sets it and setmUserOrg can swap it
 * later.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import com.pelvatix.supplychain.base.model.user.UserOrg;

/**
 * 切换账户完成
 */
public class HouseUseEvent {

    private UserOrg mUserOrg;

    public HouseUseEvent(UserOrg userOrg) {
        mUserOrg = userOrg;
    }

    public UserOrg getmUserOrg() {
        return mUserOrg;
    }

    public void setmUserOrg(UserOrg mUserOrg) {
        this.mUserOrg = mUserOrg;
    }
}
