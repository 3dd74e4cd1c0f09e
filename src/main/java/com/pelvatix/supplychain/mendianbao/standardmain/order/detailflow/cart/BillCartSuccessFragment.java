/*
 * Screen shown after a cart bill is submitted. onCreate reads the bill from the fragment
 * arguments, and initViews binds the layout so that clicks reach onViewClicked. Every click
 * handled there closes the host activity; only the commit click first opens the order detail for
 * the bill.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.NewBaseFragment;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OrderDetailActivity;
import com.pelvatix.supplychain.mendianbao.model.Bill;

public class BillCartSuccessFragment extends NewBaseFragment {

    private Unbinder unbinder;
    private Bill bill;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_car_success, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a Bill under the key "Bill" in the arguments, because onViewClicked
        // later reads its allot ID and bill ID.
        bill = getArguments().getParcelable("Bill");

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
            case R.id.txt_commit:
                // When the bill's allot ID equals the current org ID, the detail opens as ADD;
                // otherwise it opens as STALL_ADD.
                BillSource source = bill.getAllotID()== UserConfig.getOrgID() ? BillSource.ADD : BillSource.STALL_ADD;
                OrderDetailActivity.start(getContext(),source,bill.getBillID());
                break;
        }
        // This sits after the switch, so every call closes the activity, whichever view was
        // clicked.
        getActivity().finish();
    }
}
