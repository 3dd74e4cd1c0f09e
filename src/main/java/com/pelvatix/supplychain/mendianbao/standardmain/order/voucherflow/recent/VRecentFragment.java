/*
 * Shows the goods a store ordered recently as a page inside a parent order fragment, acting as the
 * view half of the recent-goods contract. onCreate builds and registers the presenter, and
 * onCreateView builds the RecyclerView adapter and subscribes to purchase-cart changes. The
 * presenter pushes rows back through showList. Whenever a list is shown or the page resumes, stock
 * balances are requested if either of two UserConfig switches is on, and the result flags matching
 * rows as sold out. Edit-mode switches and cart changes made elsewhere trigger redraws or a fresh
 * load.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.ICartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.BaseVOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderAdapter;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VRecentFragment extends BaseVOrderFragment implements VRecentFragmentContract.IAllView,
        ICartManager.OnChangeListener {
    private VOrderAdapter adapter;
    private VRecentFragmentContract.IAllPresenter presenter;

    private void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.list_all);
        // A zero change duration removes the change animation, so the frequent
        // notifyDataSetChanged redraws below update rows without animating them.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(new CustomLayoutManager(getContext()));
        adapter = new VOrderAdapter();
        adapter.setFragment(getParentOrderFragment());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setItemClickListener(detail -> openDetail(detail));
    }

    private void queryStockBalance() {
        if (UserConfig.isOpenChaBaiDao() || UserConfig.isOpenYuanJi()) {
            // Nothing is requested before onCreateView has built the adapter or while the list is
            // empty.
            if (adapter != null && !CommonUitls.isCollectionEmpty(adapter.getData())) {
                presenter.loadStockBalance(adapter.getData());
            }
        }
    }

    @Override
    public void onStockBalanceLoaded(List<CbdBean.RecordBean> list) {
        // Only key presence is read below, so the balance values do not affect the result.
        // Example: records for goods A and B mark rows A and B sold out and every other row not
        // sold out.
        Map<Object, Object> stockBalanceNum = new HashMap<>();
        for (CbdBean.RecordBean recordBean : list) {
            stockBalanceNum.put(recordBean.getGoodsID(), recordBean.getStockBalanceNum());
        }
        List<PurchaseDetail> purchaseDetails = adapter.getData();
        if (!CommonUitls.isCollectionEmpty(purchaseDetails)) {
            for (PurchaseDetail purchaseDetail : purchaseDetails) {
                purchaseDetail.setSellOut(stockBalanceNum.containsKey(purchaseDetail.getGoodsID()));
            }
        }
        // The same list is set again so the adapter rebinds every row and shows the new sold-out
        // flags; this calls setNewData directly rather than showList, so it starts no further
        // stock query.
        adapter.setNewData(purchaseDetails);
    }

    @Override
    public void onChanged(ICartManager.TYPE type) {
        // While the parent is on page index 0, cart changes cause no redraw here; on any other
        // index every row is redrawn.
        if (getParentOrderFragment().getCurrentPageIndex() == 0) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateEmptyView(boolean templateOnly) {
        // The true branch picks one of two text layouts, the template-only one when both the
        // purchase-template switch and the cart's supply check are on; the false branch uses the
        // plain empty layout.
        if (templateOnly) {
            if (UserConfig.isPurchaseTemplateOnly() && PurchaseCartManager.instance.needsSupplyCheck()) {
                adapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_list_empty_template_only_txt, null));
            } else {
                adapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_list_empty_txt, null));
            }
        } else {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_list_empty, null));
        }
    }

    @Override
    public List<PurchaseDetail> getData() {
        // Returns null until onCreateView has created the adapter.
        return adapter != null ? adapter.getData() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = VRecentFragmentPresenter.newInstance();
        // The presenter reads its view field without null checks, so register must run before any
        // presenter call.
        presenter.register(this);
        setPresenter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standard_order_v_recent, container, false);
        initView();
        // Added here and removed in onDestroyView, so cart changes stop reaching this adapter once
        // its views are gone.
        PurchaseCartManager.instance.addOnChangeListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PurchaseCartManager.instance.removeOnChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        queryStockBalance();
    }

    @Override
    public void setEditable(boolean editable) {
        if (adapter == null) {
            return;
        }
        // Entering edit mode only redraws. Leaving it clears the rows and, once data has loaded
        // and the parent can submit, asks the presenter for a fresh list.
        if (editable) {
            adapter.notifyDataSetChanged();
        } else {
            if (hasLoaded) {
                adapter.setNewData(null);
                if (getParentOrderFragment() != null && getParentOrderFragment().canSubmit()) {
                    presenter.loadRecentOrders();
                }
            }
        }
    }

    @Override
    public void showList(List<PurchaseDetail> list) {
        adapter.setNewData(list);
        // Each list shown also refreshes its sold-out flags, and an empty or null list skips that
        // request.
        queryStockBalance();
    }

    @Override
    public void refreshData() {
        if (adapter == null) {
            return;
        }
        // Only clears the rows; the reload has to be requested separately.
        adapter.setNewData(null);
    }
}
