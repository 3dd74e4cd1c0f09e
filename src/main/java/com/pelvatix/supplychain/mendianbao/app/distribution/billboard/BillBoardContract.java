/*
 * Defines the two sides of the order board: the view shows pages of bill lines and the filter
 * lists, and the presenter queries, pages, loads the filter and handles ticked lines.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillBoardReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the order board screen and its presenter.
 */
public class BillBoardContract {

    /**
     * Screen side, which also shows and hides loading through ILoadView.
     */
    interface IBillBoardView extends ILoadView {
        /** A first page replaces the rows, a later one is added to them. */
        void showBills(List<BillBoardDetail> bills, boolean append);

        /**
         * Enabled only while the last page came back full.
         */
        void setLoadMoreEnabled(boolean enabled);

        /** The bill organisations, houses and suppliers the filter offers. */
        void showFilter(List<Demand> billOrgs, ArrayList<ShopHouse> houses, List<ShopSupply> suppliers);
    }

    /**
     * Presenter side, registered with its view through IPresenter.
     */
    interface IBillBoardPresenter extends IPresenter<IBillBoardView> {
        /** Queries the first page with the filter's request; null keeps the last one. */
        void refreshBills(QueryBillBoardReq req);

        /**
         * Asks for the next page of the same request, and the rows are added to the current ones.
         */
        void loadMoreBills();

        /**
         * Loads the three filter lists together and hands them to showFilter.
         */
        void loadFilter();

        /** Marks the ticked lines handled, then queries the board again. */
        void handleBills(List<BillBoardDetail> bills);
    }
}
