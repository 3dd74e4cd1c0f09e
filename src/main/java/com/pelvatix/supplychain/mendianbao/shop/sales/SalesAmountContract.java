/*
 * Pairs a sales amount presenter, which adds nothing beyond start, with a view that receives
 * business data together with a list of business sums.
 */
package com.pelvatix.supplychain.mendianbao.shop.sales;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;

import java.util.List;

public interface SalesAmountContract {

    interface ISalesAmountPresenter extends BaseContract.IPresenter{}

    interface ISalesAmountView extends BaseContract.IView<ISalesAmountPresenter>{

        void showAmount(BusinessData businessData, List<BusinessSumResp> businessSumResps);
    }

}
