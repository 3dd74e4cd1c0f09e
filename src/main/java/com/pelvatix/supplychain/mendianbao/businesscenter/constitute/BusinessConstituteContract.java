/*
 * Contract between the business-composition view and its presenter: the view supplies the date
 * type and date range and displays pay and person-structure responses, while the presenter is
 * given a dimension and asked to load.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.constitute;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.BusinessPayResp;
import com.pelvatix.supplychain.mendianbao.model.PersonStructureResp;

public interface BusinessConstituteContract {

    interface IMemberFragmentView extends ILoadView {

        void showBusinessPay(BusinessPayResp resp);

        void showPersonStructure(PersonStructureResp resp);

        String getDataType();

        String getStartDate();

        String getEndDate();
    }

    interface IMemberFragmentPresenter extends IPresenter<IMemberFragmentView> {

        void switchDimension(int dimension);

        void loadData();
    }
}
