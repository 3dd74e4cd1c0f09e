/*
 * Shared base for bill-entry fragments. It holds the header widgets for date, bill category and
 * stall, remembers the chosen org and category, and renders what the presenter sends through the
 * IBillView callbacks. The presenter must be set before onResume, which calls start on every
 * resume. The stall and category pickers are popups built on first use and reused afterwards.
 * Subclasses supply editability, refresh and bill loading, and call initViews once rootView
 * exists. After a save, showMessage receives the new bill id and either opens its detail page or
 * offers it through a dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.GridDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OrderDetailActivity;
import com.pelvatix.supplychain.mendianbao.login.LoginActivity;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.widget.OrderSuccessDialog;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.Calendar;
import java.util.List;

public abstract class BaseBillFragment extends BaseLoadFragment implements BillContract.IBillView {
    protected RelativeLayout stallView;
    protected TextView dateText;
    protected TextView orderTypeText;
    protected TextView stallNameText;
    protected UserOrg selectedOrg;
    protected QueryDictionaryRes.Dictionary selectedDictionary;
    protected SingleSelectWindow<UserOrg> orgSelectWindow;
    protected SingleSelectWindow<QueryDictionaryRes.Dictionary> dictionarySelectWindow;
    /**
     * Set through setPresenter; onResume, the pickers and the date dialog all call into it.
     */
    private BillContract.IBaseBillPresenter presenter;

    public abstract boolean isEditable();

    public abstract void refresh();

    public abstract void loadBills();

    public void setStallName(String stallName) {
        stallNameText.setText(stallName);
    }

    public void setPresenter(BillContract.IBaseBillPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBill(Bill bill) {
        // The shown date is the bill date under delivery scheduling and the execute date
        // otherwise. Both are parsed as yyyyMMdd and displayed as yyyy.MM.dd.
        String date = UserConfig.isDeliverySchedule() ? bill.getBillDate() : bill.getBillExecuteDate();
        dateText.setText(CalendarUtils.format(CalendarUtils.parse(date, "yyyyMMdd"), "yyyy.MM.dd"));
        setText(R.id.edt_bill_remark, bill.getBillRemark());
    }

    @Override
    public void showTable(String title, String[] titleLine, List<String[]> lines) {
        // The tip repeats whatever follows the first newline of the title. A header whose first
        // column is the code column gets two equal columns; any other header gets three columns
        // weighted 1:2:3, so titleLine needs at least one entry.
        new GridDialog.Builder<String[]>(requireActivity())
                .setTitle(title)
                .setTip(title.contains("\n") ? title.substring(title.indexOf("\n") + 1) : "")
                .setTitleLine(titleLine)
                .setColumnWeight("编码".equals(titleLine[0]) ? new float[]{1, 1} : new float[]{1, 2, 3})
                .setLines(lines)
                .build().show();
    }

    @Override
    public void showBillCategory(String billCategory) {
        // Setting the category label also reloads the subclass's content through refresh.
        orderTypeText.setText(billCategory);
        refresh();
    }

    @Override
    public void showOrgs(List<UserOrg> orgs) {
        // The popup is built from the first list received. Later calls reuse it and only move its
        // selection to selectedOrg before showing it under the stall row.
        if (orgSelectWindow == null) {
            orgSelectWindow = new SingleSelectWindow<>(getActivity(), orgs, UserOrg::getOrgName);
            // Choosing a stall updates both the remembered org and the header label.
            orgSelectWindow.setOnSingleSelectListener(selectedOrg -> {
                this.selectedOrg = selectedOrg;
                setStallName(selectedOrg.getOrgName());
            });
        }
        orgSelectWindow.setSelected(selectedOrg);
        orgSelectWindow.showAsDropDownFix(stallView, Gravity.END);
    }

    @Override
    public void showMessage(String message) {
        // The message is the new bill's id. Empty messages are ignored, and a non-numeric one
        // makes Long.parseLong throw.
        if (TextUtils.isEmpty(message)) return;
        BillSource source;
        // An org type of 7 or above, except 14, marks a stall bill: type 8 gives STALL_ADD, while
        // 14 or 3 gives ADD.
        if (selectedOrg != null && selectedOrg.getOrgTypeID() >= 7
                && selectedOrg.getOrgTypeID() != 14) {
            source = BillSource.STALL_ADD;
        } else {
            source = BillSource.ADD;
        }
        // In order-only mode the detail page opens at once and this screen closes. Otherwise a
        // dialog that back presses and outside taps cannot dismiss makes the user choose the
        // detail page or the main page.
        if (UserConfig.isOnlyOrder()) {
            OrderDetailActivity.start(requireContext(), source, Long.parseLong(message));
            requireActivity().finish();
        } else {
            OrderSuccessDialog dialog = new OrderSuccessDialog(requireActivity());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnButtonClick(new OrderSuccessDialog.OnButtonClick() {
                @Override
                public void commitButtonClick() {
                    OrderDetailActivity.start(getContext(), source, Long.parseLong(message));
                    getActivity().finish();
                }

                @Override
                public void mainButtonClick() {
                    LoginActivity.openMainPage(getActivity());
                    getActivity().finish();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void showBillCategories(List<QueryDictionaryRes.Dictionary> categories) {
        // Built once, like the org popup; later calls only reselect selectedDictionary and show it
        // under the category label.
        if (dictionarySelectWindow == null) {
            dictionarySelectWindow = new SingleSelectWindow<>(getActivity(), categories, new SingleSelectWindow.ContentWarpper<QueryDictionaryRes.Dictionary>() {
                @Override
                public String getName(QueryDictionaryRes.Dictionary dictionary) {
                    return dictionary.getItemValue();
                }
            });
            dictionarySelectWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<QueryDictionaryRes.Dictionary>() {
                @Override
                public void onSelected(QueryDictionaryRes.Dictionary dictionary) {
                    selectedDictionary = dictionary;
                    // The chosen category is remembered here before the presenter is told, so
                    // reopening the popup marks it as selected.
                    presenter.selectCategory(selectedDictionary);
                }
            });
        }
        dictionarySelectWindow.setSelected(selectedDictionary);
        dictionarySelectWindow.showAsDropDownFix(orderTypeText, Gravity.END);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without stalls, the shop itself becomes the selected org, so selectedOrg is set without
        // any picker.
        if (!UserConfig.isExistStall()) {
            selectedOrg = UserOrg.createByShop(UserConfig.getShop());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, so the presenter must already be set when the fragment
        // resumes.
        presenter.start();
    }

    @Override
    public void showDialog(List<BillDetail> ds, String mark) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each goods name goes on its own line after the mark text.
        for (BillDetail d : ds) {
            stringBuilder.append("\n");
            stringBuilder.append(d.getGoodsName());
        }
        TipsDialog.newBuilder(getActivity())
                .setTitle("提示")
                .setMessage(mark + stringBuilder.toString())
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int position) {
                        dialog.dismiss();
                    }
                }, "确定").create().show();
    }

    public void initViews() {
        dateText = findView(R.id.txt_purchase_date);
        orderTypeText = findView(R.id.txt_order_type);
        // rootView must already be inflated when initViews runs.
        stallNameText = (TextView) rootView.findViewById(R.id.txt_stall_name);
        stallView = (RelativeLayout) rootView.findViewById(R.id.rlayout_stall_view);
        // Tapping the stall row logs the click, hides the keyboard and asks the presenter for
        // orgs.
        stallView.setOnClickListener(view -> { // 选择档口
            ElkLog.log(new OperationLog(TxtBillFragment.TAG, "Click："
                    + view.getContentDescription()));
            ViewUtils.hideSoftInput(view);
            presenter.loadOrgs();
        });
        // The stall row only appears for shops that have stalls.
        stallView.setVisibility(UserConfig.isExistStall() ? View.VISIBLE : View.GONE);
        dateText.setOnClickListener(view -> { // 到货日期
            ViewUtils.hideSoftInput(view);
            showDatePicker();
        });
    }

    public void showDatePicker() {
        // The picker opens on the presenter's execute date if it has one, otherwise on today.
        Calendar selectedDate = Calendar.getInstance();
        if (presenter.getExecuteDate() != null) {
            selectedDate.setTime(presenter.getExecuteDate());
        }
        // Days before the bill date cannot be picked. When the bill has no date, days before today
        // cannot be picked.
        Calendar minDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(presenter.getBill().getBillDate())) {
            minDate.setTime(CalendarUtils.parse(presenter.getBill().getBillDate(), "yyyyMMdd"));
        }
        DateDialog.newBuilder(getContext())
                .calendar(selectedDate)
                .minDate(minDate.getTimeInMillis())
                .onDateSetListener((datePicker, year, month, day) -> {
                    Calendar selected = Calendar.getInstance();
                    // The picker's zero-based month is passed unchanged, as Calendar.set also
                    // counts months from zero.
                    selected.set(year, month, day);
                    // Hands the chosen day to the presenter as a formatted date string.
                    presenter.setExecuteDate(CalendarUtils.format(selected.getTime(), "yyyMMdd"));
                })
                .create().show();
    }
}
