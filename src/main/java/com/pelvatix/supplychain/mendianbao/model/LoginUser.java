/*
 * Keeps one process-wide logged-in user record, loaded lazily from ObjectStore under the key
 * "users" and written back there by save. getInstance builds the single instance, setLoginUser
 * copies the user holder and org map from another record and saves, and clear drops them in memory
 * only. The org map holds lists of UserOrg by key, and getShopList reads its "shopList" entry.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.user.UserOrg;

import android.util.Log;

import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.ObjectStore;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LoginUser implements Serializable {
    /**
     * Static, so it is not part of the serialized state; save writes only the instance fields.
     */
    private static LoginUser loginUser;
    Map<String, List<UserOrg>> orgGroup;
    String goodIDs;
    String supplierIDs;
    UserHolder userHolder;

    private LoginUser() {

    }

    /**
     * Checks for null outside and again inside the class lock so that only the first caller reads
     * from storage. A failed read is logged and, like a missing record, ends in a fresh empty
     * instance, so this never returns null.
     */
    public static LoginUser getInstance() {
        if (loginUser == null) {
            synchronized (LoginUser.class) {
                if (loginUser == null) {
                    try {
                        Log.e("LoginUser", "读取User");
                        loginUser = (LoginUser) ObjectStore.readObject("users");
                    } catch (Exception e) {
                        LogUtil.error("USER", "读取User", e);
                    }
                    if (loginUser == null) {
                        loginUser = new LoginUser();
                    }
                }
            }
        }
        return loginUser;
    }

    /**
     * Returns the field as it stands, without loading; it is null until getInstance has run.
     */
    public static LoginUser getLoginUser() {
        return loginUser;
    }

    /**
     * Empties orgGroup in place rather than replacing it, so any other holder of the same map sees
     * it emptied; goodIDs and supplierIDs are kept, and nothing is saved.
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
     * Needs orgGroup set first: a null map throws NullPointerException, and a map with no
     * "shopList" key yields null.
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

    /**
     * An IOException is logged and swallowed, so callers get no signal that the save failed.
     */
    public void save() {
        try {
            ObjectStore.saveObject(this, "users");
        } catch (IOException e) {
            LogUtil.error("USER", "保存User", e);
        }
    }

    public void setGoodIDs(String goodIDs) {
        this.goodIDs = goodIDs;
    }

    /**
     * Copies references, not contents, then saves; goodIDs and supplierIDs keep their previous
     * values.
     */
    public void setLoginUser(LoginUser user) {
        userHolder = user.userHolder;
        orgGroup = user.orgGroup;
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
