/*
 * Pairs a presenter interface, bound to its view through IPresenter, with the callbacks the
 * presenter uses to drive the collect screen.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.manager.RisProductResp;

import java.util.List;

/**
 * Contract between the goods collect screen and its presenter.
 */
public interface RisGoodCollectContract {
    interface IRisGoodCollectPresenter extends IPresenter<IRisGoodCollectView> {
    }

    interface IRisGoodCollectView extends ILoadView {
        /**
         * append is true for any page after the first.
         */
        void showProducts(RisProductResp resp, boolean append);

        /**
         * The screen answers with a toast stating the five-goods limit.
         */
        void showMaxCollectLimit();

        /**
         * One list both replaces the collected rows and sets the marks in the product list.
         */
        void showCollectedGoods(List<RisProductResp.RowsBean> products);
    }
}
