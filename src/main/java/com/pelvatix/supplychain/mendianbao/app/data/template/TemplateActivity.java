/*
 * Lets the user pick one or more purchase templates for a bill category and passes the chosen list
 * to the presenter. onCreate reads the category from the intent, works out whether bill control
 * applies, builds the views and registers with the presenter. onResume asks the presenter to
 * start, and the presenter delivers templates back through showTemplates. Templates appear in a
 * flat checkbox list backed by TemplateAdapter, which holds the selection and tells the all-check
 * box whether every row is checked. The confirm button sends the adapter's current selection to
 * the presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.template.TemplateDetail;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择模板
 */
@PageName("订货模板")
public class TemplateActivity extends BaseLoadActivity implements View.OnClickListener, TemplateContract.ITemplateView {

    private Context context;
    private TemplateContract.ITemplatePresenter presenter;

    private CheckBox allCheck;
    private ExpandableListView expandListView;
    private ListView listView;
    private TemplateAdapter adapter;

    private String billCategory;
    private boolean deliverySchedule;
    private int selectedIndex = -1;
    private boolean billControlEnabled;

    /**
     * Starts the screen with the category stored under the "billCategory" extra, the same key
     * onCreate reads it back from.
     */
    public static void start(Context context, String billCategory) {
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra("billCategory", billCategory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);

        billCategory = getIntent().getStringExtra("billCategory");
        deliverySchedule = UserConfig.isDeliverySchedule();
        // Worked out once per creation from the category read just above, then passed to the
        // presenter after it is registered.
        billControlEnabled = BillControlManager.needsBillControl(billCategory);
        initToolbar();
        initView();

        // The view is registered before setBillControl, and start is left to onResume, so the
        // presenter has both its view and the control flag before it loads anything.
        presenter = TemplatePresenter.create();
        presenter.register(this);
        presenter.setBillControl(billControlEnabled);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the foreground asks the presenter again; any
        // showTemplates call that follows replaces the adapter and drops the current selection.
        presenter.start();
    }

    @Override
    public void showTemplates(List<PurchaseTemplate> templates) {
        bindTemplates(templates);
    }

    private void initToolbar() {
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("模板");
        toolbar.showLeft(v -> goBack());
    }

    private void initView() {
        setOnClickListener(R.id.btn_ok, this);
        // The goods count view is hidden when delivery scheduling is on and shown otherwise.
        setVisible(R.id.goods_num, deliverySchedule ? false : true);
        expandListView = findView(R.id.expand_list_view);
        listView = findView(R.id.list_view);
        allCheck = findView(R.id.all_check);
        // The click has already toggled the box, so isChecked is the new state; before templates
        // arrive there is no adapter and the click only flips the box.
        allCheck.setOnClickListener(v -> {
            if (adapter == null) {
                return;
            }
            if (allCheck.isChecked()) {
                adapter.selectAll();
            } else {
                adapter.deselectAll();
            }
        });
    }

    private void bindTemplates(List<PurchaseTemplate> templates) {
        // Only the flat list is used: the expandable list is hidden and loses its empty view, and
        // the flat list shows empty_tips when the template list is empty.
        expandListView.setEmptyView(null);
        expandListView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setEmptyView(findView(R.id.empty_tips));
        // Each new adapter starts with an empty selection, so calling this again clears whatever
        // was checked before.
        listView.setAdapter(adapter = new TemplateAdapter(context, R.layout.item_check, templates));
        // Keeps the all-check box in step with the adapter: true after selectAll, false after
        // deselectAll, and after a single toggle true only when the selected count equals the row
        // count.
        adapter.setOnSelectChangeListener(selected -> allCheck.setChecked(selected));
    }

