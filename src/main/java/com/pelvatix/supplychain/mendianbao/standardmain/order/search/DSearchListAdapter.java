/*
 * Shows goods search results with an editable order quantity per row and plus and minus buttons.
 * The quantity lives on each Goods object. The buttons write a new number into the row's EditText,
 * and the SearchGoodsTextWatcher on that field parses the text back into goodsNum, so every change
 * goes through the text field. Rows with a zero quantity hide the field and the minus button until
 * plus is pressed.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search;

import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DSearchListAdapter extends BaseQuickAdapter {

    DSearchListAdapter(@Nullable List data) {
        super(R.layout.item_standard_order_list_child, data);
    }


    protected void bindGoods(BaseViewHolder helper, Goods data) {
        helper.setText(R.id.txt_goodsName, data.getGoodsName());
        if (TextUtils.isEmpty(data.getGoodsDesc())) {
            // BaseQuickAdapter's setGone shows the view when given true and sets it GONE when
            // given false, so an empty description or unit is hidden.
            helper.setGone(R.id.txt_goodsDesc, false);
        } else {
            helper.setGone(R.id.txt_goodsDesc, true);
            helper.setText(R.id.txt_goodsDesc, data.getGoodsDesc());
        }
        if (TextUtils.isEmpty(data.getOrderUnit())) {
            helper.setGone(R.id.txt_orderUnit, false);
        } else {
            helper.setGone(R.id.txt_orderUnit, true);
            helper.setText(R.id.txt_orderUnit, String.format("单位：%s", data.getOrderUnit()));
        }
        ImageView imgIcon = helper.getView(R.id.item_goods_icon);
        if (!TextUtils.isEmpty(data.getGoodsImgPath())) {
            // Only the first entry of a comma-separated image path is loaded, center-cropped to 86
            // dp square, and an empty path loads the default goods drawable directly.
            Picasso.with(mContext).load(data.getGoodsImgPath().split(",")[0]).error(R.drawable.icon_goods_img).
                    centerCrop().resize(AutoSizeUtils.dp2px(Utils.getContext(), 86), AutoSizeUtils.dp2px(Utils.getContext(), 86)).into(imgIcon);
        } else Picasso.with(mContext).load(R.drawable.icon_goods_img).into(imgIcon);


        EditText etGoodsNum = helper.getView(R.id.et_goodsNum);
        etGoodsNum.setVisibility(data.getGoodsNum() == 0 ? View.GONE : View.VISIBLE);
        // Rows are recycled, so the watcher for the row's previous item is kept in the tag and
        // removed here. Without this, the setText below would write this item's number into the
        // old Goods object.
        Object o = etGoodsNum.getTag();
        if (o != null) {
            etGoodsNum.removeTextChangedListener((TextWatcher) o);
        }
        // The stored quantity is set before the new watcher is attached, so displaying it does not
        // feed back into setGoodsNum.
        etGoodsNum.setText(CommonUitls.formatNumber(data.getGoodsNum(), 8));
        SearchGoodsTextWatcher searchGoodsTextWatcher = new SearchGoodsTextWatcher(data);
        etGoodsNum.addTextChangedListener(searchGoodsTextWatcher);
        etGoodsNum.setTag(searchGoodsTextWatcher);

        if (!TextUtils.isEmpty(etGoodsNum.getText())) {
            Selection.setSelection(etGoodsNum.getText(), etGoodsNum.getText().length());
        }
        ImageView imgSub = helper.getView(R.id.img_sub);
        ImageView imgAdd = helper.getView(R.id.img_add);
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgSub.getVisibility() == View.GONE) {
                    imgSub.setVisibility(View.VISIBLE);
                }
                if (etGoodsNum.getVisibility() == View.GONE) {
                    etGoodsNum.setVisibility(View.VISIBLE);
                }
                // The watcher stores the incremented value on the item, so a quantity of 2 becomes
                // 3.
                etGoodsNum.setText(CommonUitls.formatNumber(data.getGoodsNum() + 1, 8));
            }
        });
        imgSub.setVisibility(data.getGoodsNum()==0 ? View.GONE:View.VISIBLE);
        imgSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any quantity under 2, including a fraction such as 1.5, drops straight to 0 and
                // hides the controls instead of being decremented.
                if (data.getGoodsNum() < 2) {
                    etGoodsNum.setText(String.valueOf(0));
                    if(imgSub.getVisibility()==View.VISIBLE){
                        imgSub.setVisibility(View.GONE);
                    }
                    if(etGoodsNum.getVisibility()==View.VISIBLE){
                        etGoodsNum.setVisibility(View.GONE);
                    }

                } else {
                    etGoodsNum.setText(CommonUitls.formatNumber(data.getGoodsNum() - 1, 8));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (Goods) item);
    }

    interface NumChangeListener
    {
        void onNumChanged(double num);
    }

    /**
     * Each instance watches one row's quantity field for one Goods item, and a new one is created
     * on every bind.
     */
    class SearchGoodsTextWatcher implements TextWatcher
    {
        private Goods goods;
        private NumChangeListener numChangeListener;

        SearchGoodsTextWatcher(Goods item){
            this.goods = item;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An invalid entry is undone by deleting its last character, and that delete triggers
            // this method again with the shorter text. Empty text skips the delete and falls
            // through to store 0.
            if (!CommonUitls.isValidNumber(editable.toString())) {
                if (editable.length() - 1 >= 0) {
                    editable.delete(editable.length() - 1, editable.length());
                    ToastUtils.showWarning(App.context, "请输入正确的数值");
                    return;
                }
            }
            goods.setGoodsNum(TextUtils.isEmpty(editable) ? 0 : Double.valueOf(editable.toString()));
            // The cursor is kept at the end after the field is rewritten.
            Selection.setSelection(editable, editable.toString().length());
            if(numChangeListener != null)
                numChangeListener.onNumChanged(goods.getGoodsNum());
        }
    }

}
