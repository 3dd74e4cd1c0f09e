/*
 * Shows the bills of one inventory batch as a list of cards and opens a bill's detail screen when
 * one is tapped. The batch id is stored in the fragment arguments and read back in onCreate. When
 * initData asks the presenter to load, the presenter reads the id through getBatchId and sends its
 * results back through showList into the adapter. ListAdapter binds each row; it is public and
 * static so the bill detail screen can reuse it for its single bill card. That screen fills in the
 * goods count and goods names that this binder reads.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.ris.BillInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.RisInventoryBatchDetailActivity;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.detail.RisInvDetailBillDetailActivity;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.List;

public class RisInvDetailBillFragment extends BaseLazyFragment implements RisInvDetailBillContract.IRisInventoryDetailView {

    private RisInvDetailBillPresenter presenter;
    private ListAdapter adapter;
    private String batchId;

    /**
     * The id is stored under the same key that onCreate reads back.
     */
    public static RisInvDetailBillFragment newInstance(String batchId) {
        Bundle args = new Bundle();
        args.putString("inventoryBillBatchID", batchId);
        RisInvDetailBillFragment fragment = new RisInvDetailBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getBatchId() {
        return batchId;
    }

    @Override
    protected void initData() {
        // The title is refreshed only when the host is the batch detail activity; under any other
        // host the list still loads.
        if (getActivity() instanceof RisInventoryBatchDetailActivity) {
            ((RisInventoryBatchDetailActivity) getActivity()).updateTitle();
        }
        presenter.loadBillList();
    }


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ris_inv_detail_bill, container, false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Colour 0 is fully transparent, so this decoration only adds a 5.5dp gap between cards.
        recyclerView.addItemDecoration(new SimpleDecoration(0, ViewUtils.dp2px(requireContext(), 5.5f)));
        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseAdapter, view, position) -> {
            RisInventoryDetailResp data = adapter.getItem(position);
            // getItem returns null for a position outside the current data, so a stale click is
            // ignored.
            if (data == null) {
                return;
            }

            // The batch info passed to the detail screen comes only from the batch detail
            // activity, so under any other host a tap does nothing.
            if (getActivity() instanceof RisInventoryBatchDetailActivity) {
                RisInvDetailBillDetailActivity.start(requireContext(), data.getBill().getId(),
                        ((RisInventoryBatchDetailActivity) getActivity()).getBatchInfo());
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter keeps this fragment as its view from the moment it is created, so
        // getBatchId and showList calls come back here.
        presenter = RisInvDetailBillPresenter.create(this);
        if (getArguments() != null) {
            // Without arguments batchId stays null, and getBatchId then returns null for the
            // request.
            batchId = getArguments().getString("inventoryBillBatchID");
        }
    }

    @Override
    public void showList(List<RisInventoryDetailResp> details) {
        // Replaces the whole list rather than appending to it; it relies on the adapter that
        // initViews creates.
        adapter.setNewData(details);
    }

    public static class ListAdapter extends BaseQuickAdapter<RisInventoryDetailResp, BaseViewHolder> {

        /**
         * When true, the confirmation label is removed from each row; the no-argument constructor
         * leaves it shown.
         */
        private boolean hideChecked;

        public ListAdapter(boolean hideChecked) {
            super(R.layout.item_ris_inventory_detail_bill);
            this.hideChecked = hideChecked;
        }

        public ListAdapter() {
            super(R.layout.item_ris_inventory_detail_bill);
            hideChecked = false;
        }

        /**
         * The prefix is three characters long, so spans from index 3 enlarge (1.2x) and darken
         * only the count: for "12" the text has five characters and the spans cover 3 to 5.
         */
        private SpannableString formatGoodsCount(String count) {
            SpannableString spannableString = new SpannableString("品项 " + count);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * Each part is added only if its formatted time is non-empty. With both times present the
         * result is the create label and time, then " - ", then the confirm label and time. With
         * only an action time the result starts with " - ".
         */
        private String formatBillTime(BillInfoBean resp) {
            StringBuilder sb = new StringBuilder();

            String createTime = CalendarUtils.format(CalendarUtils.parse(resp.getCreateTime()),
                    "yyyy-MM-dd HH:mm:ss");
            String actionTime = CalendarUtils.format(CalendarUtils.parse(resp.getActionTime()),
                    "yyyy-MM-dd HH:mm:ss");

            if (!TextUtils.isEmpty(createTime)) {
                sb.append("制单").append(createTime);
            }

            if (!TextUtils.isEmpty(actionTime)) {
                sb.append(" - ").append("确认").append(actionTime);
            }
            return sb.toString();
        }

        /**
         * Adds " 等" only when the parsed goods count is above 10. For example, "12" gives the
         * names plus " 等", while "10" leaves the names as they are. Empty names give "" whatever
         * the count.
         */
        private String formatGoodsNames(String names, String goodsCount) {
            if (TextUtils.isEmpty(names)) {
                return "";
            }
            if (CommonUitls.parseNumber(goodsCount) > 10) {
                return names + " 等";
            } else {
                return names;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, RisInventoryDetailResp item) {
            // Any isChecked value other than "0", null included, shows the confirmed label in
            // grey; "0" shows the unconfirmed label in orange. setGone takes a visibility flag
            // here, so the label is visible unless hideChecked is true.
            helper.setText(R.id.txt_billNo, item.getBill().getBillNo())
                    .setText(R.id.txt_time, formatBillTime(item.getBill()))
                    .setText(R.id.txt_createBy, item.getBill().getCreateBy())
                    .setText(R.id.txt_info, formatGoodsCount(item.getBill().getGoodsCount()))
                    .setText(R.id.txt_goodsNames, formatGoodsNames(item.getBill().getGoodsNames(), item.getBill().getGoodsCount()))
                    .setText(R.id.txt_isChecked, TextUtils.equals(item.getBill().getIsChecked(), "0") ? "未确认"
                            : "已确认")
                    .setTextColor(R.id.txt_isChecked, Color.parseColor(TextUtils.equals(item.getBill().getIsChecked(), "0")
                            ? "#F7AC51" : "#9CA2AE"))
                    .setGone(R.id.txt_isChecked, !hideChecked)
            ;
        }
    }

}
