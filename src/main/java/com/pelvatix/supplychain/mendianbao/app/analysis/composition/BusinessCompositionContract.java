/*
 * Defines the screen and presenter roles for the business composition breakdown. The presenter
 * loads each structure kind for a begin and end date and pushes a list of rows to the matching
 * show method of the view, which also handles loading, toasts and error dialogs through ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.composition;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.ChannelStructureResp;
import com.pelvatix.supplychain.mendianbao.model.StructureResp;

import java.util.List;

interface BusinessCompositionContract {

    interface IBusinessCompositionView extends ILoadView {

        @Override
        void showToast(String message);

        void showBusinessStructures(List<StructureResp> channelList);

        void showIncomeStructures(List<StructureResp> incomes);

        void showDiscountStructures(List<StructureResp> discounts);

        void showPersonStructures(List<StructureResp> guestPeoples);

        /**
         * The presenter interface has no matching load method; this list comes from a separate
         * Callback that forwards ChannelStructureResp rows as received.
         */
        void showChannelStructures(List<ChannelStructureResp> discounts);
    }

    interface IBusinessCompositionPresenter extends IPresenter<IBusinessCompositionView> {

        void loadIncomeStructures(final String beginDate, final String endDate);

        void loadDiscountStructures(final String beginDate, final String endDate);

        void loadPersonStructures(final String beginDate, final String endDate);

        void loadBusinessStructures(final String beginDate, final String endDate);
    }
}