    @Override
    public String getBillCategory() {
        return billCategory;
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        // A one-button dialog whose only action is to dismiss itself.
        TipsDialog.newBuilder(this).setTitle("提示").setMessage(message).setButton(new TipsDialog.OnClickListener() {
            @Override
            public void onItem(TipsDialog dialog, int index) {
                dialog.dismiss();
            }
        }, "确定").create().show();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(context, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Nothing happens until the first showTemplates has created an adapter; an empty
                // selection gets a toast and never reaches the presenter.
                if (adapter == null) {
                    return;
                }
                List<PurchaseTemplate> list = adapter.getSelected();
                if (list.isEmpty()) {
                    ToastUtils.show(context, "请选择模板");
                } else {
                    presenter.selectTemplate(list);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expandable adapter with one template per group and its detail lines as children; checkbox
     * and header clicks are handed to listeners instead of being handled here.
     */
    public static class TemplateExpandAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<PurchaseTemplate> groups;
        private LayoutInflater inflater;
        private ItemCheckListener checkListener;
        private OnExpandedListener expandListener;

        public TemplateExpandAdapter(Context context, List<PurchaseTemplate> groups) {
            this.context = context;
            this.groups = groups;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public TemplateDetail getChild(int groupPosition, int childPosition) {
            // Calls getDetailList without a null check; when that list is null, getChildrenCount
            // reports 0, so no child position exists to ask for.
            return groups.get(groupPosition).getDetailList().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view;
            ViewHolder vh;
            TemplateDetail item = getChild(groupPosition, childPosition);
            // A recycled view brings its holder in its tag; only a fresh view is inflated.
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_template_child, parent, false);
                vh = new ViewHolder(context, view, parent, childPosition);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.setText(R.id.goods_name, item.getGoodsName());
            vh.setText(R.id.goods_desc, "规格：" + item.getGoodsDesc());
            vh.setText(R.id.goods_unit, "单位：" + item.getOrderUnit());
            return vh.getConvertView();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).getDetailList() == null ? 0 : groups.get(groupPosition).getDetailList().size();
        }

        @Override
        public PurchaseTemplate getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
            View view;
            ViewHolder vh;
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_template_group, parent, false);
                vh = new ViewHolder(context, view, parent, groupPosition);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            CheckBox checkBox = (CheckBox) vh.getView(R.id.box_template_name);
            // The checked state is read from the template object itself, not from any selection
            // kept in this adapter.
            checkBox.setChecked(getGroup(groupPosition).isChecked());
            checkBox.setText(getGroup(groupPosition).getTemplateName());
            // The listener is set again on every bind so the captured groupPosition matches the
            // row being shown; when it fires, the box has already toggled to its new state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkListener != null) {
                        checkListener.onItemChecked(groupPosition, checkBox.isChecked());
                    }
                }
            });
            vh.setOnClickListener(R.id.parent_group, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandListener != null) {
                        // Asks for the opposite of the expanded state this row was bound with; the
                        // listener decides whether to actually expand or collapse.
                        expandListener.onExpanded(groupPosition, !isExpanded);
                    }
                }
            });
            return vh.getConvertView();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        public void setOnExpandedListener(OnExpandedListener expandListener) {
            this.expandListener = expandListener;
        }
    }

    /**
     * Checkbox adapter that keeps the selection as template objects in the order they were picked;
     * the entry at index 0 is the reference for arrival-date limiting.
     */
    static class TemplateAdapter extends CommonAdapter<PurchaseTemplate> {

        private List<PurchaseTemplate> selectedTemplates = new ArrayList<>();
        /**
         * Read once when the adapter is built, so a later change to order control affects only
         * adapters created afterwards.
         */
        private boolean limitArrivalDate = BillControlManager.isOrderControlled();
        private OnSelectChangeListener selectListener;

        public TemplateAdapter(Context context, int layoutId, List<PurchaseTemplate> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, PurchaseTemplate item, final int position) {
            final CheckBox checkBox = holder.getView(R.id.check_box);
            // Removed first so that setChecked below does not call select when a recycled row is
            // rebound.
            checkBox.setOnCheckedChangeListener(null);
            // With arrival-date control on, once a template is selected only templates with the
            // same arrival date as the first selection stay enabled; already-checked rows with
            // another date become disabled too. A null arrival date matches only another null
            // arrival date.
            checkBox.setEnabled(selectedTemplates.isEmpty() || !limitArrivalDate || (item.getArrivalDate() == null ? selectedTemplates.get(0).getArrivalDate() == null : item.getArrivalDate().equals(selectedTemplates.get(0).getArrivalDate())));
            checkBox.setText(item.getTemplateName());
            checkBox.setChecked(selectedTemplates.contains(item));
            // Every change toggles membership by position and ignores isChecked, so the list and
            // the box stay in step through select.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> select(position));
        }

        /**
         * With arrival-date control on, only templates sharing the first selection's arrival date
         * (the first template's when nothing is selected) are selected.
         */
        public void selectAll() {
            // Example with limiting on: rows dated A, B, A and nothing selected make row 0 the
            // reference, so rows 0 and 2 are selected; if a B row was picked first, only B rows
            // are. TextUtils.equals treats two null dates as equal. The listener is told true
            // either way.
            PurchaseTemplate first = selectedTemplates.isEmpty() ? null : selectedTemplates.get(0);
            selectedTemplates.clear();
            for (PurchaseTemplate item : mDatas) {
                if (first == null) first = item;
                if (!limitArrivalDate || TextUtils.equals(item.getArrivalDate(), first.getArrivalDate())) selectedTemplates.add(item);
            }
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onSelectChanged(true);
            }
        }

        public void deselectAll() {
            selectedTemplates.clear();
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onSelectChanged(false);
            }
        }

        /**
         * Toggles the item in or out; if the first selection is removed, the next remaining one
         * becomes the date reference for convert.
         */
        public void select(int selectAt) {
            PurchaseTemplate item = getItem(selectAt);
            if (selectedTemplates.contains(item)) {
                selectedTemplates.remove(item);
            } else {
                selectedTemplates.add(item);
            }
            notifyDataSetChanged();
            if (selectListener != null) {
                // Example: with 3 rows, 2 selected reports false and selecting the third reports
                // true.
                selectListener.onSelectChanged(selectedTemplates.size() == getCount());
            }
        }

        @Override
        public int getCount() {
            return mDatas == null? 0 : mDatas.size();
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View view) {
        }

        public List<PurchaseTemplate> getSelected() {
            // Returns the live list, not a copy, so later select calls change what the caller
            // holds.
            return selectedTemplates;
        }

        public void setOnSelectChangeListener(OnSelectChangeListener selectListener) {
            this.selectListener = selectListener;
        }
    }

    interface ItemCheckListener {
        void onItemChecked(int groupPosition, boolean checked);
    }

    public interface OnExpandedListener {
        void onExpanded(int groupPosition, boolean expanded);
    }

    interface OnSelectChangeListener {
        void onSelectChanged(boolean selected);
    }

}
