/*
 * Screen for starting a stock count. The user picks template or temporary mode, a date and a
 * warehouse, and in template mode one template, then taps save-and-start. It is the view for
 * RisTemplateInvAddPresenter, which runs the requests and calls back here. Each change of mode,
 * date or warehouse re-runs the inventory check, whose result shows or hides the pending-items tip
 * that blocks template counts. Starting checks the selections, then asks for saved temporary
 * counts, which leads either to a resume-or-cancel dialog or straight to
 * RisTemplateInvDetailActivity. A sticky FinishActivity event closes the screen.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.template.TemplateDetail;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.FinishActivity;
import com.pelvatix.supplychain.mendianbao.ris.templateinv.detail.RisTemplateInvDetailActivity;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.InvCheckBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisTemplateInvAddActivity extends BaseLoadActivity implements RisTemplateInvAddContract.IRisInventoryView {
    private RisTemplateInvAddPresenter presenter;

    private ConstraintLayout constraintTemplate;
    private ImageView imgTemplate;
    private ConstraintLayout constraintTemp;
    private ImageView imgTemp;

    /**
     * 盘点日期
     */
    private TextView dateText;

    /**
     * 盘点仓库
     */
    private TextView orgNameText;
    /**
     * Set only through selectOrg, and only for an org whose opening balance flag is "1". It stays
     * null until then, which makes startInventory refuse and loadInventoryType return without a
     * request.
     */
    private UserOrg selectedOrg;
    /**
     * Built on the first showOrgSelector call and reused afterwards.
     */
    private SingleSelectWindow<UserOrg> orgSelectWindow;

    /**
     * Its visibility is the flag startInventory reads to refuse a template count;
     * showInventoryCheckInfo sets both its text and its visibility.
     */
    private TextView checkTipText;

    /**
     * Step-four block holding the template list, visible only in template mode.
     */
    private LinearLayout linearStep4;
    private RecyclerView recyclerView;
    private ListAdapter listAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RisTemplateInvAddActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_template_inv_add);
        // Because the subscription is sticky, a FinishActivity event that was posted before this
        // point is still delivered, and the screen closes.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));
        // The presenter must exist before initView, because initView calls switchToTemplate, which
        // calls into the presenter. start then loads the template list.
        presenter = RisTemplateInvAddPresenter.newInstance(this);
        initView();
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(FinishActivity finishActivity) {
        // Removing the sticky event keeps it from closing the next screen that registers for it.
        EventBus.getDefault().removeStickyEvent(finishActivity);
        finish();
    }

    private void initView() {
        linearStep4 = findViewById(R.id.linear_step4);
        findViewById(R.id.txt_title).setOnClickListener(v -> finish());
        findViewById(R.id.txt_save_and_start).setOnClickListener(v -> startInventory());

        checkTipText = findViewById(R.id.txt_title_step3_check);

        constraintTemplate = findViewById(R.id.constraint_template);
        constraintTemplate.setOnClickListener(v -> switchToTemplate());
        imgTemplate = findViewById(R.id.img_template);
        constraintTemp = findViewById(R.id.constraint_temp);
        constraintTemp.setOnClickListener(v -> switchToTemp());
        imgTemp = findViewById(R.id.img_temp);

        // Temporary mode is offered only when this config flag is on; otherwise the visibility is
        // left as the layout sets it.
        if (UserConfig.isRisH5ToPos()) {
            constraintTemp.setVisibility(View.VISIBLE);
        }

        // This runs before dateText is looked up, so getFormattedDate returns empty text. With no
        // org chosen yet, loadInventoryType returns without a request, and selectOrg below
        // triggers the first real check.
        switchToTemplate();

        dateText = findViewById(R.id.txt_date_step2);
        dateText.setText(CalendarUtils.format(new Date(), "yyyy-MM-dd"));
        dateText.setOnClickListener(v -> showDatePicker());

        orgNameText = findViewById(R.id.txt_orgName_step3);
        orgNameText.setOnClickListener(v -> presenter.requestOrgs());

        recyclerView = findViewById(R.id.recyclerView);
        listAdapter = new ListAdapter();
        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(
                new SimpleDecoration(Color.parseColor("#eeeeee"),
                        ViewUtils.dpToPx(this, .75f)));
        // Single choice. Tapping the row that is already selected does nothing; otherwise every
        // row is cleared, the tapped one is marked, and the whole list is redrawn.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            TemplateDetail item = listAdapter.getItem(position);
            if (item == null) return;
            if (item.isSelected()) return;
            List<TemplateDetail> details = listAdapter.getData();
            if (!CommonUitls.isCollectionEmpty(details)) {
                for (TemplateDetail detail : details) {
                    detail.setSelected(false);
                }
            }
            item.setSelected(true);
            listAdapter.notifyDataSetChanged();
        });

        // Preselects the current shop as the warehouse. If the shop's opening balance is not
        // confirmed, selectOrg only shows a toast and no warehouse is chosen.
        ShopBean shopBean = UserConfig.getShop();
        if (shopBean != null) {
            UserOrg userOrg = UserOrg.createByShop(shopBean);
            selectOrg(userOrg);
        }
    }

    /**
     * Checks run in order: a warehouse must be chosen, then in template mode a template, then in
     * template mode the pending-items tip must be hidden. Temporary mode ignores the tip. Passing
     * all checks asks the presenter for saved temporary counts of the warehouse. The presenter
     * also calls this again after a successful cancel.
     */
    @Override
    public void startInventory() {
        if (selectedOrg == null) {
            showToast("请选择盘点仓库");
            return;
        }
        if (isTemplateSelected() && getSelectedTemplate() == null) {
            showToast("请选择盘点模板");
            return;
        }

        //选中模板的时候，不能盘点
        if (checkTipText.getVisibility() == View.VISIBLE && isTemplateSelected()) {
            showToast(checkTipText.getText()
                    .toString() + "，请处理完成再盘点");
            return;
        }

        presenter.loadTemporaryInventories(String.valueOf(selectedOrg.getOrgID()));
    }

    /**
     * Returns null in temporary mode or when no row is selected; otherwise returns the first
     * selected row.
     */
    private TemplateDetail getSelectedTemplate() {
        if (!isTemplateSelected()) return null;
        List<TemplateDetail> details = listAdapter.getData();
        if (!CommonUitls.isCollectionEmpty(details)) {
            for (TemplateDetail detail : details) {
                if (detail.isSelected()) {
                    return detail;
                }
            }
        }
        return null;
    }

    private boolean isTempSelected() {
        return constraintTemp.isSelected();
    }

    /**
     * The mode is held in the selected state of the two option views, not in a separate field.
     */
    private boolean isTemplateSelected() {
        return constraintTemplate.isSelected();
    }

    /**
     * Hides the template step and resets the date to today, since showDatePicker refuses changes
     * in this mode. No inventory check is requested here.
     */
    private void switchToTemp() {
        constraintTemplate.setSelected(false);
        imgTemplate.setSelected(false);
        constraintTemp.setSelected(true);
        imgTemp.setSelected(true);
        linearStep4.setVisibility(View.GONE);

        dateText.setText(CalendarUtils.format(new Date(), "yyyy-MM-dd"));
    }

    /**
     * Unlike switchToTemp, this re-runs the inventory check for the current warehouse and date,
     * which refreshes the pending-items tip that only this mode enforces.
     */
    private void switchToTemplate() {
        constraintTemplate.setSelected(true);
        imgTemplate.setSelected(true);
        constraintTemp.setSelected(false);
        imgTemp.setSelected(false);
        linearStep4.setVisibility(View.VISIBLE);
        presenter.loadInventoryType(selectedOrg, getFormattedDate(), null);
    }

    /**
     * Date as sent to the server: the yyyy-MM-dd text with its hyphens removed, giving yyyyMMdd.
     * It is empty before dateText is bound.
     */
    private String getFormattedDate() {
        return dateText != null ? dateText.getText()
                .toString()
                .replace("-", "") : "";
    }

    private void showDatePicker() {
        if (isTempSelected()) {
            showToast("临时盘点的日期只能是今天");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (datePicker, year, month, day) -> {
                    Calendar c = Calendar.getInstance();
                    c.set(year, month, day);
                    dateText.setText(CalendarUtils.format(c.getTime(), "yyyy-MM-dd"));
                    presenter.loadInventoryType(selectedOrg, getFormattedDate(), null);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN
                        && Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    super.onStop();
                }
            }
        };
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The picker opens on today and is limited to today and the day before: the maximum is
        // now, then the calendar moves back one day for the minimum.
        datePicker.setMaxDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onTemporaryInventoryFound(
            List<TemporaryInventoryBean> inventories) {
        TipsDialog.newBuilder(this)
                .setTitle("暂存盘点单")
                .setMessage("客官~您有一条暂存的盘点单，是否继续？")
                .setButton((dialog, which) -> {
                    // Only the first saved count is used. Button index 0 is the cancel button, and
                    // any other index continues the count.
                    TemporaryInventoryBean inventory = inventories.get(0);
                    if (which == 0) {
                        cancelInventory(inventory);
                    } else {
                        // A template count (checkedWay 8) saved on a day other than today goes
                        // back through the inventory check, using the screen's date and the saved
                        // inventory. showInventoryCheckInfo then either blocks it with a toast or
                        // opens it. Any other case opens it directly.
                        if (!TextUtils.equals(inventory.getInventoryDate(),
                                CalendarUtils.getDateStr(new Date()))
                                && inventory.getCheckedWay() == 8) {
                            presenter.loadInventoryType(selectedOrg, getFormattedDate(),
                                    inventory);
                        } else {
                            goToInventoryDetail(inventory);
                        }
                    }
                    dialog.dismiss();
                }, "取消上次盘点", "继续上次盘点")
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * A null inventory means a new count. It is built from the chosen warehouse and date, with
     * checkedWay 8 in template mode and 9 in temporary mode, and gets a template ID only when one
     * is chosen. selectedOrg is non-null here because this path starts from startInventory.
     */
    @Override
    public void goToInventoryDetail(TemporaryInventoryBean inventory) {
        if (inventory == null) {
            inventory = new TemporaryInventoryBean();
            inventory.setHouseName(selectedOrg.getOrgName());
            inventory.setHouseID(String.valueOf(selectedOrg.getOrgID()));
            inventory.setInventoryDate(getFormattedDate());
            int checkedWay = isTemplateSelected() ? 8 : 9;

            if (isTemplateSelected()) {
                TemplateDetail detail = getSelectedTemplate();
                if (detail != null) {
                    inventory.setTemplateID(String.valueOf(detail.getTemplateID()));
                }
            }
            inventory.setCheckedWay(checkedWay);
        }
        RisTemplateInvDetailActivity.start(this, inventory);
    }

    @Override
    public void showTemplates(List<TemplateDetail> templates) {
        listAdapter.setNewData(templates);
    }

    /**
     * Only orgs with an opening balance flag of "1" are accepted. Any other org leaves the current
     * selection unchanged and shows a toast.
     */
    private void selectOrg(UserOrg selectedOrg) {
        String isOpeningBalance = selectedOrg.getIsOpeningBalance();
        if (TextUtils.equals(isOpeningBalance, "1")) {
            this.selectedOrg = selectedOrg;
            orgNameText.setText(selectedOrg.getOrgName());
            presenter.loadInventoryType(this.selectedOrg, getFormattedDate(), null);
        } else {
            showToast("该部门没有确认过期初");
        }
    }

    /**
     * The window keeps the list it was first built with. Later calls only update the marked entry
     * and show the window under the warehouse text.
     */
    @Override
    public void showOrgSelector(List<UserOrg> orgList) {
        if (orgSelectWindow == null) {
            orgSelectWindow = new SingleSelectWindow<>(this,
                    orgList, UserOrg::getOrgName);
            orgSelectWindow.setOnSingleSelectListener(this::selectOrg);
        }
        orgSelectWindow.setSelected(selectedOrg);
        orgSelectWindow.showAsDropDownFix(orgNameText, Gravity.END);
    }

    private void cancelInventory(TemporaryInventoryBean temporaryInventoryBean) {
        // Single-shop and chain accounts need different cancel rights. Without the matching right,
        // the cancel request is not sent.
        boolean hasCancelRight = (UserConfig.isOnlyShop() && RightUtils.checkRight("mendianbao.dandianpandian.cancel"))
                || (UserConfig.isChainShop() && RightUtils.checkRight("mendianbao.pandian.cancel"));

        if (!hasCancelRight) {
            showToast("您没有取消权限");
            return;
        }

        presenter.cancelInventory(temporaryInventoryBean);
    }

    /**
     * The tip text is the day-settle description, then the count of end-day records and 条, plus a
     * note when business data exists after day-end. For example, two end-day records and no
     * business data give the description followed by 2条, and the tip is shown. A non-null
     * inventory means a saved count is being resumed: pending items show the text as a toast, and
     * no pending items open the detail screen. With a null body the tip text becomes empty and its
     * visibility is left as it was.
     */
    @Override
    public void showInventoryCheckInfo(InventoryTypeBean body,
                                       TemporaryInventoryBean inventory) {
        int checkInvoiceCount = 0;
        StringBuilder builder = new StringBuilder();
        if (body != null) {
            if (!CommonUitls.isCollectionEmpty(body.getEndDayCheckList())) {
                checkInvoiceCount = body.getEndDayCheckList()
                        .size();
            }
            builder.append(InvCheckBean.CheckType.DaySettle.getDesc())
                    .append(checkInvoiceCount)
                    .append("条");
            if (body.isBusinessDataCheckResult()) {
                builder.append(",日结之后，已产生业务数据,今天不能再盘点!");
            }

            boolean pendingItems = checkInvoiceCount != 0 || body.isBusinessDataCheckResult();
            if (pendingItems) {
                checkTipText.setVisibility(View.VISIBLE);
                setVisible(R.id.view_divider, true);
                if (inventory != null) showToast(builder.toString());
            } else {
                checkTipText.setVisibility(View.GONE);
                setVisible(R.id.view_divider, false);
                if (inventory != null) {
                    goToInventoryDetail(inventory);
                }
            }
        }
        checkTipText.setText(builder.toString());
    }

    /**
     * Each row shows the template name and marks img_category selected to match the item's flag.
     */
    private static class ListAdapter
            extends BaseQuickAdapter<TemplateDetail, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_ris_inventory_category);
        }

        @Override
        protected void convert(BaseViewHolder helper, TemplateDetail item) {
            helper.setText(R.id.txt_categoryName, item.getTemplateName())
                    .getView(R.id.img_category)
                    .setSelected(item.isSelected());
        }
    }
}
