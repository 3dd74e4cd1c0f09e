/*
 * Defines the two sides of the home screen: the presenter's four load methods fetch data and
 * answer through the view's five show methods. The presenter receives its IHomeView through
 * IPresenter's register.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.home;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.WarningBean;
import com.pelvatix.supplychain.mendianbao.model.BannerResp;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;

import java.util.List;

interface StandardHomeFragmentContract {
    interface IHomeView extends ILoadView {
        void showModules(List<AllActionActivity.ModuleWrapper> beanList);

        void showTools(String[] array);

        void showBanner(BannerResp banner);

        void showWarning(WarningBean warning);

        void showNotices(List<NoticeMessage> messages);
    }

    interface IHomePresenter extends IPresenter<IHomeView> {
        /**
         * loadHomePage feeds both showModules and showTools; each other load feeds exactly one
         * show method.
         */
        void loadHomePage();
        void loadBanners();

        void loadNotices();

        void loadWarning();
    }
}
