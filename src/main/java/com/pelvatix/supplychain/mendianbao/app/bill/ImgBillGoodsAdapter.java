/*
 * RecyclerView adapter that shows each BillDetail as a row with name, unit, first image, remark,
 * spec and a quantity editor. Each row switches between a collapsed and an editing state, kept on
 * the detail's edit flag. The add and minus buttons open, step or close that editor. Typed
 * quantities reach the detail through a GoodsTextWatcher that is swapped on every bind. Enter
 * jumps to the next row only after setRecyclerView has been called, and the listener from
 * setOnActionListener hears every open and close.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 图片单
 */
public class ImgBillGoodsAdapter extends CommonAdapter<BillDetail> {
    /**
     * Used only by Enter-key navigation; while null, Enter is not consumed.
     */
    RecyclerView recyclerView;

    public ImgBillGoodsAdapter(Context context, int layoutId, List<BillDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    /**
     * Closes the editor: clears the edit flag, passes 0.0 to GoodsTextWatcher.updateGoodsNum,
     * hides the field and minus button, drops the keyboard, then tells the listener.
     */
    private void collapseEdit(ViewHolder holder, BillDetail detail, int position) {
        detail.setEdit(false);
        GoodsTextWatcher.updateGoodsNum(detail, 0.0);
        holder.setVisible(R.id.goods_number_parent, false);
        holder.setVisible(R.id.img_sub, false);
        EditText edt = holder.getView(R.id.edt_goods_number);
        ViewUtils.hideSoftInput(edt);
        if (actionListener != null) {
            actionListener.onCollapsed(detail);
        }
    }

    /**
     * Opens the editor with quantity 1.0 and writes the current quantity, up to 8 decimals, into
     * the field. That text passes through the row's attached watcher. The keyboard is raised
     * before the listener is told.
     */
    void expandEdit(ViewHolder holder, BillDetail detail, int position) {
        detail.setEdit(true);
        GoodsTextWatcher.updateGoodsNum(detail, 1.0);
        holder.setVisible(R.id.goods_number_parent, true);
        holder.setVisible(R.id.img_sub, true);
        EditText edt = holder.getView(R.id.edt_goods_number);
        edt.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 8));
        ViewUtils.showSoftInput(edt);

