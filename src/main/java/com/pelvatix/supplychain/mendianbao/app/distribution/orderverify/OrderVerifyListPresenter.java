/*
 * Keeps the filter state for an order-verify list screen (a start date, an end date and a chosen
 * bill organization) and loads the store organizations that the filter offers. queryBills only
 * records the three values, which the screen reads back through the getters; it sends no request.
 * onFilterClick fetches the organization list through the home repository and reuses it while it
 * is non-empty. The presenter is Parcelable, so the dates and organization can be written to a
 * Parcel and rebuilt from it. The view and the cached list are not written, so register must be
 * called again after restoring, and the list is fetched anew.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;
import java.util.List;

public class OrderVerifyListPresenter implements OrderVerifyListContract.IOrderVerifyListPresenter {


    private Date startDate;
    private Date endDate;
    private IHomeSource homeSource;
    /**
     * Cache of the last organization list loaded; it stays null until onFilterClick succeeds, and
     * an empty result is stored but still causes a new request on the next click.
     */
    private List<QueryOrgAndDelShopOrShopOrgRes> orderList;
    /**
     * Set by register; each method that touches the screen uses it without a null check, so
     * register must run first.
     */
    private OrderVerifyListContract.IOrderVerifyListView listView;
    private QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg;

    private OrderVerifyListPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    public static OrderVerifyListPresenter create() {
        return new OrderVerifyListPresenter();
    }

    public QueryOrgAndDelShopOrShopOrgRes.BillOrg getBillOrg() {
        return billOrg;
    }

    @Override
    public void register(OrderVerifyListContract.IOrderVerifyListView view) {
        CommonUitls.requireNotNull(view);
        this.listView = view;
    }

    /**
     * Only stores the filter for later reads; no query is sent here.
     */
    @Override
    public void queryBills(Date startDate, Date endDate, QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.billOrg = billOrg;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    @Override
    public void onFilterClick() {
        // Reuse the cached organization list when it was already loaded
        if (!CommonUitls.isCollectionEmpty(orderList)) {
            listView.showOrgs(orderList);
        } else {

            // Request fields are fixed values plus the signed-in user's organization and group IDs
            // taken from UserConfig.
            QueryOrgAndDelShopOrShopOrgReq request = new QueryOrgAndDelShopOrShopOrgReq();
            request.setDemandType("0,1,2,3,7,8,9,10,11,12,13");
            request.setDistributionID(UserConfig.getOrgID());
            request.setGroupID(UserConfig.getGroupID());
            request.setHouseAuthority("1");
            request.setIsActive("1");
            request.setOrgDuty("store");


            listView.showLoading();
            homeSource.queryOrgAndShops(request, new Callback<List<QueryOrgAndDelShopOrShopOrgRes>>() {
                @Override
                public void onLoaded(List<QueryOrgAndDelShopOrShopOrgRes> queryOrgAndDelShopOrShopOrgRes) {
                    // When the screen is no longer active, the result is dropped without being
                    // cached, so the next click asks again.
                    if (!listView.isActive()) {
                        return;
                    }

                    listView.hideLoading();
                    orderList = queryOrgAndDelShopOrShopOrgRes;
                    listView.showOrgs(queryOrgAndDelShopOrShopOrgRes);
                }

                @Override
                public void onError(UseCaseException e) {
                    if (!listView.isActive()) {
                        return;
                    }

                    // Errors leave the cache untouched, so the next click retries the request.
                    listView.hideLoading();
                    listView.showDialog(e);
                }
            });
        }

    }

    @Override
    public void start() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a missing date
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        // The order of writes must match the Parcel constructor: start time, end time, then the
        // organization.
        dest.writeParcelable(this.billOrg, flags);
    }

    /**
     * Rebuilds a presenter from a Parcel, reading in the order writeToParcel wrote. The repository
     * is looked up again, and the cached organization list and the view start empty.
     */
    protected OrderVerifyListPresenter(Parcel in) {
        homeSource = HomeRepository.getInstance();
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.billOrg = in.readParcelable(QueryOrgAndDelShopOrShopOrgRes.BillOrg.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderVerifyListPresenter> CREATOR = new Parcelable.Creator<OrderVerifyListPresenter>() {
        @Override
        public OrderVerifyListPresenter createFromParcel(Parcel source) {
            return new OrderVerifyListPresenter(source);
        }

        @Override
        public OrderVerifyListPresenter[] newArray(int size) {
            return new OrderVerifyListPresenter[size];
        }
    };
}
