/*
 * Loads and pages delivery orders for one bill status and shows them in a list. The constructor
 * builds a single query object from the user configuration and the given status. Each loadOrders
 * call updates its dates and page, then asks the repository. The inner callback puts the result
 * into the adapter and tells the view whether more pages remain. register must run before
 * loadOrders or getAdapter, because both use the view. getAdapter must run before a response
 * arrives, because the callback uses the adapter field directly.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.PageInfo;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderList;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CommonUitls;

public class DeliveryListFragmentPresenter implements DeliveryListFragmentContract.IDeliveryListFragmentPresenter {

    /**
     * Starts at 1; a refresh resets it to 1 and each load-more adds one, so a refresh followed by
     * two load-mores requests page 3.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private UserInfo userInfo;

    private DeliveryListAdapter adapter;
    private DeliveryListFragmentContract.IDeliveryListFragmentView view;

    private HomeRepository repository = HomeRepository.getInstance();

    private DeliveryStatus status;

    private DeliveryListFragmentPresenter(DeliveryStatus status) {
        this.status = status;
        if (userInfo == null) {
            userInfo = new UserInfo();
            // The organisation, group, demand type 0 and bill status stay fixed for this
            // presenter, while dates and paging change on every load.
            userInfo.setAllotID(UserConfig.getOrgID());
            userInfo.setDemandType(0);
            userInfo.setGroupID(UserConfig.getGroupID());
            userInfo.setBillStatus(this.status.getBillStatus());
        }
    }

    public static DeliveryListFragmentPresenter newInstance(DeliveryStatus status){
        return new DeliveryListFragmentPresenter(status);
    }

    @Override
    public void register(DeliveryListFragmentContract.IDeliveryListFragmentView iDeliveryListFragmentView) {
        CommonUitls.checkNotNull(iDeliveryListFragmentView);
        view = iDeliveryListFragmentView;
    }

    @Override
    public void loadOrders(String startDate, String endDate, boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            pageNo = 1;
        } else {
            // The counter moves to the next page before the request is sent.
            pageNo++;
        }
        userInfo.setEndDate(endDate);
        userInfo.setStartDate(startDate);
        userInfo.setPageNo(pageNo);
        userInfo.setPageSize(pageSize);
        if (isShowLoading) {
            view.showLoading();
        }
        // Each request gets its own callback holding its flags, so a response is handled as the
        // refresh or load-more that asked for it.
        repository.queryDeliveryOrderList(userInfo, new MyCallback(isRefresh, isShowLoading));
    }

    @Override
    public void start() {

    }

    @Override
    public DeliveryListAdapter getAdapter() {
        if (adapter == null) {
            // The adapter starts with no items; the callback fills it later.
            adapter = new DeliveryListAdapter(view.getContext(), R.layout.base_view_return_new, null);
            adapter.setOnItemClickListener(new DeliveryListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DeliveryOrder item, int position) {
                    // The bill ID is passed on as text, together with the item's demand name,
                    // status and reason.
                    view.openAddDelivery(String.valueOf(item.getBillID()), item.getDemandName(), item.getBillStatus(),item.getReason());

                }
            });
        }
        return adapter;
    }

    private class MyCallback implements Callback<DeliveryOrderList> {
        boolean refresh;
        boolean showLoading;

        public MyCallback(boolean refresh, boolean showLoading) {
            this.refresh = refresh;
            this.showLoading = showLoading;
        }


        @Override
        public void onLoaded(DeliveryOrderList rtnOrderList) {
            // A response that arrives after the view is inactive is dropped entirely, without
            // hiding the loading indicator.
            if (!view.isActive()) return;
            view.hideLoading();
            // A null list hides the loading indicator but does not finish the refresh state.
            if (rtnOrderList == null) return;
            PageInfo pageInfo = rtnOrderList.getPageInfo();
            // With no paging info, the records replace the list and more pages are reported as
            // available.
            if (pageInfo == null) {
                view.onRefreshFinished(true);
                adapter.refresh(rtnOrderList.getRecords());
                return;
            }
            //当前页小于所有页，认为有更多页，可以继续加载
            view.onRefreshFinished(pageInfo.getPageNum() < pageInfo.getPages());

            // A refresh replaces the items, and a load-more appends them.
            if (refresh) {
                adapter.refresh(rtnOrderList.getRecords());
            } else {
                adapter.addData(rtnOrderList.getRecords());
            }

        }

        @Override
        public void onError(UseCaseException e) {
            if (!view.isActive()) return;
            view.hideLoading();
            // After an error, true is passed so the list can still try to load again.
            view.onRefreshFinished(true);
            view.showToast(e.getMsg());
        }
    }
}
