/*
 * A goods picker that opens the goods page on tap, passing the distribution flag, and keeps the
 * chosen goods IDs as a comma-joined string. It listens on EventBus only between onShow and
 * onHide. An AddGoodsEvent received then replaces the IDs and the summary label, and setSelected
 * hands the IDs to Selected.setGoodsIDs. Every label passes through txtFormat, and no selection
 * shows the all-goods label.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.Collection;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsPluginView extends IPluginView {

    private TextView mTxtGoods;
    private String mGoodsIDs = "";
    private boolean isDistribution;

    public GoodsPluginView(Context context) {
        this(context, null);
    }

    public GoodsPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.base_view_plugin_goods, this);
        TextView txtTip = view.findViewById(R.id.txt_tip);
        // txtFormat swaps one term in the text when the UserConfig check inside it holds, so this
        // label and all later ones may differ from the literals.
        txtTip.setText(txtFormat("选择品项"));
        mTxtGoods = view.findViewById(R.id.txt_date);
        setOnClickListener(v -> {
            // isDistribution is read at tap time, so setDistribution takes effect on the next tap
            // without rebuilding the view.
            ARouter.getInstance().build("/main/GoodsActivity")
                    .withBoolean("isDistribution", isDistribution)
                    .navigation();
        });
    }

    private static String txtFormat(String txt) {
        // Null or empty text gives an empty string, so the replace below never runs on null.
        if (TextUtils.isEmpty(txt)) return "";
        return UserConfig.isZhouHeiYa() ? txt.replace("品项", "商品") : txt;
    }

    public String getGoodsIDs() {
        return mGoodsIDs;
    }

    public boolean isDistribution() {
        return isDistribution;
    }

    /**
     * Being sticky, an event posted while unregistered is still delivered when onShow registers
     * again.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removing the sticky event keeps the next register from replaying this same pick.
        EventBus.getDefault().removeStickyEvent(event);
        Collection<Goods> goods = event.getGoodsList();
        // An empty or null list clears the IDs back to "all" instead of keeping the earlier pick.
        if (CommonUitls.isCollectionEmpty(goods)) {
            mTxtGoods.setText(txtFormat("全部品项"));
            mGoodsIDs = "";
            return;
        }
        mTxtGoods.setText(txtFormat(String.format(Locale.getDefault(), "已选 %d 种品项", goods.size())));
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
            // The count comes from the stored string, so "5,8,13" shows 3. setGoodsIDs does not
            // refresh the label itself; this does.
            count = mGoodsIDs.split(",").length;
        }
        mTxtGoods.setText(txtFormat(count == 0 ? "全部品项" : "已选 " + count + " 种品项"));
    }

    @Override
    public void reset() {
        mGoodsIDs = "";
        mTxtGoods.setText(txtFormat("全部品项"));
    }

    public void setDistribution(boolean distribution) {
        isDistribution = distribution;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.mGoodsIDs = goodsIDs;
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        selected.setGoodsIDs(mGoodsIDs);
    }
}
