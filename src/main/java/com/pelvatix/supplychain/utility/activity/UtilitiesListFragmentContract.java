/*
 * Pairs a presenter contract with a view contract for a list of utility payouts. The presenter
 * loads payouts and meters per cost type and builds chart entries and titles. The view shows
 * results and loading state, refreshes the meter list and opens a detail screen.
 */
package com.pelvatix.supplychain.utility.activity;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.utility.model.UtilitiesMeter;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOut;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutList;

import java.util.Date;
import java.util.List;

interface UtilitiesListFragmentContract {
    interface IUtilitiesListFragmentPresenter extends IPresenter<IUtilitiesListFragmentView> {
        UtilitiesAdapter getAdapter();
        UtilitiesPayOutList getPayOutList();
        /**
         * In the implementation, type is the cost type, and displayMode 2 loads year data while
         * any other value loads week data.
         */
        void loadData(int type, String meterNames, Date date, int displayMode);
        void setChartData(List<UtilitiesPayOut> data, int type);
        void loadMeters(int type, boolean showError);
        List<UtilitiesMeter> getMeters(int type);
        List<Entry> getEntry(String type);
        String getChartTitle(String type);
    }

    interface IUtilitiesListFragmentView extends ILoadView {
        Context getContext();
        @Override
        void showToast(String msg);
        void showPayOutList(UtilitiesPayOutList result);
        void refreshMeterList();
        void showDetail(int costType, String recordDate);
    }
}
