/*
 * Declares both sides of the personal page's view–presenter pair: the presenter pushes data into
 * the view through the show callbacks, and the view asks the presenter to load sale accounts,
 * refresh the balance or build the module list.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.mendianbao.model.AccountBalance;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleAccount;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface PersonContract {

    /**
     * Each callback takes data that is ready to show; beyond these the view also supplies the
     * loading contract of ILoadView.
     */
    interface IPersonView extends ILoadView {
        void showShopInfo(ShopBean shop);
        void showUserInfo(UserBean user);
        void showAccountBalance(AccountBalance balance);
        void showUnreadCount(Integer count);
        void showSaleAccounts(List<SaleAccount> accounts);
        /**
         * Modules come as AllActionActivity.ModuleWrapper items.
         */
        void showModules(List<AllActionActivity.ModuleWrapper> modules);
    }

    /**
     * Used after register, since PersonPresenter's methods reach the view they got there.
     */
    interface IPersonPresenter extends IPresenter<IPersonView> {
        void loadSaleAccounts();
        void refreshAccount();
        void loadData();
    }
}
