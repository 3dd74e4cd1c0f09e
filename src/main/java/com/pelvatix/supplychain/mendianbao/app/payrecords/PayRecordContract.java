/*
 * Declares the pay records list view, the detail view and the presenter that pages through records
 * within a date filter.
 */
package com.pelvatix.supplychain.mendianbao.app.payrecords;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordData;
import java.util.Date;

/**
 * Contract between the screen and its presenter.
 */
public interface PayRecordContract {

    interface PayDetailView extends ILoadView {

    }

    interface PayRecordView extends ILoadView {
        void showPayRecords(PayRecordData t);
    }

    /**
     * The presenter takes its view through its own register method instead of extending
     * IPresenter.
     */
    interface PayRecordsPresenter {
        void register(PayRecordView recordView);
        void loadNextPage();
        void loadRecords();
        Date getStartDate();
        Date getEndDate();
        void onFilterSelected(PluginWindow.Selected selected);
        void refresh();
    }
}
