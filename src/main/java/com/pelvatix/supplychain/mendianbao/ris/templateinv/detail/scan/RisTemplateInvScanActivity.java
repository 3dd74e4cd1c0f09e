/*
 * Counts the goods of one house by code for a template stocktake. Each code typed or scanned into
 * the code field is looked up on the server for the house from the launch extra. The found goods
 * is merged into an in-memory list of count lines, and the adapter shows that same list. The
 * submit button posts a copy of the list as a sticky AddInventoryDetail event and closes the
 * screen, so the receiving screen can pick it up later.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddInventoryDetail;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码盘点: counts the goods of a temporary template stocktake of one house (extra "houseID") by
 * code; each scan adds one to its goods' line (goods, batch and production date), and 完成 hands
 * the lines to the stocktake, which adds their quantities to its own.
 */
public class RisTemplateInvScanActivity extends BaseLoadActivity {

    /**
     * Holds one line per distinct goods, batch and production date, in first-scan order. The
     * adapter is built on this same list, so changes here show after a notify.
     */
    private final List<InventoryDetail> details = new ArrayList<>();
    private BaseQuickAdapter<InventoryDetail, BaseViewHolder> adapter;

    /**
     * The house ID travels as the "houseID" extra, which onCodeScanned reads for every lookup.
     */
    public static void start(Context context, String houseID) {
        Intent intent = new Intent(context, RisTemplateInvScanActivity.class);
        intent.putExtra("houseID", houseID);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "扫码盘点";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_template_inv_scan);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码盘点");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        // Each row shows the goods name, then the count with its unit, then the batch number. A
        // missing unit or batch is left out, so a count of 3 in "kg" with batch "B1" reads "3kg
        // B1".
        adapter = new BaseQuickAdapter<InventoryDetail, BaseViewHolder>(R.layout.item_scan_list_line, details) {
            @Override
            protected void convert(BaseViewHolder helper, InventoryDetail item) {
                helper.setText(R.id.txt_name, item.getGoodsName())
                        .setText(R.id.txt_desc, CommonUitls.formatNumber(item.getInventoryNum())
                                + (item.getInventoryUnit() == null ? "" : item.getInventoryUnit())
                                + (TextUtils.isEmpty(item.getBatchNumber()) ? "" : "  " + item.getBatchNumber()));
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        EditText codeEdit = findView(R.id.edt_code);
        codeEdit.setOnEditorActionListener((v, actionId, event) -> {
            // An editor action from the soft keyboard has no key event. A hardware Enter, as a
            // scanner sends, arrives as key down and then key up. Acting only on null or
            // ACTION_DOWN makes one Enter produce one lookup.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                String code = v.getText().toString().trim();
                // The field is cleared before the request starts, so the next code can be scanned
                // while this one is loading. Blank input is dropped.
                v.setText("");
                if (!TextUtils.isEmpty(code)) onCodeScanned(code);
            }
            // Returning true consumes both the down and the up events, so focus does not move and
            // no second action fires.
            return true;
        });
        // With no lines, nothing is posted and the screen only closes.
        setOnClickListener(R.id.txt_submit, v -> {
            if (!details.isEmpty()) {
                AddInventoryDetail event = new AddInventoryDetail();
                // Posts a copy, so the event's list is separate from this screen's list. A sticky
                // post is still delivered to a subscriber that registers after the post.
                event.setDetailList(new ArrayList<>(details));
                EventBus.getDefault().postSticky(event);
            }
            finish();
        });
    }

    private void onCodeScanned(String code) {
        // The request is sent with the group, the house and the code. A response that fails
        // checkSuccess goes to onFailure, and only its data reaches onSuccess.
        NewApiServiceProvider.getNewApiService().queryRisInventoryGoodsByBarCode(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("houseID", getIntent().getStringExtra("houseID"))
                .put("barcode", code)
                .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<InventoryGoods>() {
                    @Override
                    protected void onSuccess(InventoryGoods goods) {
                        addScanned(InventoryDetail.createDetail(goods));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // A failed lookup shows a dialog and leaves the count unchanged.
                        showDialog(e);
                    }
                });
    }

    /**
     * Adds one to the line matching the scanned goods, creating the line if there is none. For
     * example, scanning the same goods and batch three times leaves one line with a count of 3.
     */
    private void addScanned(InventoryDetail scanned) {
        InventoryDetail line = null;
        for (InventoryDetail detail : details) {
            // A line matches on goods ID, batch number and production date together.
            // Objects.equals lets a null batch or date match another null.
            if (detail.getGoodsID() == scanned.getGoodsID()
                    && Objects.equals(detail.getBatchNumber(), scanned.getBatchNumber())
                    && Objects.equals(detail.getProductionDate(), scanned.getProductionDate())) {
                line = detail;
                break;
            }
        }
        if (line == null) {
            line = scanned;
            // A new line starts from 0 rather than from the quantity the server returned, so the
            // increment below makes every first scan count as 1.
            line.setInventoryNum(0);
            details.add(line);
        }
        line.setInventoryNum(line.getInventoryNum() + 1);
        adapter.notifyDataSetChanged();
        // The toast names the goods, which confirms the scan without looking at the list.
        showToast(line.getGoodsName());
    }
}
