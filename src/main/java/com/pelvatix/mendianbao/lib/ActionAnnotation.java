/*
 * Marks a field with the same fifteen settings that Action holds; only path and homeIconManager
 * have defaults, so every other element must be given. With CLASS retention the values are written
 * to the class file but cannot be read by reflection at run time, so only build-time tools such as
 * annotation processors can read them.
 */
package com.pelvatix.mendianbao.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface ActionAnnotation {

    String filter(); //匹配linkKey

    String path() default ""; //绝对路径,不需要可以不配置

    String name(); //名称

    String right(); //权限名

    String categoryName(); //分类

    int resIcon(); //混合icon

    int homeIconManager() default 0; //应用管理中用到的icon

    int sceneIcon(); //场景化icon

    boolean isShowScene(); //是否展示场景化图标

    int standardIcon();//标签化图标

    boolean isShowStandard(); //是否展示标签化图标

    boolean isScm(); //是否为供应链的app

    boolean isOnly(); //仅仅是app,而不是菜单

    boolean isDistributionAction(); //是否是分销app,只在分销首页显示

    boolean isThirdShopAction(); //是第三方门店

}
