/*
 * Lists a supplier's purchase templates and lets the user check some and confirm them. start packs
 * supplier and bill fields into the intent; onCreate reads them, builds the list and adapter, then
 * creates the presenter, registers itself and asks it to load. The presenter sends results back
 * through showTemplates and ends the screen through close. TemplateAdapter decides for each row
 * whether its checkbox may be changed, and the select-all box is hidden under the same
 * configuration switches that limit which templates may be combined.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@PageName("采购单模板")
public class PurTemplateActivity extends BaseLoadActivity implements PurTemplateContract.IPurchaseTemplateView, View.OnClickListener {

    protected static final String TAG = "PurTemplateActivity";
    private PurTemplateContract.IPurchaseTemplatePresenter presenter;
    private ListView listView;
    private TemplateAdapter adapter;
    private String billCategory;
    private String supplierType;
    private String arrivalDate;
    private String estimateTime;
    private String templateId;
    private CheckBox allCheckBox;
    private String billDate;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, long supplierId, String supplierName, String supplierType, String billDate, String arrivalDate, String templateId, String billCategory, String estimateTime) {
        Intent intent = new Intent(context, PurTemplateActivity.class);
        intent.putExtra("SUPPLIER_ID", supplierId);
        intent.putExtra("SUPPLIER_NAME", supplierName);
        intent.putExtra("SUPPLIER_TYPE", supplierType);
        intent.putExtra("BILL_DATE", billDate);
        intent.putExtra("ARRIVAL_DATE", arrivalDate);
        intent.putExtra("templateID", templateId);
        intent.putExtra("billCategory", billCategory);
        intent.putExtra("estimateTime", estimateTime);
        context.startActivity(intent);
    }

    private void initView() {
        setOnClickListener(R.id.btn_ok, this);
        listView = (ListView) findView(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));
        // The adapter starts with no data; getCount treats a null list as empty until
        // showTemplates calls refresh.
        adapter = new TemplateAdapter(this, null, billCategory, supplierType, arrivalDate, estimateTime, templateId);
        // allCheckBox is assigned further down, but this listener only fires on a user tap after
        // initView has finished, so the field is set by then.
        adapter.setOnItemChangeListener((item, checked) -> {
            adapter.setTemplateChecked(item, checked);
            allCheckBox.setChecked(adapter.isAllChecked());
        });
        listView.setAdapter(adapter);
        allCheckBox = (CheckBox) findView(R.id.all_check);
        // Same rule as the adapter's convenientRouter flag: supplier type "1" or the global
        // switch.
        boolean isOpenUnion = TextUtils.equals("1", supplierType)
                || UserConfig.isOpenConvenientRouter();
        allCheckBox.setEnabled((!((UserConfig.isPurchaseTemplateOnly() || UserConfig.isZhouHeiYa()) && isOpenUnion)
                && !(BillControlManager.isOrderControlled() && BillControlManager.needsBillControl(billCategory) && isOpenUnion)
                && !(UserConfig.isDeliverySchedule() && isOpenUnion)));
        allCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // An uncheck clears rows only when every row was checked. When the user unchecks one
            // of three checked rows, the row listener sets this box to false, isAllChecked is
            // already false, and the other two rows stay checked.
            if (isChecked || adapter.isAllChecked()) adapter.checkAll(isChecked);
        });
        allCheckBox.setVisibility(allCheckBox.isEnabled() ? View.VISIBLE : View.GONE);
    }

    private void submitSelected() {
        // Guards against confirming before any template has been checked.
        if (adapter == null || CommonUitls.isCollectionEmpty(adapter.getCheckedTemplates())) {
            showToast("您还没有选择任何模板");
            return;
        }
        presenter.selectTemplates(adapter.getCheckedTemplates());
    }

    @Override
    public void showTemplates(List<PurchaseTemplate> list) {
        adapter.refresh(list);
    }

    @Override
    public void close() {
        finish();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("采购单模板");
        toolbar.showLeft(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_template);
        String supplierName = getIntent().getStringExtra("SUPPLIER_NAME");
        supplierType = getIntent().getStringExtra("SUPPLIER_TYPE");
        arrivalDate = getIntent().getStringExtra("ARRIVAL_DATE");
        billCategory = getIntent().getStringExtra("billCategory");
        long supplierId = getIntent().getLongExtra("SUPPLIER_ID", 0);
        String type = getIntent().getStringExtra("TYPE");
        templateId = getIntent().getStringExtra("templateID");
        billDate = getIntent().getStringExtra("BILL_DATE");
        estimateTime = getIntent().getStringExtra("estimateTime");

        initToolbar();
        initView();
        // The presenter is created after initView, so the adapter exists when the presenter calls
        // showTemplates.
        presenter = PurTemplatePresenter.newInstance(type, billCategory);
        presenter.register(this);
        presenter.load(supplierId, supplierName, supplierType);
        presenter.setBillDate(billDate);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter act each time the screen comes to the front, not only on creation.
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) submitSelected();
        else if (v.getId() == R.id.btn_left) close();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    /**
     * Adapter for the template rows. The check state lives on each PurchaseTemplate, and the
     * per-row enabled state is recomputed on every bind from the configuration flags and the other
     * checked rows.
     */
    private static class TemplateAdapter extends CommonAdapter<PurchaseTemplate> {
        private OnItemChangeListener changeListener;
        private String billCategory;
        private String supplierType;
        private String arrivalDate;
        private String estimateTime;
        private String templateId;
        private PurchaseTemplate lastChecked;
        private boolean convenientRouter;
        private boolean estimateTimeEnabled;
        private boolean deliverySchedule;
        private boolean billControl;
        private boolean purchaseTemplateOnly;

        TemplateAdapter(Context context, List<PurchaseTemplate> datas, String billCategory, String supplierType, String arrivalDate, String estimateTime, String templateId) {
            super(context, R.layout.item_check, datas);
            this.billCategory = billCategory;
            this.supplierType = supplierType;
            this.arrivalDate = arrivalDate;
            this.estimateTime = estimateTime;
            this.templateId = templateId;
            // The configuration flags are captured once here, while setTemplateChecked reads
            // UserConfig again on each call.
            this.convenientRouter = TextUtils.equals("1", supplierType) || UserConfig.isOpenConvenientRouter();
            this.estimateTimeEnabled = UserConfig.isOpenBillControlEstimateTime();
            this.deliverySchedule = UserConfig.isDeliverySchedule();
            this.billControl = BillControlManager.needsBillControl(billCategory);
            this.purchaseTemplateOnly = UserConfig.isPurchaseTemplateOnly() || UserConfig.isZhouHeiYa();
        }

        /**
         * Without convenientRouter every row is selectable. Under delivery schedule or bill
         * control, a row must match the screen's arrival date when one is given, the estimate time
         * when that check applies, and the arrival (and estimate) time of every already-checked
         * row. When a template ID is given in template-only mode, only that template stays
         * selectable.
         */
        private boolean isSelectable(PurchaseTemplate template) {
            if (!convenientRouter) return true;
            if (deliverySchedule || billControl) {
                boolean out = true;
                boolean ct = true;
                boolean mt = true;
                boolean tt = true;
                if (!TextUtils.isEmpty(arrivalDate))
                    ct = TextUtils.equals(arrivalDate, template.getArrivalDate());

                if (ct) {
                    if (!TextUtils.isEmpty(estimateTime) && estimateTimeEnabled && billControl)
                        mt = TextUtils.equals(estimateTime, template.getEstimateTime());
                    // The loop stops at the first checked row that differs, leaving tt false.
                    // Example: a checked row due on one date disables every row due on another
                    // date.
                    if (mt && mDatas != null) {
                        // a template may only be combined with checked ones of the same arrival (and estimate) time
                        for (PurchaseTemplate t : mDatas) {
                            if (t.isChecked()) {
                                tt = TextUtils.equals(t.getArrivalDate(), template.getArrivalDate());
                                if (tt && billControl && estimateTimeEnabled)
                                    tt = TextUtils.equals(t.getEstimateTime(), template.getEstimateTime());
                                if (!tt) {
                                    break;
                                }
                            }
                        }
                    }
                    // A row that failed the arrival-date check skips the other checks and is
                    // disabled.
                    out = mt && tt;
                } else {
                    out = false;
                }

                if (out && !TextUtils.isEmpty(templateId) && purchaseTemplateOnly) {
                    out = TextUtils.equals(templateId, String.valueOf(template.getTemplateID()));
                }

                return out;
            }

            // Without delivery schedule or bill control, only the fixed-template rule can disable
            // a row.
            if (!TextUtils.isEmpty(templateId) && purchaseTemplateOnly) {
                return TextUtils.equals(templateId, String.valueOf(template.getTemplateID()));
            }

            return true;
        }

        public List<PurchaseTemplate> getCheckedTemplates() {
            List<PurchaseTemplate> out = new ArrayList<>();
            if (mDatas != null) {
                for (PurchaseTemplate t : mDatas) {
                    if (t.isChecked())
                        out.add(t);
                }
            }
            return out;
        }

        /**
         * In template-only mode with convenientRouter, checking a row unchecks the previously
         * checked one. lastChecked tracks just the most recent pick and is cleared when a row is
         * unchecked.
         */
        public void setTemplateChecked(PurchaseTemplate template, boolean checked) {
            template.setChecked(checked);
            if ((UserConfig.isPurchaseTemplateOnly() || UserConfig.isZhouHeiYa())
                    && (TextUtils.equals("1", supplierType) || UserConfig.isOpenConvenientRouter())
                    && checked) {
                if (lastChecked != null)
                    lastChecked.setChecked(false);
            }
            // A full redraw is needed because isSelectable for the other rows depends on which
            // rows are checked.
            notifyDataSetChanged();
            lastChecked = checked ? template : null;
        }

        @Override
        protected void convert(ViewHolder holder, PurchaseTemplate item, int position) {
            CheckBox checkBox = holder.getView(R.id.check_box);
            // The listener is removed before setChecked so that binding a recycled view does not
            // report a change for the row it showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setText(item.getTemplateName());
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isChecked());
            // Evaluated on each bind, so rows enable and disable as other rows are checked.
            checkBox.setEnabled(isSelectable(item));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (changeListener != null) changeListener.onItemChanged(item, isChecked);
            });
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {

        }

        void refresh(List<PurchaseTemplate> datas) {
            // Replaces the list reference; check state comes from the templates themselves.
            this.mDatas = datas;
            notifyDataSetChanged();
        }

        void checkAll(boolean checked) {
            // An empty or null list is left alone.
            if (CommonUitls.isCollectionEmpty(mDatas)) return;
            for (PurchaseTemplate t : mDatas) {
                t.setChecked(checked);
            }
            notifyDataSetChanged();
        }

        public boolean isAllChecked() {
            // An empty list counts as not all checked, so select-all is not shown checked when
            // there are no templates.
            if (CommonUitls.isCollectionEmpty(mDatas)) return false;
            for (PurchaseTemplate t : mDatas) {
                if (!t.isChecked()) return false;
            }
            return true;
        }

        @Override
        public int getCount() {
            // Null-safe because the adapter is built with a null list before the first load.
            return mDatas == null ? 0 : mDatas.size();
        }

        public void setOnItemChangeListener(OnItemChangeListener changeListener) {
            this.changeListener = changeListener;
        }
    }

    /**
     * Callback for a single row's checkbox, reporting the template and its new state.
     */
    interface OnItemChangeListener {
        void onItemChanged(PurchaseTemplate t, boolean isChecked);
    }

}
