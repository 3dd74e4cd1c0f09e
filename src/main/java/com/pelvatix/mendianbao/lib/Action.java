/*
 * Holds the settings of one app entry or menu action: match key, path, name, right, category,
 * several icon ints, and flags for scene and standard icons and for supply-chain, app-only,
 * distribution and third-shop use. Its fifteen fields match the elements of ActionAnnotation by
 * name and type. The full constructor takes them in the same order as that annotation declares
 * them, so values read from an annotated field can be passed across in declaration order. Each
 * field has a plain getter and setter, and toString lists all of them.
 */
package com.pelvatix.mendianbao.lib;

public class Action {
  private String filter; //匹配key的格式
  private String path; //绝对路径
  private String name; //名称
  private String right; //权限名
  private String categoryName; //分类
  private int resIcon; //icon
  private int homeIconManager; //应用管理中用到的icon
  private int sceneIcon; //场景化icon
  private boolean isShowScene; //是否展示场景化图标
  private int standardIcon;//标签化图标
  private boolean isShowStandard; //是否展示标签化图标
  private boolean isScm; //是否为供应链的app
  private boolean isOnly; //仅仅是app,而不是菜单
  private boolean isDistributionAction; //是否是分销app,只在分销首页显示
  private boolean isThirdShopAction; //是第三方门店

  /**
   * Leaves strings null, ints 0 and booleans false, so setters must fill in whatever the caller
   * needs.
   */
  public Action() {
  }

  /**
   * Arguments are positional and many share a type, so swapping, say, resIcon, homeIconManager and
   * sceneIcon, or two of the boolean flags, still compiles. homeIconManager comes seventh here
   * although it is assigned last below.
   */
  public Action(String filter, String path, String name, String right, String categoryName,
      int resIcon, int homeIconManager, int sceneIcon, boolean isShowScene, int standardIcon,
      boolean isShowStandard, boolean isScm, boolean isOnly, boolean isDistributionAction,
      boolean isThirdShopAction) {
    this.filter = filter;
    this.path = path;
    this.name = name;
    this.right = right;
    this.categoryName = categoryName;
    this.resIcon = resIcon;
    this.sceneIcon = sceneIcon;
    this.isShowScene = isShowScene;
    this.standardIcon = standardIcon;
    this.isShowStandard = isShowStandard;
    this.isScm = isScm;
    this.isOnly = isOnly;
    this.isDistributionAction = isDistributionAction;
    this.isThirdShopAction = isThirdShopAction;
    this.homeIconManager = homeIconManager;
  }

  public String getFilter() {
    return filter;
  }

  public void setFilter(String filter) {
    this.filter = filter;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getRight() {
    return right;
  }

  public void setRight(String right) {
    this.right = right;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public int getResIcon() {
    return resIcon;
  }

  public void setResIcon(int resIcon) {
    this.resIcon = resIcon;
  }

  public int getSceneIcon() {
    return sceneIcon;
  }

  public void setSceneIcon(int sceneIcon) {
    this.sceneIcon = sceneIcon;
  }

  /**
   * Boolean accessors keep the field name, as in isShowScene(), while setters drop the is prefix,
   * as in setShowScene(boolean), which is the JavaBeans form for a boolean property named
   * showScene.
   */
  public boolean isShowScene() {
    return isShowScene;
  }

  public void setShowScene(boolean showScene) {
    isShowScene = showScene;
  }

  public int getStandardIcon() {
    return standardIcon;
  }

  public void setStandardIcon(int standardIcon) {
    this.standardIcon = standardIcon;
  }

  public boolean isShowStandard() {
    return isShowStandard;
  }

  public void setShowStandard(boolean showStandard) {
    isShowStandard = showStandard;
  }

  public boolean isScm() {
    return isScm;
  }

  public void setScm(boolean scm) {
    isScm = scm;
  }

  public boolean isOnly() {
    return isOnly;
  }

  public void setOnly(boolean only) {
    isOnly = only;
  }

  public boolean isDistributionAction() {
    return isDistributionAction;
  }

  public void setDistributionAction(boolean distributionAction) {
    isDistributionAction = distributionAction;
  }

  public boolean isThirdShopAction() {
    return isThirdShopAction;
  }

  public int getHomeIconManager() {
    return homeIconManager;
  }

  public void setHomeIconManager(int homeIconManager) {
    this.homeIconManager = homeIconManager;
  }

  public void setThirdShopAction(boolean thirdShopAction) {
    isThirdShopAction = thirdShopAction;
  }

  /**
   * Prints fields in a different order from their declaration, with sceneIcon right after resIcon
   * and homeIconManager at the end; null strings appear as the text null.
   */
  @Override public String toString() {
    return "Action(filter=" + this.getFilter() + ", path=" + this.getPath() + ", " + "name=" +
        this.getName() + ", right=" + this.getRight() + ", categoryName=" + this.getCategoryName()
        + ", resIcon=" + this.getResIcon() + ", sceneIcon=" + this.getSceneIcon()
        + ", isShowScene=" + this.isShowScene() + ", standardIcon=" + this.getStandardIcon()
        + ", isShowStandard=" + this.isShowStandard() + ", isScm=" + this.isScm() + ", isOnly="
        + this.isOnly() + ", isDistributionAction=" + this.isDistributionAction()
        + ", isThirdShopAction=" + this.isThirdShopAction() + ", homeIconManager=" + this
        .getHomeIconManager() + ")";
  }
}
