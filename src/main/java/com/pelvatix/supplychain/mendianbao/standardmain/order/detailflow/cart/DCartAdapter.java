/*
 * Recycler adapter that lists the bill lines in the cart. Each row has a name, spec, unit, image,
 * an editable quantity, and add, subtract and delete buttons. convert rebinds every row and swaps
 * the quantity field's text watcher so that edits reach the row's current BillDetail. Deletes,
 * from the delete icon or from subtracting to zero, are only reported through DeleteInter. Image
 * taps go to the template adapter's ChildClickListener. refresh replaces the whole list.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsTextWatcher;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template.DTemplateListAdapter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DCartAdapter extends BaseQuickAdapter<BillDetail, BaseViewHolder> {

    /**
     * Both listeners may be unset; every use checks for null, so the matching clicks are then
     * ignored.
     */
    private DeleteInter deleteListener;
    private DTemplateListAdapter.ChildClickListener childClickListener;

    DCartAdapter(@Nullable List<BillDetail> data) {
        super(R.layout.item_standard_order_list_d_child, data);
    }

    void setDeleteListener(DeleteInter deleteListener) {
        this.deleteListener = deleteListener;
    }

    void setChildClickListener(DTemplateListAdapter.ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BillDetail item) {

        // Rows whose item is not enabled get the error background.
        helper.itemView.setBackgroundResource(item.isEnable() ? R.drawable.bg_item_add : R.drawable.bg_item_add_error);

        helper.setText(R.id.txt_goodsName, item.getGoodsName());
        if (TextUtils.isEmpty(item.getGoodsDesc())) {
            // BaseViewHolder.setGone takes a visible flag: false hides the view as GONE, and true
            // shows it.
            helper.setGone(R.id.txt_goodsDesc, false);
        } else {
            helper.setGone(R.id.txt_goodsDesc, true);
            helper.setText(R.id.txt_goodsDesc, item.getGoodsDesc());
        }

        if (TextUtils.isEmpty(item.getOrderUnit())) {
            helper.setGone(R.id.txt_orderUnit, false);
        } else {
            helper.setGone(R.id.txt_orderUnit, true);
            helper.setText(R.id.txt_orderUnit, String.format("单位：%s", item.getOrderUnit()));
        }


        ImageView view = helper.getView(R.id.item_goods_icon);
        RequestCreator requestCreator;
        if (!TextUtils.isEmpty(item.getGoodsImgPath())) {
            // Only the first comma-separated path is loaded, center-cropped to an 86dp square.
            // With no path, the placeholder drawable is loaded directly.
            requestCreator = Picasso.with(mContext).load(item.getGoodsImgPath().split(",")[0])
                    .error(R.drawable.icon_goods_img)
                    .centerCrop()
                    .resize(AutoSizeUtils.dp2px(Utils.getContext(), 86), AutoSizeUtils.dp2px(Utils.getContext(), 86));
        } else {
            requestCreator = Picasso.with(mContext).load(R.drawable.icon_goods_img);
        }
        requestCreator.into(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    childClickListener.onChildClick(item);
                }
            }
        });


        EditText mEtGoodsNum = helper.getView(R.id.et_goodsNum);
        // A zero quantity hides the field; the subtract button below uses the same test.
        mEtGoodsNum.setVisibility(item.getGoodsNum() == 0 ? View.GONE : View.VISIBLE);

        // A recycled row still has the previous item's watcher in its tag. Removing it before
        // setText stops the new text from being written into the old item. The new watcher is then
        // stored in the tag for the next bind.
        Object tag = mEtGoodsNum.getTag();
        if (tag != null) {
            mEtGoodsNum.removeTextChangedListener((TextWatcher) tag);
        }

        mEtGoodsNum.setText(CommonUitls.formatTrimmedNumber(item.getGoodsNum(), 8));
        AddBillGoodsTextWatcher watcher = new AddBillGoodsTextWatcher(item, true);
        mEtGoodsNum.addTextChangedListener(watcher);
        mEtGoodsNum.setTag(watcher);
        // Puts the cursor after the shown number so that typing appends to it.
        if (!TextUtils.isEmpty(mEtGoodsNum.getText())) {
            Selection.setSelection(mEtGoodsNum.getText(), mEtGoodsNum.getText().length());
        }
        ImageView img_sub = helper.getView(R.id.img_sub);
        ImageView img_add = helper.getView(R.id.img_add);

        img_add.setOnClickListener(v -> {
            // The first tap adds the item to BillCartManager and reveals the controls. Every tap
            // then sets the text to GoodsUtils' rounded default quantity.
            if (!BillCartManager.instance.contains(item.getGoodsID())) {
                img_sub.setVisibility(View.VISIBLE);
                mEtGoodsNum.setVisibility(View.VISIBLE);
                BillCartManager.instance.add(item);
            }

            mEtGoodsNum.setText(CommonUitls.formatEightDecimals(GoodsUtils.getBillNumRoundedDefault(item)));
        });

        // Shown exactly when the quantity field is shown, so a row with zero goods offers only the
        // add button.
        img_sub.setVisibility(item.getGoodsNum() != 0 ? View.VISIBLE : View.GONE);
        img_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtract works on the row's item itself. When the result parses to zero, the
                // controls hide and removal is left to deleteListener rather than done through
                // BillCartManager here.
                mEtGoodsNum.setText(CommonUitls.formatEightDecimals(GoodsUtils.getRoundedBillNum(item)));
                if (CommonUitls.isZero(CommonUitls.parseYuanAmount(mEtGoodsNum.getText().toString()))) {
                    img_sub.setVisibility(View.GONE);
                    mEtGoodsNum.setVisibility(View.GONE);
                    if (deleteListener != null) {
                        deleteListener.onDelete(item);
                    }
                }
            }
        });

        ImageView mImgDelete = helper.getView(R.id.img_delete);
        // The delete icon is shown on every row and reports the item without changing its
        // quantity.
        mImgDelete.setVisibility(View.VISIBLE);
        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(item);
                }
            }
        });


        if (UserConfig.isRisStore()) {
            // The barcode row appears only in the mode that UserConfig.isRisStore reports, and
            // only when the item has a barcode.
            helper.setGone(R.id.txt_orderBarcode,!TextUtils.isEmpty(item.getOrderBarcode()))
                    .setText(R.id.txt_orderBarcode,"条码：" + item.getOrderBarcode());
        }

        if (UserConfig.isAllotBillShowStock()){
            // The stock row appears only when isAllotBillShowStock is set and a stock value
            // exists. It shows the value to two decimals, followed by the standard unit.
            helper.setGone(R.id.txt_stockBalanceNum,!TextUtils.isEmpty(item.getStockBalanceNum()))
                    .setText(R.id.txt_stockBalanceNum,"配送中心库存：" + CommonUitls.formatTwoDecimalsFromString(item.getStockBalanceNum())
                            + item.getStandardUnit());
        }
    }

    public void refresh(List<BillDetail> data) {
        // Keeps the passed list itself as the backing data, then redraws every row.
        this.mData = data;
        notifyDataSetChanged();
    }

    interface DeleteInter {
        void onDelete(BillDetail data);
    }
}
