/*
 * Shows how many demand organisations are chosen and hands their IDs to the filter result. Tapping
 * opens the /main/DemandActivity route through ARouter. The choice comes back as a sticky
 * DemandEvent, which is received only while this view is registered with EventBus between onShow
 * and onHide. The event's IDs are kept as one comma-joined string that setSelected passes on. An
 * empty choice shows the all-organisations text and stores an empty string.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.model.event.DemandEvent;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.Collection;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DemandPluginView extends IPluginView {

    private TextView mTxtKey;
    private TextView mTxtDate;

    /**
     * Comma-joined IDs; empty after reset or after an empty event, and null before either.
     */
    private String mDemandIDs;
    /**
     * Passed to the demand screen as the FromReject extra on each tap.
     */
    private boolean mFromReject;

    public DemandPluginView(Context context) {
        this(context, null);
    }

    public DemandPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemandPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.base_view_plugin_goods, this);
        mTxtKey = view.findViewById(R.id.txt_tip);
        mTxtDate = view.findViewById(R.id.txt_date);

        setOnClickListener(v -> ARouter.getInstance().build("/main/DemandActivity")
                .withBoolean("FromReject", mFromReject)
                .navigation());

        mTxtDate.setText("全部组织");
    }

    @Subscribe(sticky = true)
    public void onEvent(DemandEvent event) {
        // Removing the sticky event stops it from being delivered again the next time onShow
        // registers this view.
        EventBus.getDefault().removeStickyEvent(event);
        Collection<String> list = event.getDemandList();
        String demandIDs;
        if (CommonUitls.isCollectionEmpty(list)) {
            mTxtDate.setText("全部组织");
            demandIDs = "";
        } else {
            mTxtDate.setText(String.format(Locale.getDefault(), "已选 %d 个组织", list.size()));
            StringJoiner joiner = new StringJoiner(",");
            for (String ID : list) {
                joiner.add(ID);
            }
            demandIDs = joiner.toString();
        }
        mDemandIDs = demandIDs;
    }

    @Override
    public void onHide() {
        // Registration follows visibility, and the isRegistered check keeps a repeated onHide from
        // unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onShow() {
        // The check stops repeated onShow calls from registering twice. A sticky event posted
        // while the view was hidden is delivered as soon as it registers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!DemandPluginView.class.getSimpleName().equals(getKey())) {
            mTxtKey.setText(getKey());
        }
    }

    @Override
    public void reset() {
        // Clears both the stored IDs and the label back to the all-organisations state.
        mDemandIDs = "";
        mTxtDate.setText("全部组织");
    }

    public void setFromReject(boolean fromReject) {
        mFromReject = fromReject;
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        selected.setDemandIDs(mDemandIDs);
    }

}
