/*
 * Describes one module entry: a filter key, display name, icon resource, count, permission flag
 * and home IDs. Most constructors funnel into the five-argument one, which also builds uri from
 * ActivityConfig.Uri(filter); the filter-only forms look up name, icon and manager ID through
 * ActionHelper.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;

public class ModuleBean {

    private String filter;
    private String name;
    private String uri;         //跳转路径
    private int resId;          //图标ID
    private int sum;            //统计数字，默认显示为0，不显示
    private boolean isRight;    //是否有权限
    private int homeId;         //主页ID
    private int homeManagerId;  //主页管理ID

    public ModuleBean() {
    }

    public ModuleBean(String filter) {
        this(filter, 0);
    }

    /**
     * Resolves name, icon and manager ID from the filter via ActionHelper before delegating; for
     * example new ModuleBean(f) becomes this(f, 0) and then this(f, name, icon, managerId, 0).
     */
    public ModuleBean(String filter, int sum) {
        this(filter, ActionHelper.getActionName(filter), ActionHelper.getActionIcon(filter), ActionHelper.getAction(filter).getHomeIconManager(), sum);
    }

    public ModuleBean(String filter, String name, int resId) {
        this(filter, name, resId, 0, 0);
    }

    public ModuleBean(String filter, String name, int resId, int managerId) {
        this(filter, name, resId, managerId, 0);
    }

    /**
     * uri is computed once here from filter; setFilter does not refresh it later, so changing the
     * filter alone leaves uri built from the old one.
     */
    public ModuleBean(String filter, String name, int resId, int managerId, int sum) {
        this.filter = filter;
        this.name = name;
        this.resId = resId;
        this.sum = sum;
        this.homeManagerId = managerId;
        this.uri = ActivityConfig.Uri(filter).toString();
    }

    /**
     * Does not delegate: sum and homeManagerId stay 0, and this is the only constructor that sets
     * isRight.
     */
    public ModuleBean(String filter, String name, int resId, boolean isRight) {
        this.filter = filter;
        this.name = name;
        this.resId = resId;
        this.isRight = isRight;
        this.uri = ActivityConfig.Uri(filter).toString();
    }


    /**
     * Same as the filter-only constructor except that the icon comes from getStandardIcon instead
     * of getActionIcon, and sum is fixed at 0.
     */
    public static ModuleBean createStandardBean(String filter) {
        return new ModuleBean(filter, ActionHelper.getActionName(filter), ActionHelper.getStandardIcon(filter), ActionHelper.getAction(filter).getHomeIconManager(), 0);
    }

    public static ModuleBean newInstance(String filter) {
        return new ModuleBean(filter);
    }

    public String getFilter() {
        return filter;
    }

    /**
     * No constructor sets homeId, so it reads 0 until setHomeId is called.
     */
    public int getHomeId() {
        return homeId;
    }

    public int getHomeManagerId() {
        return homeManagerId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getSum() {
        return sum;
    }

    public String getUri() {
        return uri;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public void setHomeManagerId(int homeManagerId) {
        this.homeManagerId = homeManagerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "ModuleBean(filter=" + this.getFilter() + ", name=" + this.getName() + ", uri=" + this.getUri() + ", resId=" + this.getResId() + ", sum=" + this.getSum() + ", isRight=" + this.isRight() + ", homeId=" + this.getHomeId() + ", homeManagerId=" + this.getHomeManagerId() + ")";
    }
}
