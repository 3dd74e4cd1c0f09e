/*
 * Right-hand popup filter for the distribution purchase group report. It shows tag groups for
 * houses, date kind, type, audit status, processed state, distribution centres, suppliers and
 * shops, and writes the chosen values into a caller-supplied request. The constructor builds the
 * fixed option groups locally and starts two network loads whose callbacks later attach the house
 * and supplier adapters. setRequest must be called before either button is tapped, because reset
 * and confirm both write into that request. Confirm runs the collect methods over the current tag
 * selections, passes the request to the listener if one is set, and then dismisses the window.
 */
package com.pelvatix.supplychain.report.distpuchasegroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpRecords;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.http.APIReportService;
import com.pelvatix.supplychain.report.http.ReportCallback;
import com.pelvatix.supplychain.report.model.distpurchasegroup.DistPurchaseGroupReq;
import com.pelvatix.supplychain.report.model.distpurchasegroup.OrgReq;
import com.pelvatix.supplychain.report.model.distpurchasegroup.OrgResp;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

public class DistPurGroupSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private OnSelectedListener listener;

    private BaseLoadActivity activity;

    private View contentView;

    private TagFlowLayout houseFlow;
    private TagFlowLayout dateFlow;
    private TagFlowLayout typeFlow;
    private TagFlowLayout auditFlow;
    private TagFlowLayout checkedFlow;
    private TagFlowLayout distributionFlow;
    private TagFlowLayout supplierFlow;
    private TagFlowLayout shopFlow;

    private List<SelectData> dateData;
    private List<SelectData> typeData;
    private List<SelectData> auditData;
    private List<SelectData> checkedData;

    private TagFlowAdapter houseAdapter;
    private SelectAdapter dateAdapter;
    private SelectAdapter typeAdapter;
    private SelectAdapter auditAdapter;
    private SelectAdapter checkedAdapter;
    private SupplierAdapter distributionAdapter;
    private SupplierAdapter supplierAdapter;
    private SupplierAdapter shopAdapter;

    private List<ShopSupply> distributionSupplies = new ArrayList<>();
    private List<ShopSupply> shopSupplies = new ArrayList<>();
    private List<ShopSupply> supplierSupplies = new ArrayList<>();

    private DistPurchaseGroupReq request;

    /**
     * Width is 320 dp converted to pixels and height fills the parent. The transparent background,
     * together with focusable and outside-touchable, lets a tap outside close the popup. initView
     * must run before the loads, because their callbacks set adapters on the flow layouts it looks
     * up.
     */
    DistPurGroupSelectWindow(BaseLoadActivity activity) {
        super(activity);
        this.activity = activity;
        contentView = View.inflate(activity, R.layout.window_dist_pur_group_select, null);
        setContentView(contentView);
        setWidth((int) (AutoSizeUtils.dp2px(Utils.getContext(), 320)));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
        loadOrgs();
        loadSupplies();
    }

    /**
     * Each option pairs a display label with a request value. The collect methods send the value,
     * never the label.
     */
    private void loadTypeData() {
        typeData = new ArrayList<>();
        SelectData a = new SelectData();
        a.label = "出库";
        a.value = "0";
        SelectData b = new SelectData();
        b.label = "直发";
        b.value = "1";
        SelectData c = new SelectData();
        c.label = "直配";
        c.value = "2";
        typeData.add(a);
        typeData.add(b);
        typeData.add(c);
    }

    /**
     * The values are sent exactly as listed, joined with commas, so their order here sets the tag
     * positions that collectBillStatus indexes.
     */
    private void loadAuditData() {
        auditData = new ArrayList<>();
        SelectData a = new SelectData();
        a.label = "未审核";
        a.value = "3";
        SelectData b = new SelectData();
        b.label = "已审核";
        b.value = "4";
        SelectData c = new SelectData();
        c.label = "总部已接单";
        c.value = "5";
        SelectData d = new SelectData();
        d.label = "提交至WMS";
        d.value = "13";
        auditData.add(a);
        auditData.add(b);
        auditData.add(c);
        auditData.add(d);
    }

    /**
     * collectType parses these values with Integer.parseInt, so they must stay numeric strings.
     */
    private void loadDateData() {
        dateData = new ArrayList<>();
        SelectData a = new SelectData();
        a.label = "订货日";
        a.value = "0";
        SelectData b = new SelectData();
        b.label = "到货日";
        b.value = "1";
        dateData.add(a);
        dateData.add(b);
    }

    private void loadCheckedData() {
        checkedData = new ArrayList<>();
        SelectData a = new SelectData();
        a.label = "未处理";
        a.value = "0";
        SelectData b = new SelectData();
        b.label = "已处理";
        b.value = "1";
        checkedData.add(a);
        checkedData.add(b);
    }

    /**
     * Loads the house list for the current group and org. houseAdapter exists only after this
     * succeeds; reset skips it until then.
     */
    private void loadOrgs() {
        // Both ids come from the stored user configuration and go into the request as strings.
        OrgReq req = new OrgReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDistributionID(String.valueOf(UserConfig.getOrgID()));
        Call<HttpResult<HttpRecords<OrgResp>>> call = RetrofitServiceFactory.create(APIReportService.class).queryOrgMessageOrg(req, UserConfig.accessToken());
        // Each of the two constructor loads shows the shared loading indicator and hides it when
        // its own callback runs, whether it succeeds or fails.
        activity.showLoading();
        call.enqueue(new ReportCallback<HttpRecords<OrgResp>>() {
            @Override
            public void onError(UseCaseException e) {
                if (activity.isActive()) {
                    activity.hideLoading();
                    activity.showDialog(e);
                }
            }

            @Override
            public void onSuccess(HttpResult<HttpRecords<OrgResp>> data) {
                // Nothing is touched once the activity is no longer active, so a late response
                // does not update a closed screen.
                if (activity.isActive()) {
                    activity.hideLoading();
                    // A response without a body leaves houseAdapter null and the house group
                    // empty.
                    if (data != null && data.getData() != null) {
                        houseAdapter = new TagFlowAdapter(activity, data.getData().getRecords());
                        houseFlow.setAdapter(houseAdapter);
                    }
                }
            }
        });
    }

    private void loadSupplies() {
        SupplyReq req = new SupplyReq();
        // Requests active records of org types 1, 4 and 14 with authority 1 for the current group;
        // the loop below splits the response by supplier type.
        req.setIsActive(1);
        req.setOrgType("1,4,14");
        req.setAuthority("1");
        req.setGroupID(UserConfig.getGroupID());
        Call<HttpResult<HttpRecords<ShopSupply>>> call = RetrofitServiceFactory.create(APIReportService.class).querySupAndOrgDemand(req, UserConfig.accessToken());
        activity.showLoading();
        call.enqueue(new ReportCallback<HttpRecords<ShopSupply>>() {
            @Override
            public void onError(UseCaseException e) {
                if (activity.isActive()) {
                    activity.hideLoading();
                    activity.showDialog(e);
                }
            }

            @Override
            public void onSuccess(HttpResult<HttpRecords<ShopSupply>> data) {
                if (activity.isActive()) {
                    if (data == null || data.getData() == null) {
                        activity.hideLoading();
                        return;
                    }
                    activity.hideLoading();
                    List<ShopSupply> temp;
                    // Sorts each record into one of three lists by supplier type: 4 goes to
                    // distribution, 1 or 14 to shops and 24 to suppliers. Records of any other
                    // type are dropped.
                    for (ShopSupply supply : data.getData().getRecords()) {
                        if (supply.getSupplierType() == 4) {
                            temp = distributionSupplies;
                        } else if (supply.getSupplierType() == 14 || supply.getSupplierType() == 1) {
                            temp = shopSupplies;
                        } else if (supply.getSupplierType() == 24) {
                            temp = supplierSupplies;
                        } else {
                            continue;
                        }
                        temp.add(supply);
                    }
                    // The three adapters are built only on a successful response. Collection
                    // depends on them existing; reset skips them until then.
                    distributionAdapter = new SupplierAdapter(activity, distributionSupplies);
                    distributionFlow.setAdapter(distributionAdapter);
                    supplierAdapter = new SupplierAdapter(activity, supplierSupplies);
                    supplierFlow.setAdapter(supplierAdapter);
                    shopAdapter = new SupplierAdapter(activity, shopSupplies);
                    shopFlow.setAdapter(shopAdapter);
                }
            }
        });
    }

    private void collectNothing() {
    }

    /**
     * Joins the values of the selected type tags with commas. Tags at positions 0 and 2 give
     * "0,2", and no selection sends an empty string.
     */
    private void collectAgentRules() {
        if (CommonUitls.isCollectionEmpty(typeFlow.getSelectedList())) {
            request.setAgentRules("");
        } else {
            StringJoiner sj = new StringJoiner(",");
            for (Integer selectPos : typeFlow.getSelectedList()) {
                sj.add(typeAdapter.getItem(selectPos).value);
            }
            request.setAgentRules(sj.toString());
        }
    }

    /**
     * Date kind holds one value: the loop keeps the last selected value, and with no selection it
     * stays "0" before being parsed to an int.
     */
    private void collectType() {
        String type = "0";
        for (Integer selectPos : dateFlow.getSelectedList()) {
            type = dateAdapter.getItem(selectPos).value;
        }
        request.setType(Integer.parseInt(type));
    }

    /**
     * Sends the org ids of the selected house records, joined with commas. Positions index
     * houseAdapter's record list, and no selection sends an empty string.
     */
    private void collectHouseIds() {
        if (CommonUitls.isCollectionEmpty(houseFlow.getSelectedList())) {
            request.setHouseIDs("");
        } else {
            StringJoiner sj = new StringJoiner(",");
            for (Integer selectPos : houseFlow.getSelectedList()) {
                sj.add(houseAdapter.getItem(selectPos).getOrgID());
            }
            request.setHouseIDs(sj.toString());
        }
    }

    /**
     * Joins the selected audit values with commas. Selecting the first and last tags gives "3,13".
     */
    private void collectBillStatus() {
        if (CommonUitls.isCollectionEmpty(auditFlow.getSelectedList())) {
            request.setBillStatus("");
        } else {
            StringJoiner sj = new StringJoiner(",");
            for (Integer selectPos : auditFlow.getSelectedList()) {
                sj.add(auditAdapter.getItem(selectPos).value);
            }
            request.setBillStatus(sj.toString());
        }
    }

    /**
     * With no selection the processed state is sent as an empty string; with several selected, the
     * last one wins.
     */
    private void collectIsChecked() {
        String value = "";
        for (Integer selectPos : checkedFlow.getSelectedList()) {
            value = dateAdapter.getItem(selectPos).value;
        }
        request.setIsChecked(value);
    }

    /**
     * Distribution and supplier selections share one comma list that is sent as supplier ids. Each
     * selected position reads from the adapter of its own group.
     */
    private void collectSupplierIds() {
        StringJoiner joiner = new StringJoiner(",");
        if (!CommonUitls.isCollectionEmpty(distributionFlow.getSelectedList())) {
            for (Integer selectPos : distributionFlow.getSelectedList()) {
                joiner.add(String.valueOf(distributionAdapter.getItem(selectPos).getSupplierID()));
            }
        }
        if (!CommonUitls.isCollectionEmpty(supplierFlow.getSelectedList())) {
            for (Integer selectPos : supplierFlow.getSelectedList()) {
                joiner.add(String.valueOf(supplierAdapter.getItem(selectPos).getSupplierID()));
            }
        }

        // Shop selections go into a separate list that is sent as allot ids. For example, shops at
        // positions 0 and 1 with supplier ids 7 and 9 give "7,9". A group with nothing selected
        // adds nothing, and an empty result is sent as an empty string.
        StringJoiner stringJoiner2 = new StringJoiner(",");
        if (!CommonUitls.isCollectionEmpty(shopFlow.getSelectedList())) {
            for (Integer selectPos : shopFlow.getSelectedList()) {
                stringJoiner2.add(String.valueOf(shopAdapter.getItem(selectPos).getSupplierID()));
            }
        }
        if (TextUtils.isEmpty(stringJoiner2.toString())) {
            request.setAllotIDs("");
        } else {
            request.setAllotIDs(stringJoiner2.toString());
        }
        if (TextUtils.isEmpty(joiner.toString())) {
            request.setSupplierIDs("");
        } else {
            Log.e("http", "joiner:" + joiner.toString());
            request.setSupplierIDs(joiner.toString());
        }
    }

    /**
     * Looks up all eight flow layouts and routes both buttons to onClick, then builds the fixed
     * adapters. Each adapter gets its preselection ids before setAdapter, so setSelected sees them
     * when the tags are created. The date group starts with "0" preselected and the other fixed
     * groups with none.
     */
    private void initView() {
        houseFlow = (TagFlowLayout) contentView.findViewById(R.id.flowlayout_house);
        dateFlow = (TagFlowLayout) contentView.findViewById(R.id.flowlayout_date);
        typeFlow = (TagFlowLayout) contentView.findViewById(R.id.flowlayout_type);
        auditFlow = (TagFlowLayout) contentView.findViewById(R.id.flowlayout_audit_status);
        checkedFlow = (TagFlowLayout) contentView.findViewById(R.id.flowlayout_checked);
        distributionFlow = (TagFlowLayout) contentView.findViewById(R.id.flowlayout_distribution);
        supplierFlow = (TagFlowLayout) contentView.findViewById(R.id.flowlayout_supplier);
        shopFlow = (TagFlowLayout) contentView.findViewById(R.id.flowlayout_shop);
        contentView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        contentView.findViewById(R.id.txt_ok_select).setOnClickListener(this);

        loadDateData();
        dateAdapter = new SelectAdapter(activity, dateData);
        dateAdapter.setSelectedIDs("0");
        dateFlow.setAdapter(dateAdapter);
        dateAdapter.notifyDataChanged();

        loadTypeData();
        typeAdapter = new SelectAdapter(activity, typeData);
        typeAdapter.setSelectedIDs("");
        typeFlow.setAdapter(typeAdapter);
        typeAdapter.notifyDataChanged();

        loadTypeData();
        typeAdapter = new SelectAdapter(activity, typeData);
        typeAdapter.setSelectedIDs("");
        typeFlow.setAdapter(typeAdapter);
        typeAdapter.notifyDataChanged();

        loadAuditData();
        auditAdapter = new SelectAdapter(activity, auditData);
        auditAdapter.setSelectedIDs("");
        auditFlow.setAdapter(auditAdapter);
        auditAdapter.notifyDataChanged();

        loadCheckedData();
        checkedAdapter = new SelectAdapter(activity, checkedData);
        checkedAdapter.setSelectedIDs("");
        checkedFlow.setAdapter(checkedAdapter);
        checkedAdapter.notifyDataChanged();
    }

    /**
     * Puts the request's filter fields back to their defaults and clears each adapter's
     * preselection, then notifies each adapter so the tags redraw. Date goes back to "0" and every
     * other group to no selection. The house and supplier adapters are skipped while their loads
     * have not yet created them.
     */
    private void reset() {
        request.setAgentRules("");
        request.setType(0);
        request.setHouseIDs("");
        request.setBillStatus("");
        request.setIsChecked("");
        request.setSupplierIDs("");
        typeAdapter.setSelectedIDs("");
        typeAdapter.notifyDataChanged();
        dateAdapter.setSelectedIDs("0");
        dateAdapter.notifyDataChanged();
        if (houseAdapter != null) {
            houseAdapter.setSelectedIDs("");
            houseAdapter.notifyDataChanged();
        }
        auditAdapter.setSelectedIDs("");
        auditAdapter.notifyDataChanged();
        checkedAdapter.setSelectedIDs("");
        checkedAdapter.notifyDataChanged();
        if (distributionAdapter != null && supplierAdapter != null && shopAdapter != null) {
            distributionAdapter.setSelectedIDs("");
            distributionAdapter.notifyDataChanged();
            supplierAdapter.setSelectedIDs("");
            supplierAdapter.notifyDataChanged();
            shopAdapter.setSelectedIDs("");
            shopAdapter.notifyDataChanged();
        }
    }

    /**
     * Keeps the caller's object; reset and confirm change this same instance.
     */
    public void setRequest(DistPurchaseGroupReq request) {
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        // Reset leaves the window open. Confirm dismisses it whether or not a listener is set.
        if (v.getId() == R.id.txt_reset_select) {
            reset();
        } else if (v.getId() == R.id.txt_ok_select) {
            // The collect methods run only when a listener is set; each one writes its own request
            // fields from the current selections.
            if (listener != null) {
                collectHouseIds();
                collectType();
                collectAgentRules();
                collectBillStatus();
                collectIsChecked();
                collectSupplierIds();
                collectNothing();
                listener.onSelected(request);
            }
            dismiss();
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Tag adapter for house records: each tag shows the org name, and preselection matches on org
     * id.
     */
    private static class TagFlowAdapter extends TagAdapter<OrgResp> {

        private String selectedIds;

        private LayoutInflater inflater;

        TagFlowAdapter(Context context, List<OrgResp> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, OrgResp o) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tv.setText(o.getOrgName());
            return tv;
        }

        public void setSelectedIDs(String ids) {
            this.selectedIds = ids;
        }

        @Override
        public boolean setSelected(int position, OrgResp o) {
            // An id list as long as the item count preselects nothing.
            if (selectedIds != null) {
                // With three items, "a,b,c" counts as a full list and preselects nothing. An empty
                // string splits into one element, so with a single item it also preselects
                // nothing.
                String[] ids = selectedIds.split(",");
                if (ids.length == getCount()) {
                    return false;
                }
            }
            // Otherwise preselect the items whose id occurs in the list.
            return selectedIds != null && selectedIds.contains(String.valueOf(o.getOrgID()));
        }
    }

    /**
     * Holds one fixed option: the tag shows label, and the request receives value.
     */
    private class SelectData {
        public String label;
        public String value;
    }

    /**
     * Tag adapter for the locally built option groups: each tag shows label, and preselection
     * matches on value.
     */
    private static class SelectAdapter extends TagAdapter<SelectData> {

        private String selectedIds;

        private LayoutInflater inflater;

        SelectAdapter(Context context, List<SelectData> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, SelectData o) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tv.setText(o.label);
            return tv;
        }

        public void setSelectedIDs(String ids) {
            this.selectedIds = ids;
        }

        @Override
        public boolean setSelected(int position, SelectData o) {
            // An id list as long as the item count preselects nothing.
            if (selectedIds != null) {
                String[] ids = selectedIds.split(",");
                if (ids.length == getCount()) {
                    return false;
                }
            }
            // Otherwise preselect the items whose id occurs in the list.
            return selectedIds != null && selectedIds.contains(String.valueOf(o.value));
        }
    }

    /**
     * Tag adapter for the three supplier groups: each tag shows the supplier name, and
     * preselection matches on supplier id.
     */
    private static class SupplierAdapter extends TagAdapter<ShopSupply> {

        private String selectedIds;

        private LayoutInflater inflater;

        SupplierAdapter(Context context, List<ShopSupply> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, ShopSupply o) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tv.setText(o.getSupplierName());
            return tv;
        }

        public void setSelectedIDs(String ids) {
            this.selectedIds = ids;
        }

        @Override
        public boolean setSelected(int position, ShopSupply o) {
            // An id list as long as the item count preselects nothing.
            if (selectedIds != null) {
                String[] ids = selectedIds.split(",");
                if (ids.length == getCount()) {
                    return false;
                }
            }
            // Otherwise preselect the items whose id occurs in the list.
            return selectedIds != null && selectedIds.contains(String.valueOf(o.getSupplierID()));
        }
    }

    /**
     * Receives the same request object after the collect methods have filled it from the current
     * selections.
     */
    public interface OnSelectedListener {
        void onSelected(DistPurchaseGroupReq request);
    }
}