        if (actionListener != null) {
            actionListener.onExpanded(detail);
        }
    }

    @Override
    protected void convert(ViewHolder holder, final BillDetail detail, final int position) {
        // The background marks rows whose detail is not enabled.
        holder.itemView.setBackgroundResource(detail.isEnable() ? R.drawable.bg_item_add : R.drawable.bg_item_add_error);
        final EditText goodsNumEdit = holder.getView(R.id.edt_goods_number);
        // Recycled views keep the watcher from their last bind. Removing it stops this row's text
        // from being written into the previously bound detail.
        Object tag = goodsNumEdit.getTag(R.id.purchase_edit_watcher);
        if (tag != null) {
            goodsNumEdit.removeTextChangedListener((TextWatcher) tag);
        }
        // The text is set before the new watcher is attached, so filling the field does not count
        // as a user edit.
        goodsNumEdit.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 2));
        GoodsTextWatcher goodsTextWatcher = new GoodsTextWatcher(detail);
        goodsNumEdit.addTextChangedListener(goodsTextWatcher);
        // The watcher is stored as a tag so the next bind of this view can remove it.
        goodsNumEdit.setTag(R.id.purchase_edit_watcher, goodsTextWatcher);
        goodsNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // A zero quantity shows empty while focused, so typing does not start after a 0, and
            // "0" when unfocused. Other values show up to 2 decimals, and the cursor moves to the
            // end.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((EditText) v).setText(CommonUitls.isZero(detail.getGoodsNum()) ?
                        (hasFocus ? "" : "0") : CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 2));
                ((EditText) v).setSelection(((EditText) v).getText().toString().length());
                LogUtil.log("ImgBillGoodsAdapter", "onFocusChange : " + detail.getGoodsName() + " -- " + detail.getGoodsNum());
            }
        });
        goodsNumEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter is acted on, so one press is handled once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (recyclerView == null) return false;
                    // With 5 rows, Enter on row 3 moves to row 4, while Enter on row 4 only hides
                    // the keyboard.
                    if (position < getItemCount() - 1) {
                        recyclerView.smoothScrollToPosition(position + 1);
                        // The 100 ms delay gives the scroll time to bind the next row. If its
                        // holder is still missing, nothing happens.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ViewHolder nextViewHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(position + 1);
                                if (nextViewHolder == null) return;
                                BillDetail nextDetail = getItem(position + 1);
                                // A next row already editing just gets the keyboard; otherwise it
                                // is opened with quantity 1.
                                if (nextDetail != null && nextDetail.isEdit()) {
                                    EditText nextEdit = nextViewHolder.getView(R.id.edt_goods_number);
                                    ViewUtils.showSoftInput(nextEdit);
                                    return;
                                }
                                expandEdit(nextViewHolder, nextDetail, position + 1);
                            }
                        }, 100);
                        return true;
                    } else {
                        ViewUtils.hideSoftInput(v);
                        return true;
                    }
                }
                return false;
            }
        });
        holder.setText(R.id.txt_goods_name, detail.getGoodsName());
        holder.setVisible(R.id.txt_allot_name, false);
        // The unit is shown after a slash, e.g. "/kg".
        holder.setText(R.id.txt_goods_unit, String.format("/%s", detail.getOrderUnit()));
        holder.setVisible(R.id.price_layout, false);

        ImageView imageView = holder.getView(R.id.item_goods_icon);
        // Only the first comma-separated path is loaded, centre-cropped to 86 dp square. An empty
        // path, or a failed load, shows the default goods icon.
        RequestCreator creator = !TextUtils.isEmpty(detail.getGoodsImgPath())
                ? Picasso.with(mContext)
                .load(detail.getGoodsImgPath().split(",")[0])
                .error(R.drawable.icon_goods_img)
                .centerCrop()
                .resize(
                        AutoSizeUtils.dp2px(Utils.getContext(), 86),
                        AutoSizeUtils.dp2px(Utils.getContext(), 86)
                )
                : Picasso.with(mContext)
                .load(R.drawable.icon_goods_img);
        creator.into(imageView);

        TextView remarkTv = holder.getView(R.id.txt_goods_remark);
        if (TextUtils.isEmpty(detail.getDetailRemark())) {
            remarkTv.setVisibility(View.GONE);
        } else {
            remarkTv.setVisibility(View.VISIBLE);
            remarkTv.setText("备注：" + detail.getDetailRemark());
        }
        TextView descTv = holder.getView(R.id.txt_goods_desc);
        if (TextUtils.isEmpty(detail.getGoodsDesc())) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setVisibility(View.VISIBLE);
            descTv.setText("规格：" + detail.getGoodsDesc());
        }

        ImageView addImageView = holder.getView(R.id.img_add);
        ImageView subImageView = holder.getView(R.id.img_sub);
        // Visibility is reapplied on every bind because a recycled view keeps the last row's
        // state.
        if (detail.isEdit()) {
            holder.setVisible(R.id.goods_number_parent, true);
            holder.setVisible(R.id.img_sub, true);
        } else {
            holder.setVisible(R.id.goods_number_parent, false);
            holder.setVisible(R.id.img_sub, false);
        }
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a collapsed row the first tap opens the editor. Later taps write quantity + 1
                // into the field, e.g. 2.5 becomes "3.5", and the watcher takes it from there.
                if (!detail.isEdit()) {
                    expandEdit(holder, detail, position);
                } else {
                    goodsNumEdit.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum() + 1, 8));
                }
            }
        });
        subImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below 2 the row closes instead of stepping down, so 1.5 collapses rather than
                // becoming 0.5. Otherwise 1 is subtracted through the field.
                if (detail.isEdit() && detail.getGoodsNum() < 2) {
                    collapseEdit(holder, detail, position);
                } else {
                    goodsNumEdit.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum() - 1, 8));
                }
            }
        });
    }

    /**
     * Empties the list and copies in the new items. For null or empty input the list stays empty,
     * and the whole list is redrawn.
     */
    public void replaceData(List<BillDetail> data) {
        mDatas.clear();
        if (!CommonUitls.isCollectionEmpty(data)) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null outside the range, e.g. position 3 in a list of 3.
     */
    public BillDetail getItem(int position) {
        return (position < 0 || position > mDatas.size() - 1)
                ? null
                : mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so the RecyclerView sees zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    private OnActionListener actionListener;

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Called after a row's edit state and quantity have changed and the keyboard has been shown or
     * hidden.
     */
    public interface OnActionListener {
        void onExpanded(BillDetail item);

        void onCollapsed(BillDetail item);
    }

    /**
     * Must be called for Enter to move focus to the next row.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
