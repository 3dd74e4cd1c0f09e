/*
 * Keeps one shared LoginUser per process, loaded lazily from the "users" file through FileManager
 * and written back by save(). Run getInstance() first, because getLoginUser() only returns what
 * getInstance() has already set. Changes made with the setters stay in memory until save() or
 * setLoginUser() writes the object out.
 */
package com.pelvatix.supplychain.base.bean.user;

import android.util.Log;

import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.util.FileManager;
import com.pelvatix.supplychain.util.LogUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LoginUser implements Serializable {
    UserHolder userHolder;
    String goodIDs;
    String supplierIDs;
    Map<String, List<UserOrg>> orgGroup;
    private static LoginUser loginUser;

    private LoginUser() {

    }

    /**
     * Returns the cached instance, or else reads it from the file under the class lock. A read
     * error is logged and, like a null result, leaves a fresh empty LoginUser.
     */
    public static LoginUser getInstance() {
        if (loginUser != null) {
            return loginUser;
        } else {
            synchronized (LoginUser.class) {
                if (loginUser == null) {
                    try {
                        Log.e("LoginUser","读取User");
                        loginUser = (LoginUser) FileManager.readObject("users");
                    } catch (Exception e) {
                        LogUtil.error("USER", "读取User", e);
                    }
                    if (loginUser == null) {
                        loginUser = new LoginUser();
                    }
                }
                return loginUser;
            }
        }
    }

    /**
     * Returns the static field as it is, so the result is null until getInstance() has run.
     */
    public static LoginUser getLoginUser() {
        return loginUser;
    }

    /**
     * Empties the orgGroup map in place, so any other holder of the same map sees it emptied too.
     * goodIDs and supplierIDs are kept, and nothing is saved.
     */
    public void clear() {
        userHolder = null;
        if (orgGroup != null) {
            orgGroup.clear();
        }
    }

    public String getGoodIDs() {
        return goodIDs;
    }

    public Map<String, List<UserOrg>> getOrgGroup() {
        return orgGroup;
    }


    /**
     * orgGroup must be set before this call; returns the list stored under the key "shopList".
     */
    public List<UserOrg> getShopList() {
        return orgGroup.get("shopList");
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public UserHolder getUserHolder() {
        return userHolder;
    }

    public void save() {
        try {
            FileManager.saveObject(this, "users");
        } catch (IOException e) {
            LogUtil.error("USER", "保存User", e);
        }
    }

    public void setGoodIDs(String goodIDs) {
        this.goodIDs = goodIDs;
    }

    /**
     * Copies only userHolder and orgGroup from the given user, then writes this instance to the
     * file.
     */
    public void setLoginUser(LoginUser user) {
        this.userHolder = user.userHolder;
        this.orgGroup = user.orgGroup;
        save();
    }

    public void setOrgGroup(Map<String, List<UserOrg>> orgGroup) {
        this.orgGroup = orgGroup;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setUserHolder(UserHolder userHolder) {
        this.userHolder = userHolder;
    }


}
