/*
 * A goods picker that opens the goods page on tap and keeps the chosen goods IDs as a comma-joined
 * string. It is registered on EventBus only between onShow and onHide. An AddGoodsEvent received
 * then replaces the IDs and the summary label, and setSelected passes the IDs to
 * Selected.setGoodsIDs. reset clears both.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.Collection;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsPluginNewView extends IPluginView {

    private TextView mTxtGoods;
    private String mGoodsIDs = "";

    public GoodsPluginNewView(Context context) {
        this(context, null);
    }

    public GoodsPluginNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsPluginNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.base_view_plugin_goods_new, this);
        TextView txtTip = view.findViewById(R.id.txt_tip);
        txtTip.setText("品项");
        mTxtGoods = view.findViewById(R.id.txt_date);
        setOnClickListener(v -> {
            ARouter.getInstance().build("/main/GoodsActivity")
                    .withBoolean("filterBatchOrShelfLife", true)
                    .navigation();
        });
    }

    public String getGoodsIDs() {
        return mGoodsIDs;
    }

    /**
     * Being sticky, an AddGoodsEvent posted while this view is unregistered is still delivered on
     * the next register in onShow.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removing the sticky event stops a later register from replaying this same pick again.
        EventBus.getDefault().removeStickyEvent(event);
        Collection<Goods> goods = event.getGoodsList();
        // An empty or null list clears the selection rather than keeping the previous IDs.
        if (CommonUitls.isCollectionEmpty(goods)) {
            mTxtGoods.setText("选择品项");
            mGoodsIDs = "";
            return;
        }
        mTxtGoods.setText(String.format(Locale.getDefault(), "已选 %d 种品项", goods.size()));
        StringJoiner j = new StringJoiner(",");
        for (Goods g : goods) {
            j.add(String.valueOf(g.getGoodsID()));
        }
        mGoodsIDs = j.toString();
    }


    @Override
    public void onHide() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShow() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        int count = 0;
        if (!TextUtils.isEmpty(mGoodsIDs)) {
            // The count is recomputed from the stored string, so "12,34" shows 2. setGoodsIDs
            // leaves the label alone, and the label is refreshed only here.
            count = mGoodsIDs.split(",").length;
        }
        mTxtGoods.setText(count == 0 ? "选择品项" : "已选 " + count + " 种品项");
    }

    @Override
    public void reset() {
        mGoodsIDs = "";
        mTxtGoods.setText("选择品项");
    }

    public void setGoodsIDs(String goodsIDs) {
        this.mGoodsIDs = goodsIDs;
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        selected.setGoodsIDs(mGoodsIDs);
    }
}
