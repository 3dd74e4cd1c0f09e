/*
 * Shows the templates loaded by the presenter as a checkable list. On confirm, it sends the IDs of
 * the checked ones, together with the supplier IDs from the launching intent, back to the
 * presenter. The activity creates the presenter, asks it to load, and renders the result through
 * showTemplates. TemplateAdapter keeps check state on the PurchaseTemplate objects themselves and
 * decides for each row whether its checkbox may be used. A select-all box and the per-row listener
 * keep each other in step.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.template;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VoucherTemplateListActivity extends BaseLoadActivity implements
    VoucherTemplateListContract.IVoucherTemplateListView, View.OnClickListener {

  private ListView listView;
  private TemplateAdapter adapter;
  private FrameLayout checkBoxContainer;
  private CheckBox allCheckBox;
  VoucherTemplateListContract.IVoucherTemplateListPresenter presenter;
  private String supplierIds;

  @Override
  public void close() {
    finish();
  }

  @Override
  public void showTemplates(List<PurchaseTemplate> purchaseTemplates) {
    adapter.refresh(purchaseTemplates);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btn_ok) {
      confirmSelection();
    } else if (v.getId() == R.id.btn_left) {
      close();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_voucher_template_list);
    // May be null when the extra is absent. It is passed unchanged to submitTemplates.
    supplierIds = getIntent().getStringExtra("SUPPLIER_IDS");
    presenter = new VoucherTemplateListPresenter(this);
    initToolbar();
    initView();
    initData();
  }

  private void initData() {
    presenter.loadTemplates();
  }

  private void initToolbar() {
    Toolbar toolbar = findView(R.id.toolbar);
    toolbar.setTitle("单据模板");
    toolbar.showLeft(this);
  }

  private void initView() {
    setOnClickListener(R.id.btn_ok, this);
    listView = findView(R.id.list_view);
    listView.setEmptyView(findViewById(R.id.empty));
    // Starts with no data. getCount treats the null list as zero rows until showTemplates supplies
    // one.
    adapter = new TemplateAdapter(this, R.layout.item_check, null);
    // Each row change updates the model first. It then recomputes the select-all box from the full
    // list, so the box stays checked only while every row is.
    adapter.setChangeListener((template, isChecked) -> {
      adapter.setTemplateChecked(template, isChecked);
      allCheckBox.setChecked(adapter.isAllChecked());
      return;
    });
    listView.setAdapter(adapter);
    checkBoxContainer = findView(R.id.fl_box);
    allCheckBox = findView(R.id.all_check);
    // Tapping the container flips the select-all box and writes the new state into every template.
    checkBoxContainer.setOnClickListener(v -> {
      boolean newValue;
      newValue = !allCheckBox.isChecked();
      allCheckBox.setChecked(newValue);
      adapter.setAllChecked(newValue);
    });
  }

  private void confirmSelection() {
    TemplateAdapter adapter = this.adapter;
    // A null adapter or no checked rows shows a toast and sends nothing.
    if (adapter == null || CommonUitls.isEmpty(adapter.getCheckedTemplates())) {
      showToast("您还没有选择任何模板");
      return;
    }
    List<PurchaseTemplate> purchaseTemplates = adapter.getCheckedTemplates();
    // Template IDs are joined with commas, so checked templates 12 and 34 become "12,34".
    StringJoiner sj = new StringJoiner(",");
    for (PurchaseTemplate template : purchaseTemplates) {
      sj.add(String.valueOf(template.getTemplateID()));
    }
    presenter.submitTemplates(sj.toString(), supplierIds);
  }

  private static class TemplateAdapter extends CommonAdapter<PurchaseTemplate> {

    private VoucherTemplateListActivity.OnItemChangeListener changeListener;
    /**
     * The template checked most recently, used to uncheck it when single selection applies. It is
     * cleared when a row is unchecked.
     */
    private PurchaseTemplate lastChecked;
    private String arrivalDate;

    private String orderedFlag;

    private String templateId;

    private String supplierIds;

    TemplateAdapter(Context context, int layoutId, List<PurchaseTemplate> mDatas) {
      super(context, layoutId, mDatas);
    }

    public void setChangeListener(
        VoucherTemplateListActivity.OnItemChangeListener changeListener) {
      this.changeListener = changeListener;
    }

    /**
     * An empty or null list counts as not all checked, so the select-all box turns off when there
     * are no rows.
     */
    public boolean isAllChecked() {
      if (CommonUitls.isEmpty(mDatas)) {
        return false;
      }
      for (PurchaseTemplate bean : mDatas) {
        if (!bean.isChecked()) {
          return false;
        }
      }
      return true;
    }

    public int getCount() {
      return mDatas == null ? 0 : mDatas.size();
    }

    void refresh(List<PurchaseTemplate> datas) {
      this.mDatas = datas;
      notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, PurchaseTemplate template, int position) {
      CheckBox checkBox = holder.getView(R.id.check_box);
      // Rows are recycled, so the old listener is removed before setChecked. Otherwise, restoring
      // this template's state would fire the callback for the template the view showed before.
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setText(template.getTemplateName());
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setChecked(template.isChecked());
      checkBox.setEnabled(isSelectable(template));
      checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (changeListener != null) {
          changeListener.onItemChanged(template, isChecked);
        }
      });
    }

    /**
     * The rules below only apply in single-goods mode (orderedFlag "1" or the convenient router
     * on); otherwise every row is enabled. In that mode, when delivery scheduling or supplier bill
     * control applies, a row is enabled only if its arrival date equals arrivalDate (when that is
     * set) and also equals the arrival date of each checked row. For example, with a checked row
     * arriving on day A, a row arriving on day B is disabled. Finally, in template-only mode with
     * templateId set, only the template with that ID stays enabled.
     */
    private boolean isSelectable(PurchaseTemplate template) {
      boolean selectable;
      boolean useSingleGoods = TextUtils.equals("1", orderedFlag) || UserConfig
          .isOpenConvenientRouter();
      if (!useSingleGoods) {
        return true;
      }
      boolean isSelect = UserConfig.isDeliverySchedule() || (BillControlManager.isBillControlOpen()
          && BillControlManager.isControlSupplier(supplierIds));
      selectable = !isSelect;
      if (isSelect) {
        if (!TextUtils.isEmpty(arrivalDate)) {
          selectable = TextUtils.equals(arrivalDate, template.getArrivalDate());
        } else {
          selectable = true;
        }
        if (!(mDatas == null || !selectable)) {//  后选的需要和先选的arriveDate一致
          for (PurchaseTemplate data : mDatas) {
            if (data.isChecked()) {
              if (!TextUtils
                  .equals(data.getArrivalDate(),
                      template.getArrivalDate())) {
                selectable = false;
                break;
              }
            }
          }
        }
      }
      if (UserConfig.isPurchaseTemplateOnly() && !TextUtils.isEmpty(templateId)) {
        // 只允许使用一套单据模版
        if (selectable) {
          selectable = TextUtils.equals(templateId, String.valueOf(template.getTemplateID()));
        }
      }
      return selectable;
    }

    /**
     * In template-only, single-goods mode, checking a row unchecks the previously checked one, so
     * this path leaves at most one checked. The list is then redrawn so every row's enabled state
     * is recomputed.
     */
    public void setTemplateChecked(PurchaseTemplate template, boolean isChecked) {
      template.setChecked(isChecked);
      if (UserConfig.isPurchaseTemplateOnly()) {
        if (TextUtils.equals("1", orderedFlag) || UserConfig.isOpenConvenientRouter()) {
          if (isChecked) {
            if (lastChecked != null) {
              lastChecked.setChecked(false);
            }
          }
        }
      }
      notifyDataSetChanged();
      lastChecked = isChecked ? template : null;
    }

    /**
     * Returns a new list in display order. It is empty, never null, when nothing is checked.
     */
    public List<PurchaseTemplate> getCheckedTemplates() {
      List<PurchaseTemplate> selected = new ArrayList<>();
      if (mDatas != null) {
        for (PurchaseTemplate data : mDatas) {
          if (data.isChecked()) {
            selected.add(data);
          }
        }
      }
      return selected;
    }

    void setAllChecked(boolean checked) {
      if (CommonUitls.isEmpty(mDatas)) {
        return;
      }
      for (PurchaseTemplate template : mDatas) {
        template.setChecked(checked);
      }
      notifyDataSetChanged();
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder, View itemView) {
    }
  }

  interface OnItemChangeListener {

    void onItemChanged(PurchaseTemplate template, boolean isChecked);
  }
}
