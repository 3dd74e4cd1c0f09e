/*
 * Binds each goods row of a bill order list and lets the user add, remove and edit the ordered
 * quantity in place. BillCartManager.instance is the shared state: a row shows the cart's copy of
 * a goods entry when one exists. The plus and minus buttons, text input, keyboard next action and
 * focus loss all add to, update or remove from that cart by goods ID. Quantity edits reach the
 * cart through an AddBillGoodsTextWatcher attached on each binding, so any setText on the quantity
 * field also writes the cart.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.OnItemClick;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.math.RoundingMode;
import java.util.List;

public class AddBillGoodsAdapter extends BaseQuickAdapter<BillDetail, BaseViewHolder> {

    private OnItemClick<BillDetail> itemClickListener;
    /**
     * Receives the fly-to-cart call after a plus tap; when null, the goods is still added but
     * nothing animates.
     */
    private DOrderFragment orderFragment;

    public AddBillGoodsAdapter(int layoutResId, @Nullable List<BillDetail> data) {
        super(layoutResId, data);
    }

    public void setItemClickListener(OnItemClick<BillDetail> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOrderFragment(DOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetail item) {
        BillDetail detail;
        // The cart holds the edited quantity, so its entry wins over the list item, and every
        // listener below works on this chosen detail.
        if (BillCartManager.instance.contains(item.getGoodsID())) {
            detail = BillCartManager.instance.getDetail(item.getGoodsID());
        } else {
            detail = item;
        }
        helper.setText(R.id.txt_goodsName, detail.getGoodsName())
                .setText(R.id.txt_goodsDesc, detail.getGoodsDesc())
                .setGone(R.id.txt_goodsDesc, !TextUtils.isEmpty(detail.getGoodsDesc()))
                .setText(R.id.txt_orderUnit, String.format("单位：%s", detail.getOrderUnit()))
                .setGone(R.id.txt_orderUnit, !TextUtils.isEmpty(detail.getOrderUnit()));

        ImageView goodsIcon = helper.getView(R.id.item_goods_icon);
        // Only the first path of a comma-separated list is loaded; with no path, the placeholder
        // and error drawable cover the icon.
        String url = TextUtils.isEmpty(detail.getGoodsImgPath()) ? "" : detail.getGoodsImgPath().split(",")[0];
        GlideApp.with(mContext)
                .load(url)
                .placeholder(R.drawable.icon_goods_img)
                .error(R.drawable.icon_goods_img)
                .into(goodsIcon);
        goodsIcon.setOnClickListener((v) -> {
            if (itemClickListener != null) {
                // The list item, not the cart copy, is passed to the click listener.
                itemClickListener.onItemClick(item);
            }
        });

        EditText et_goodsNum = (EditText) helper.getView(R.id.et_goodsNum);
        et_goodsNum.setVisibility(BillCartManager.instance.contains(detail.getGoodsID()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.img_sub).setVisibility(!BillCartManager.instance.contains(detail.getGoodsID()) ? View.GONE : View.VISIBLE);
        // the recycled view may still carry the watcher of a previous item
        Object tag = et_goodsNum.getTag();
        if (tag != null) {
            et_goodsNum.removeTextChangedListener((TextWatcher) tag);
        }

        // The text is set while no watcher is attached, so filling the row does not call
        // BillCartManager.update; the new watcher sees only later edits.
        et_goodsNum.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 8));
        AddBillGoodsTextWatcher watcher = new AddBillGoodsTextWatcher(detail, true);
        et_goodsNum.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next binding of this recycled view can detach it.
        et_goodsNum.setTag(watcher);
        ViewUtils.initNumInput(et_goodsNum);

        et_goodsNum.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_NEXT == actionId) {
                // Next moves to the following row and adds it to the cart if it is absent; on the
                // last row it only hides the keyboard. The action is consumed either way.
                int position = helper.getAdapterPosition();
                if (position < getItemCount() - 1) {
                    getRecyclerView().smoothScrollToPosition(position + 1);
                    BillDetail billDetail = getItem(position + 1);
                    if (null == billDetail) {
                        return true;
                    }
                    if (!BillCartManager.instance.contains(billDetail.getGoodsID())) {
                        BillCartManager.instance.add(billDetail);
                    }

                    // The 200 ms delay gives the smooth scroll time to lay out the next row; if
                    // its holder is still missing, the row stays in the cart but nothing gets
                    // focus.
                    getRecyclerView().postDelayed(() -> {
                        BaseViewHolder holder = (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position + 1);
                        if (holder != null) {
                            holder.setGone(R.id.img_sub, true).setGone(R.id.et_goodsNum, true);
                            ViewUtils.focusEditText((EditText) holder.getView(R.id.et_goodsNum));
                        }
                    }, 200L);

                } else {
                    ViewUtils.hideSoftInput((View) et_goodsNum);
                }
                return true;
            }
            return false;
        });

        et_goodsNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // On focus loss, a cart entry is dropped when its quantity is zero, below the
                // minimum order rounded up to the order multiple, or below the multiple itself;
                // with a multiple of 2, a quantity of 1 is removed.
                if (BillCartManager.instance.contains(detail.getGoodsID()) && (CommonUitls.isZero(detail.getGoodsNum())
                        || (detail.getGoodsNum() < GoodsUtils.roundToMultiple(detail.getSingleMinOrdered(), detail.getOrderedMultiple(), RoundingMode.CEILING))
                        || (detail.getGoodsNum() < detail.getOrderedMultiple()))) {
                    helper.setGone(R.id.img_sub, false).setGone(R.id.et_goodsNum, false);
                    BillCartManager.instance.removeById(detail.getGoodsID());
                }
            }
        });

        helper.getView(R.id.img_add).setOnClickListener((v) -> {
            // The first tap puts the goods in the cart and shows the input; each tap then sets the
            // quantity from GoodsUtils, and that setText reaches the cart through the watcher.
            if (!BillCartManager.instance.contains(detail.getGoodsID())) {
                helper.getView(R.id.img_sub).setVisibility(View.VISIBLE);
                et_goodsNum.setVisibility(View.VISIBLE);
                BillCartManager.instance.add(detail);
            }

            double goodsNum = GoodsUtils.getBillNumRoundedDefault(detail);
            et_goodsNum.setText(CommonUitls.formatEightDecimals(goodsNum));

            int[] loc = new int[2];
            // The icon's position in the window is the start point of the fly-to-cart animation.
            goodsIcon.getLocationInWindow(loc);

            if (orderFragment != null) {
                orderFragment.flyToCart(goodsIcon.getDrawable(), loc);
            }

        });

        helper.getView(R.id.img_sub).setOnClickListener((v) -> {
            BillDetail mDetail = BillCartManager.instance.getDetail(detail.getGoodsID());
            // As with plus, setText updates the cart through the watcher; if the resulting text
            // parses to zero, the row hides its input and the entry is removed.
            double goodsNum = GoodsUtils.getRoundedBillNum(detail);
            et_goodsNum.setText(CommonUitls.formatTrimmedNumber(goodsNum, 8));
            if (CommonUitls.isZero(CommonUitls.parseYuanAmount(et_goodsNum.getText().toString()))) {
                helper.getView(R.id.img_sub).setVisibility(View.GONE);
                et_goodsNum.setVisibility(View.GONE);
                BillCartManager.instance.removeById(mDetail.getGoodsID());
            }
        });

        // The barcode line is set only for this store type; otherwise its visibility stays as the
        // layout or a previous binding left it.
        if (UserConfig.isRisStore()) {
            helper.setGone(R.id.txt_orderBarcode, !TextUtils.isEmpty(detail.getOrderBarcode()))
                    .setText(R.id.txt_orderBarcode, "条码：" + detail.getOrderBarcode());
        }
    }
}
