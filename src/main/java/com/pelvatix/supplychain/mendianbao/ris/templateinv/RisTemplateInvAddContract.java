/*
 * Contract between the add-count screen and its presenter. The presenter side adds nothing beyond
 * IPresenter's registration. The view side lists the callbacks the presenter makes after its
 * requests, plus startInventory, which the presenter also calls to restart after cancelling a
 * saved count.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.template.TemplateDetail;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;

import java.util.List;

public interface RisTemplateInvAddContract {
    interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {
    }

    interface IRisInventoryView extends ILoadView {
        void startInventory();

        void goToInventoryDetail(TemporaryInventoryBean inventory);

        void showTemplates(List<TemplateDetail> templates);
        void showOrgSelector(List<UserOrg> orgList);

        void onTemporaryInventoryFound(List<TemporaryInventoryBean> inventories);

        void showInventoryCheckInfo(InventoryTypeBean body,
                                    TemporaryInventoryBean inventory);
    }
}
