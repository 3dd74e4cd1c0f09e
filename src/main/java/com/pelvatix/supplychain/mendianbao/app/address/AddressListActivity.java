/*
 * Lists the shop's delivery addresses and returns the tapped one to the caller. start opens the
 * screen for a result with REQUEST_CODE. onCreate builds the adapter, then subscribes to
 * AddressManager.searchAddresses mapped through AddressResultFunction, showing a spinner while the
 * request runs. Success fills the list with the records and a failure shows a dialog. A tap sets
 * RESULT_CODE with the address under "AddressBean" and closes the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.model.bill.BillHttpResult;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.manager.AddressManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the shop's delivery addresses; the one tapped goes back to the purchase cart as
 * "AddressBean" with RESULT_CODE.
 */
public class AddressListActivity extends BaseLoadActivity {
    /** Request and result codes the purchase cart checks when a picked address comes back. */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;

    /**
     * The caller must be an Activity, so that the pick comes back to its onActivityResult with
     * REQUEST_CODE.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddressListActivity.class), REQUEST_CODE);
    }

    @Override
    public String getPageName() {
        return "收货地址";
    }

    @Override
    public String getPageID() {
        return "AddressListActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("收货地址");
        toolbar.showLeft(v -> finish());
        BaseQuickAdapter<AddressBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, AddressBean item) {
                        // The default badge is visible only when asDefault equals "1";
                        // TextUtils.equals treats a null flag as not default. The info line joins
                        // area and detail with no separator.
                        helper.setText(R.id.txt_name, item.getReceiverName())
                                .setText(R.id.txt_phone, item.getMobile())
                                .setText(R.id.txt_info, item.getArea() + item.getAddressDetail())
                                .setGone(R.id.txt_default, TextUtils.equals(item.getAsDefault(), "1"));
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The result code is RESULT_CODE rather than RESULT_OK, so the caller has to compare
            // against RESULT_CODE.
            setResult(RESULT_CODE, new Intent().putExtra("AddressBean", adapter.getItem(position)));
            finish();
        });
        RecyclerView list = findView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // doOnSubscribe and doFinally pair the spinner with the request: it is hidden on success,
        // on error and on disposal alike.
        AddressManager.getInstance().searchAddresses("", "")
                .map(AddressResultFunction.INSTANCE)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<BillHttpResult>() {
                    @Override
                    protected void onSuccess(BillHttpResult result) {
                        // The records are cast unchecked to AddressBean; a null list becomes an
                        // empty one, so the adapter never holds null.
                        List<AddressBean> addresses = (List<AddressBean>) result.getRecords();
                        adapter.setNewData(addresses == null ? new ArrayList<>() : addresses);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }
}
