/*
 * Observer for a goods query built from template details. On success it attaches remarks from the
 * presenter's goodsRemarks, orders the goods as the details list them, posts them as a sticky
 * AddGoodsEvent and sends the view back. It reads the presenter's package-private view and
 * goodsRemarks fields, so the presenter's view must already be registered.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.template.TemplateDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class TemplatePresenterClosure6 extends DefaultObserver<BaseData<Goods>> {
    final TemplatePresenter presenter;
    /**
     * TemplateDetail items whose goods IDs decide both which goods are posted and in what order.
     */
    final List details;
    final String templates;
    final String templateIDs;

    TemplatePresenterClosure6(TemplatePresenter presenter, List details, String templates, String templateIDs) {
        this.presenter = presenter;
        this.details = details;
        this.templates = templates;
        this.templateIDs = templateIDs;
    }

    @Override
    protected void onFailure(UseCaseException e) {
        this.presenter.view.showDialog(e);
    }

    @Override
    protected void onSuccess(BaseData<Goods> baseData) {
        if (CommonUitls.isCollectionEmpty(baseData.getRecords())) {
            // An empty result shows a plain message instead of the dialog the presenter's own
            // handlers use.
            this.presenter.view.showMessage("所选模板没有此门店可用品项");
            return;
        }
        Map goodsMap = new HashMap();
        for (Goods goods : (List<Goods>) baseData.getRecords()) {
            // A goods with no entry in goodsRemarks gets a null remark, since HashMap.get returns
            // null for a missing key.
            goods.setRemark((String) this.presenter.goodsRemarks.get(goods.getGoodsID()));
            goodsMap.put(goods.getGoodsID(), goods);
        }
        // Keep the order of the template details
        List goodsList = new ArrayList();
        // Details whose goods are missing from the result are dropped; e.g. details for goods 5, 9
        // and 7 with results 7 and 5 give the list 5, 7. A goods ID listed twice adds the same
        // Goods twice.
        for (TemplateDetail templateDetail : (List<TemplateDetail>) this.details) {
            if (goodsMap.containsKey(templateDetail.getGoodsID())) {
                goodsList.add((Goods) goodsMap.get(templateDetail.getGoodsID()));
            }
        }
        AddGoodsEvent addGoodsEvent = new AddGoodsEvent();
        addGoodsEvent.setTemplates(this.templates);
        addGoodsEvent.setTemplateIDs(this.templateIDs);
        addGoodsEvent.setGoodsList(goodsList);
        EventBus.getDefault().postSticky(addGoodsEvent);
        this.presenter.view.goBack();
    }
}
