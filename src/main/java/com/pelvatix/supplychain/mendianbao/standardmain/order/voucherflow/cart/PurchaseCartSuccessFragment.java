/*
 * Fragment that reads a "billIDs" string argument and shows three clickable views. Each click
 * finishes the host activity. The commit view first opens either one bill's detail page or the
 * purchase list. ButterKnife.bind in initViews attaches PurchaseCartSuccessFragment_ViewBinding,
 * and onDestroyView releases it.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.NewBaseFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail.PurchaseDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;

public class PurchaseCartSuccessFragment extends NewBaseFragment {

    /**
     * Binding returned by ButterKnife.bind. onDestroyView unbinds it, and the binding throws if
     * unbind runs twice.
     */
    Unbinder unbinder;
    private String billIds;

    @Override
    protected void initData() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_shop_car_success,null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments Bundle or missing key both give an empty string, which later sends
        // the commit click to the list page.
        billIds = getArguments() != null ? getArguments().getString("billIDs","") : "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
            case R.id.txt_cancel:
                break;
            // For example, "1024" opens the detail page for bill 1024 with source "PURCHASE_ADD".
            // "1024,1025" fails isDigitsOnly because of the comma, so the list page opens instead.
            case R.id.txt_commit:
                // a single numeric bill id opens its detail page, anything else opens the bill list
                if(!TextUtils.isEmpty(billIds) && TextUtils.isDigitsOnly(billIds)) PurchaseDetailActivity.start(requireContext(),Long.valueOf(billIds),"PURCHASE_ADD");
                else startActivity(new Intent(requireContext(), PurchaseListActivity.class));
                break;
        }
        // Runs after every branch, including ids the switch does not name, so any click routed
        // here closes the activity.
        requireActivity().finish();
    }
}
