/*
 * Pairs the frozen-order view and presenter: the presenter loads the records and pushes them to
 * the view through showFrozenInfos. Loading state and error display come from the inherited
 * ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.frozen;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.pay.FrozenInfo;

import java.util.List;

/**
 * <pre>
 *     desc   : 冻结订单
 * </pre>
 */
public interface FrozenInfoContract {
    public interface IFrozenInfoView extends ILoadView {
        /**
         * Receives the whole list to display; FrozenInfoPresenter passes an empty list instead of
         * null.
         */
        void showFrozenInfos(List<FrozenInfo> infos);
    }

    public interface IFrozenInfoPresenter extends IPresenter<IFrozenInfoView> {
        void loadFrozenInfos();
    }
}
