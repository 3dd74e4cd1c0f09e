/*
 * Contract between the member screen and its presenter. The presenter pulls the date type and
 * range from the view, loads data, and hands the result back through showCombineBean.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.member;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.business.CombineBean;

public interface MemberFragmentContract {

    interface IMemberFragmentView extends ILoadView {

        void showCombineBean(CombineBean bean);

        String getDateType();

        String getBeginDate();

        String getEndDate();

    }

    interface IMemberFragmentPresenter extends IPresenter<IMemberFragmentView> {

        void loadCombinedData();

        void release();

    }

}
