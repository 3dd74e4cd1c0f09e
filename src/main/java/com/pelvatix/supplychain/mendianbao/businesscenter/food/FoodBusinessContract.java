/*
 * Contract between the food-business list screen and its presenter: the view supplies filters (eat
 * type, focus mode and names, date range) and receives food rows through showList, while the
 * presenter exposes only loadData.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.food;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.greendao.FoodInfoBean;

import java.util.List;

public interface FoodBusinessContract {

    interface IMemberFragmentView extends ILoadView {
        String getBusinessType();

        String getFocusFoodNames();

        boolean isFocusMode();

        String getBeginDate();

        String getEndDate();

        void showList(List<FoodInfoBean> items);
    }

    interface IMemberFragmentPresenter extends IPresenter<IMemberFragmentView> {
        void loadData();
    }
}
