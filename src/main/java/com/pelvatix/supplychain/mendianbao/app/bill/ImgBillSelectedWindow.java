/*
 * Shows the goods already picked for a photo-based bill in a full-screen popup whose rows can be
 * edited or cleared. The constructor inflates the layout, sets up the popup and then calls
 * initViews, which wires the clean button and binds the given details list to ImgBillAdapter. Each
 * row edits its BillDetail's quantity through an EditText, its watcher and plus/minus buttons.
 * Pressing minus on a quantity under 2 removes the row and reports it to the action listener.
 * Callers attach the action and clean listeners after construction.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 拍照已选清单窗口
 */

public class ImgBillSelectedWindow extends PopupWindow {

    private Activity activity;
    private View contentView;

    private List<BillDetail> details;
    private ImgBillAdapter adapter;

    private OnCleanListener cleanListener;

    public ImgBillSelectedWindow(Activity activity, List<BillDetail> details){
        this.details = details;
        this.activity = activity;
        contentView = View.inflate(activity, R.layout.window_img_bill_selected, null);
        // The content view fills the screen, so a tap on any part of it not handled by a child
        // closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        // Full-screen size, focus, outside touches and a transparent background together make the
        // whole screen belong to the popup.
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        // Runs last because it looks up children of the content view inflated above.
        initViews();
    }

    private void initViews(){
        contentView.findViewById(R.id.btn_selected_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cleanListener){
                    cleanListener.onClean();
                }
                // The window closes after a clean whether or not a listener is set.
                dismiss();
            }
        });

        RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new ImgBillAdapter(activity, R.layout.item_img_selected, details);
        listView.setAdapter(adapter);
    }

    /**
     * Forwards to the adapter, which exists from the constructor on; the listener hears about each
     * row removed by the minus button.
     */
    public void setOnActionListener(ImgBillGoodsAdapter.OnActionListener actionListener){
        adapter.setOnActionListener(actionListener);
    }

    public void setOnCleanListener(OnCleanListener cleanListener){
        this.cleanListener = cleanListener;
    }

    /**
     * Binds each BillDetail to a row with its name, an optional spec line, its unit and an
     * editable quantity.
     */
    static class ImgBillAdapter extends CommonAdapter<BillDetail> {
        private ImgBillGoodsAdapter.OnActionListener actionListener;
        public ImgBillAdapter(Context context, int layoutId, List<BillDetail> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
        }

        @Override
        protected void convert(ViewHolder holder, BillDetail detail, int position) {
            holder.setText(R.id.txt_goods_name, detail.getGoodsName());
            TextView txtDesc = holder.getView(R.id.txt_goods_desc);
            // Both branches set visibility because a recycled row may still carry the state of
            // another item.
            if(TextUtils.isEmpty(detail.getGoodsDesc())){
                txtDesc.setVisibility(View.GONE);
            }else {
                txtDesc.setVisibility(View.VISIBLE);
                txtDesc.setText("规格：" + detail.getGoodsDesc());
            }
            TextView txtUnit = holder.getView(R.id.txt_goods_unit);
            // An order unit of "kg" shows as "/kg" after the quantity field.
            txtUnit.setText(String.format("/%s", detail.getOrderUnit()));
            final EditText edit = holder.getView(R.id.edt_goods_number);
            // remove the watcher left on a recycled view before setting the new value
            Object watcher = edit.getTag(R.id.purchase_edit_watcher);
            if (watcher != null) {
                edit.removeTextChangedListener(((TextWatcher)watcher));
            }
            // The text is set before the new watcher is attached, so filling in the current value
            // does not go through it.
            edit.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 2));
            GoodsTextWatcher textWatcher = new GoodsTextWatcher(detail);
            edit.addTextChangedListener(textWatcher);
            edit.setTag(R.id.purchase_edit_watcher, textWatcher);

            // Plus changes only the field's text; that edit then reaches the detail through the
            // watcher attached above.
            holder.setOnClickListener(R.id.img_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit.setText(CommonUitls.formatTrimmedNumber((detail.getGoodsNum() + 1), 8));
                }
            });
            holder.setOnClickListener(R.id.img_sub, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A quantity under 2, such as 1 or 1.5, would fall below 1, so the row is
                    // taken out instead of showing 0 or 0.5; the whole list is redrawn because no
                    // position is tracked.
                    if (detail.getGoodsNum() < 2){
                        detail.setEdit(false);
                        GoodsTextWatcher.updateGoodsNum(detail, 0);
                        mDatas.remove(detail);
                        actionListener.onCollapsed(detail);
                        notifyDataSetChanged();
                        return;
                    }
                    // Otherwise the lower value goes through the text field and its watcher, as
                    // with plus.
                    edit.setText(CommonUitls.formatTrimmedNumber((detail.getGoodsNum() - 1), 8));
                }
            });
        }

        public void setOnActionListener(ImgBillGoodsAdapter.OnActionListener actionListener){
            this.actionListener = actionListener;
        }
    }

    /**
     * Called by the clean button just before the window dismisses.
     */
    interface OnCleanListener{
        void onClean();
    }

}
