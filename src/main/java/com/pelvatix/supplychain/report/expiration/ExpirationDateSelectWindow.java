/*
 * A right-side popup for editing the filters of an expiration-date report request: goods, date
 * range, expiry status, processing warehouses and a not-expired checkbox. The constructor inflates
 * the layout, builds the status tags, starts loading the warehouse list and shows the given
 * request's values. Date choices and goods from an AddGoodsEvent are written into the request at
 * once. The window is registered on EventBus from showAtLocation until dismiss, so goods events
 * reach it only while it is showing. Status, warehouses and the checkbox are copied in when OK is
 * pressed; the listener then gets the request object and the window closes. Reset swaps in a
 * default request.
 */
package com.pelvatix.supplychain.report.expiration;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.ExpirationDateReq;
import com.pelvatix.supplychain.report.source.ReportHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpirationDateSelectWindow extends BaseShadowPopupWindow
        implements View.OnClickListener {

    /**
     * Used to inflate tags, show and hide loading, show error dialogs and anchor the date window.
     */
    private BaseLoadActivity mActivity;

    private TextView goodsText;
    private TextView dateText;

    private ImageView supplyArrow;
    private TagFlowLayout supplyFlow;

    private ImageView houseArrow;
    private TagFlowLayout houseFlow;
    private StallAdapter stallAdapter;
    private GoodsTypeAdapter goodsTypeAdapter;

    private CheckBox notExpirationBox;

    private ExpirationSelectListener listener;
    /**
     * Edited in place: date and goods choices change it immediately, so they stay on the caller's
     * object even if the window is closed without OK, unless reset has replaced it.
     */
    private ExpirationDateReq request;

    /**
     * Created on first use and kept, so its listener is attached once.
     */
    private DateIntervalWindow dateWindow;

    ExpirationDateSelectWindow(BaseLoadActivity activity, ExpirationDateReq request) {
        super(activity);
        mActivity = activity;
        View view = View.inflate(activity, R.layout.window_expiration_select, null);
        setContentView(view);
        // 320 dp wide and full height, sliding in with the right-side animation; showDateWindow
        // gives the date window the same size.
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320f));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        initView(view);
        // initData runs before setRequest so the status adapter exists when bindRequest resets its
        // selection; the warehouse adapter exists only after its load returns, so bindRequest
        // skips it the first time.
        initData();
        setRequest(request);
    }

    private void submitSelect() {
        // Without a listener nothing is copied into the request; the window just closes.
        if (listener != null) {
            request.setIsNotExpiration(notExpirationBox.isChecked());
            //加工仓
            if (CommonUitls.isCollectionEmpty(houseFlow.getSelectedList())) {
                request.setHouseIDs(null);
            } else {
                StringJoiner joiner = new StringJoiner(",");
                for (int index : houseFlow.getSelectedList()) {
                    joiner.add(stallAdapter.getItem(index).getOrgID() + "");
                }
                request.setHouseIDs(joiner.toString());
            }
            //过期状态
            if (CommonUitls.isCollectionEmpty(supplyFlow.getSelectedList())) {
                request.setGoodsType(null);
            } else {
                StringJoiner joiner = new StringJoiner(",");
                // Tag labels become status codes: "已过期" gives "0", "未过期" gives "1", so selecting
                // both sends "0,1". Any other label is skipped.
                for (int index : supplyFlow.getSelectedList()) {
                    String status = "";
                    if (TextUtils.equals("已过期", goodsTypeAdapter.getItem(index))) {
                        status = "0";
                    } else if (TextUtils.equals("未过期", goodsTypeAdapter.getItem(index))) {
                        status = "1";
                    } else {
                        continue;
                    }
                    joiner.add(status);
                }
                request.setGoodsType(joiner.toString());
            }

            // The listener gets the same object this window has been editing, not a copy made
            // here.
            listener.onSelected(request);
        }
        // dismiss also unregisters from EventBus.
        dismiss();
    }

    private void toggleArrow(ImageView imageView) {
        // Flips between 0 and -180 degrees; any other starting rotation goes to 0.
        float rotation = imageView.getRotation();
        imageView.setRotation(rotation == 0 ? -180f : 0f);
    }

    private void setRequest(ExpirationDateReq request) {
        this.request = request;
        bindRequest(this.request);
    }

    private void initSupplyAdapter() {
        // submitSelect reads these tags back by label text, not by position, so their order only
        // affects display.
        List<String> statusList = new ArrayList<>(2);
        statusList.add("已过期");
        statusList.add("未过期");
        goodsTypeAdapter = new GoodsTypeAdapter(mActivity, statusList);
        supplyFlow.setAdapter(goodsTypeAdapter);
    }

    private void bindRequest(ExpirationDateReq request) {
        // Request dates are yyyyMMdd strings; they are shown as yyyy.MM.dd joined by " ~ ".
        Date bDate = CalendarUtils.parseDate(request.getBdate(), "yyyyMMdd");
        Date eDate = CalendarUtils.parseDate(request.getEdate(), "yyyyMMdd");
        String dateStr = CalendarUtils.formatDate(bDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(eDate, "yyyy.MM.dd");
        dateText.setText(dateStr);
        int goodsIDsSize = 0;
        // The goods count is the number of comma-separated IDs: "12,34,56" shows 已选 3 种品项, and an
        // empty value shows 全部品项.
        if (!TextUtils.isEmpty(request.getGoodsIDs())) {
            goodsIDsSize = request.getGoodsIDs().split(",").length;
        }
        goodsText.setText(goodsIDsSize == 0 ? "全部品项" : "已选 " + goodsIDsSize + " 种品项");
        // Both adapters get an empty selection string and are redrawn each time a request is
        // bound, including on reset.
        if (goodsTypeAdapter != null) {
            goodsTypeAdapter.setSelectedIDs("");
            goodsTypeAdapter.notifyDataChanged();
        }

        if (stallAdapter != null) {
            stallAdapter.setSelectedIDs("");
            stallAdapter.notifyDataChanged();
        }
        // The checkbox shows the request flag; its state goes back into the request only on OK.
        notExpirationBox.setChecked(request.getIsNotExpiration());
    }

    private void initData() {
        initSupplyAdapter();
        loadShopStalls();
    }

    private void initView(View view) {
        view.findViewById(R.id.rl_goods).setOnClickListener(this);
        goodsText = view.findViewById(R.id.txt_goods);

        view.findViewById(R.id.rl_date).setOnClickListener(this);
        dateText = view.findViewById(R.id.txt_date);

        view.findViewById(R.id.rl_supply).setOnClickListener(this);
        supplyArrow = view.findViewById(R.id.img_supply_arrow);
        supplyFlow = view.findViewById(R.id.flowlayout_supply);

        view.findViewById(R.id.rl_house).setOnClickListener(this);
        houseArrow = view.findViewById(R.id.img_house_arrow);
        houseFlow = view.findViewById(R.id.flowlayout_house);

        view.findViewById(R.id.txt_ok_select).setOnClickListener(this);
        view.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        notExpirationBox = view.findViewById(R.id.cb_isNotExpiration);
    }

    /**
     * Built once; each opening preselects the request's current dates.
     */
    private void showDateWindow() {
        if (dateWindow == null) {
            dateWindow = new DateIntervalWindow(mActivity);
            dateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {
                @Override
                public void onIntervalSelected(Date startDate, Date endDate) {
                    String dateStr = CalendarUtils.formatDate(startDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
                    dateText.setText(dateStr);
                    // The chosen range goes into the request immediately rather than waiting for
                    // OK.
                    request.setBdate(CalendarUtils.formatDate(startDate, "yyyyMMdd"));
                    request.setEdate(CalendarUtils.formatDate(endDate, "yyyyMMdd"));
                    request.setBdate(CalendarUtils.formatDate(startDate, "yyyyMMdd"));
                    request.setEdate(CalendarUtils.formatDate(endDate, "yyyyMMdd"));
                }
            });
        }
        // The picker allows dates from one year before today up to today, and the preselected
        // dates are passed in yyyy-M-d form, without leading zeros.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 1);
        Calendar maxDate = Calendar.getInstance();
        Date bDate = CalendarUtils.parseDate(request.getBdate(), "yyyyMMdd");
        Date eDate = CalendarUtils.parseDate(request.getEdate(), "yyyyMMdd");
        dateWindow.initDate(minDate, maxDate, CalendarUtils.formatDate(bDate, "yyyy-M-d"), CalendarUtils.formatDate(eDate, "yyyy-M-d"));
        dateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320f));
        dateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        dateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        // Shown at the end edge of the activity's window, over this popup.
        dateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    void setListener(ExpirationSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Paired with the registration in showAtLocation, so goods events reach this window only
        // while it is showing.
        EventBus.getDefault().unregister(this);
    }


    public void loadShopStalls() {
        //加载加工仓
        UserInfo request = new UserInfo();
        request.setIsActive(1);
        request.setOrgDuty("store");
        request.setParentID(UserConfig.getOrgID());
        request.setOrgTypeIDs("7,8,9,10,11,12");
        // "1" when the user has house authority, otherwise an empty string.
        request.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        request.setPageSize(-1);
        // The activity's loading indicator is hidden in either callback, but only while the
        // activity is still active.
        mActivity.showLoading();
        ReportHomeSource.newInstance().loadShopStalls(request, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> list) {
                if (!mActivity.isActive()) return;
                mActivity.hideLoading();
                if (list == null) return;
                // The user's own org, built from UserConfig, is appended after the returned orgs,
                // so it is the last warehouse tag.
                List<UserOrg> orgList = CommonUitls.copyList(list);
                UserOrg org = new UserOrg();
                org.setOrgID(UserConfig.getOrgID());
                org.setOrgName(UserConfig.getOrgName());
                orgList.add(org);
                stallAdapter = new StallAdapter(mActivity, orgList);
                houseFlow.setAdapter(stallAdapter);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mActivity.isActive()) return;
                mActivity.hideLoading();
                mActivity.showDialog(e);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_goods) {
            // Nothing is read back here; the goods text and IDs change only in onEvent when an
            // AddGoodsEvent arrives.
            ARouter.getInstance().build("/main/GoodsActivity").withString("type", "inventory")
                    .navigation();
        } else if (v.getId() == R.id.rl_date) {
            showDateWindow();
        } else if (v.getId() == R.id.rl_supply) {
            toggleArrow(supplyArrow);
            // Each tap hides a shown tag list or shows a hidden one, turning its arrow to match.
            boolean open = supplyFlow.getVisibility() == View.VISIBLE;
            supplyFlow.setVisibility(open ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.rl_house) {
            toggleArrow(houseArrow);
            boolean open = houseFlow.getVisibility() == View.VISIBLE;
            houseFlow.setVisibility(open ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.txt_ok_select) {
            submitSelect();
        } else if (v.getId() == R.id.txt_reset_select) {
            // Reset replaces the request with a fresh default and rebinds the views; the listener
            // hears nothing until OK.
            setRequest(ExpirationDateReq.getDefault());
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Sticky delivery also hands over an event posted before registration; removing it stops
        // the same event from arriving again at the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        Collection<Goods> goodsList = event.getGoodsList();
        // An empty selection sets the goods IDs to ""; otherwise the IDs are comma-joined, so
        // three goods give three IDs and the text 已选 3 种品项.
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            goodsText.setText("全部品项");
            request.setGoodsIDs("");
        } else {
            goodsText.setText(String.format(Locale.getDefault(), "已选 %d 种品项", goodsList.size()));
            StringJoiner joiner = new StringJoiner(",");
            for (Goods goods : goodsList) {
                joiner.add(String.valueOf(goods.getGoodsID()));
            }
            request.setGoodsIDs(joiner.toString());
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Registers after the window is shown; dismiss undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Warehouse tags, one per org, labelled with the org name.
     */
    private static class StallAdapter extends TagAdapter<UserOrg> {
        private LayoutInflater inflater;
        private String selectedIds;

        StallAdapter(Context context, List<UserOrg> stallList) {
            super(stallList);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg org) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_supply_flow, parent,
                    false);
            UserOrg stall = getItem(position);
            textView.setText(stall.getOrgName());
            return textView;
        }

        @Override
        public boolean setSelected(int position, UserOrg org) {
            // A tag is preselected only when selectedIds is non-null, holds a different number of
            // entries than there are tags, and contains the org ID. With 3 tags, "5,7" preselects
            // orgs 5 and 7, while "5,7,9" preselects none.
            if ((selectedIds == null
                    || selectedIds.split(",").length != getCount())
                    && selectedIds != null && selectedIds.contains(String.valueOf(org.getOrgID()))) {
                return true;
            } else {
                return false;
            }
        }

        public void setSelectedIDs(String selectedIds) {
            this.selectedIds = selectedIds;
        }
    }

    /**
     * Expiry-status tags, labelled with the status text and using the same preselection rule as
     * StallAdapter, matched on label text.
     */
    private static class GoodsTypeAdapter extends TagAdapter<String> {
        private LayoutInflater inflater;
        private String selectedIds;

        GoodsTypeAdapter(Context context, List<String> stallList) {
            super(stallList);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, String type) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_supply_flow, parent,
                    false);
            String status = getItem(position);
            textView.setText(status);
            return textView;
        }

        @Override
        public boolean setSelected(int position, String status) {
            // With 2 tags, "已过期" preselects that tag, while "已过期,未过期" preselects neither.
            if ((selectedIds == null
                    || selectedIds.split(",").length != getCount())
                    && selectedIds != null && selectedIds.contains(String.valueOf(status))) {
                return true;
            } else {
                return false;
            }
        }

        public void setSelectedIDs(String selectedIds) {
            this.selectedIds = selectedIds;
        }
    }

    /**
     * Called on OK with the edited request.
     */
    public interface ExpirationSelectListener {
        void onSelected(ExpirationDateReq request);
    }
}
