/*
 * Runs the screen for creating a new purchase bill, where the user picks a supplier, an execution
 * date, a remark and goods lines. The presenter owns the bill, and this activity only draws what
 * the presenter sends back through the PurchaseView callbacks. Added, updated and deleted lines
 * arrive from other screens as sticky EventBus events, are consumed once and are handed to the
 * presenter. onCreate builds the views and registers the presenter, and onResume checks the add
 * rights before calling presenter.start. Saving goes through presenter.save, which may answer with
 * confirmSave, showConfirmList or showAddSuccess.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.util.DateUtils;
import com.pelvatix.supplychain.util.ListViewHelper;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.data.template.PurTemplateActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail.PurchaseDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddGoodsEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.update.DeletePurchaseDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdatePurchaseDetail;
import com.pelvatix.supplychain.mendianbao.util.DialogHelper;
import com.pelvatix.supplychain.mendianbao.model.PurchaseBill;
import com.pelvatix.supplychain.mendianbao.model.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.ShopSupply;
import com.pelvatix.supplychain.mendianbao.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseActivity extends BaseLoadActivity implements View.OnClickListener, PurchaseContract.PurchaseView {

    private RelativeLayout supplierLayout;
    private TextView supplierNameView;
    private RecyclerView listView;
    private PurchaseAddDetailAdapter adapter;
    /**
     * Built on first use and then reused, so the two menu entries are fixed for the activity's
     * lifetime.
     */
    private SingleSelectWindow<String> menuWindow;
    private DateWindow dateWindow;
    private PurchaseContract.PurchasePresenter presenter;
    /**
     * Built from the supplier list passed to the first showSuppliers call, and reused on every
     * later call.
     */
    private SingleSelectWindow<ShopSupply> supplierWindow;
    /**
     * The last supplier picked in the popup, used to preselect it when the popup opens again.
     */
    private ShopSupply selectedSupplier;
    private EditText remarkEdit;


    private void showGoodsNumber(int number) {
        setText(R.id.goodsnumber, "共 " + number + " 种物品");
    }

    /**
     * Wires the views only and never touches the presenter, which does not exist yet when onCreate
     * calls this. The history and save-template buttons are always hidden on this screen.
     */
    private void initViews() {
        initToolbar();
        supplierLayout = (RelativeLayout) findViewById(R.id.rlayout_supplier_view);
        supplierLayout.setOnClickListener(this);
        supplierNameView = (TextView) findViewById(R.id.txt_supplier_name);
        listView = findView(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setVisible(R.id.btn_init_read_history, false);
        setVisible(R.id.btn_savetemplate, false);
        setOnClickListener(R.id.btn_init_add, this);
        setOnClickListener(R.id.btn_init_read_template, this);
        setOnClickListener(R.id.btn_commit, this);
        setOnClickListener(R.id.purchase_date, this);
        remarkEdit = findView(R.id.bill_remark);
        remarkEdit.addTextChangedListener(new RemarkWatcher());

    }

    private void initToolbar() {
        Toolbar tool = findView(R.id.toolbar);
        tool.setTitle("添加自采订单");
        tool.showLeft(this);
        tool.showRight(R.drawable.add_two, this);
    }

    /**
     * The window and its dismiss listener are created once. Every dismissal writes the window's
     * current calendar into the presenter and the label, even when the user changed nothing.
     */
    private void showDatePicker() {
        if (dateWindow == null) {
            dateWindow = new DateWindow(this);
            dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    presenter.setExecuteDate(dateWindow.getSelectCalendar());
                    setText(R.id.purchase_date, DateUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                }
            });
        }
        // The bill keeps its date as a yyyyMMdd string, so it is parsed back into a calendar to
        // preset the picker each time it opens.
        dateWindow.setCalendar(DateUtils.parseDate(presenter.getBill().getBillExecuteDate(), "yyyyMMdd"));
        dateWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The selection is matched by the entry's label text, so renaming an entry in the list also
     * means renaming it in handleSelect, or the tap does nothing.
     */
    private void showMenuWindow() {

        if (menuWindow == null) {
            List<String> menus = new ArrayList<>();
            menus.add("选择读取模板");
            menus.add("选择添加品项");
            menuWindow = new SingleSelectWindow<>(this, menus, new SingleSelectWindow.ContentWarpper<String>() {
                @Override
                public String getName(String content) {
                    return toName(content);
                }

                public String toName(String content) {
                    return content;
                }
            });
            menuWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<String>() {
                @Override
                public void onSelected(String s) {
                    handleSelect(s);

                }

                public void handleSelect(String name) {
                    if ("选择读取模板".equals(name)) {
                        openTemplate();
                    } else if ("选择添加品项".equals(name)) {
                        openGoodsPage();
                    }
                }
            });
        }
        // Anchored to the toolbar's right icon, which is the button that opens this menu.
        menuWindow.showAsDropDownFix(this.<Toolbar>findView(R.id.toolbar).getRightView(), Gravity.END);
    }

    private void commit() {
        presenter.save();
    }

    /**
     * A supplier must be chosen first, judged by the text shown in the supplier row. Its name is
     * passed to the template screen as SUPPLIER_NAME.
     */
    private void openTemplate() {
        if (TextUtils.isEmpty(supplierNameView.getText().toString())) {
            ToastUtils.showToast(this, "供应商的名称不能为空");
        } else {
            Intent intent = new Intent(this, PurTemplateActivity.class);
            intent.putExtra("SUPPLIER_NAME", supplierNameView.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * The same supplier check as openTemplate applies. SOURCE carries this class's simple name so
     * the goods screen can tell who opened it.
     */
    private void openGoodsPage() {
        if (TextUtils.isEmpty(supplierNameView.getText().toString())) {
            ToastUtils.showToast(this, "供应商的名称不能为空");
        } else {
            Intent intent = new Intent(this, GoodsActivity.class);
            intent.putExtra("SOURCE", PurchaseActivity.class.getSimpleName());
            startActivity(new Intent(intent));
        }
    }

    /**
     * The presenter calls this when some lines lack an order quantity. The list is redrawn first
     * so each row gets its background from its isEdit flag. Button index 1 is the second label,
     * the save button; it calls presenter.savePending and then presenter.save again through
     * commit.
     */
    @Override
    public void confirmSave() {
        adapter.notifyDataSetChanged();
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage("您有品项未填写订货数量，是否保存？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int item) {
                        dialog.dismiss();
                        if (item == 1) {
                            presenter.savePending();
                            commit();
                        }

                    }
                }, "取消", "保存")
                .create().show();
    }

    @Override
    public void showBill(PurchaseBill bill) {
        supplierNameView.setText(bill.getSupplierName());
        // The stored yyyyMMdd date is shown in yyyy.MM.dd form.
        setText(R.id.purchase_date, DateUtils.formatDate(DateUtils.parseDate(bill.getBillExecuteDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        // Setting the remark text fires RemarkWatcher, so the presenter receives the same remark
        // back through updateRemark.
        setText(R.id.bill_remark, bill.getBillRemark());
    }

    /**
     * Index 1 is the confirm button. The line is removed straight from the adapter's list, which
     * is the same list object the adapter was handed in showDetails. The count and the empty or
     * filled layout are then refreshed the same way showDetails does it.
     */
    public void confirmDeleteDetail(final PurchaseDetail detail, final int position) {
        TipsDialog.newBuilder(this)
                .setMessage("您确定要删除" + detail.getGoodsName() + "吗？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int item) {
                        dialog.dismiss();
                        if (item == 1) {
                            if (adapter != null) {
                                adapter.removeDetail(position);
                                showGoodsNumber(adapter.getItemCount());
                                if (adapter.getItemCount() == 0) {
                                    setVisible(R.id.init_parent, true);
                                    setVisible(R.id.list_view, false);
                                    supplierLayout.setOnClickListener(PurchaseActivity.this);
                                    supplierLayout.setBackgroundColor(Color.WHITE);
                                } else {
                                    setVisible(R.id.init_parent, false);
                                    setVisible(R.id.list_view, true);
                                    supplierLayout.setOnClickListener(null);
                                    supplierLayout.setBackgroundColor(-526345);
                                }
                            }
                        }
                    }
                }, "取消", "确定").create().show();

    }

    /**
     * An empty id means nothing is shown. Otherwise confirming parses the id with Long.valueOf and
     * opens the bill's detail screen tagged PURCHASE_ADD, then closes this screen.
     */
    @Override
    public void showAddSuccess(final String billId) {
        if (!TextUtils.isEmpty(billId)) {
            TipsDialog.newBuilder(this)
                    .setTitle("提示")
                    .setMessage("订单添加成功，是否去审核？")
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int item) {
                            dialog.dismiss();
                            if (item == 1) {
                                Intent intent = new Intent(PurchaseActivity.this, PurchaseDetailActivity.class);
                                intent.putExtra("billID", Long.valueOf(billId));
                                intent.putExtra("fromTag", "PURCHASE_ADD");
                                startActivity(intent);
                                finish();
                            }

                        }
                    }, "取消", "确定").create().show();
        }
    }

    /**
     * The adapter is created only on the first call. Later calls swap the list in through
     * setDetails.
     */
    @Override
    public void showDetails(List<PurchaseDetail> details) {
        if (adapter == null) {
            adapter = new PurchaseAddDetailAdapter(this, details);
            adapter.setItemClickListener(new DetailGoodsOpener());
            adapter.setItemLongClickListener(new DetailLongClickHandler());
            listView.setAdapter(adapter);
        }
        // With no lines, the empty panel shows and the supplier row becomes clickable again with a
        // white background. Once lines exist, the row's click listener is removed, so the supplier
        // cannot be changed while goods are on the bill.
        if (NumberUtils.isEmpty(details)) {
            setVisible(R.id.init_parent, true);
            setVisible(R.id.list_view, false);
            supplierLayout.setOnClickListener(this);
            supplierLayout.setBackgroundColor(Color.WHITE);
        } else {
            setVisible(R.id.init_parent, false);
            setVisible(R.id.list_view, true);
            supplierLayout.setOnClickListener(null);
            supplierLayout.setBackgroundColor(-526345);
        }
        adapter.setDetails(details);
        showGoodsNumber(adapter.getItemCount());
    }

    /**
     * Shows the presenter's message followed by one line per detail, formatted as the goods name,
     * two spaces and the goods code. The single button only closes the dialog.
     */
    @Override
    public void showConfirmList(List<PurchaseDetail> details, String message) {
        StringBuilder sb = new StringBuilder();
        for (PurchaseDetail detail : details) {
            sb.append("\n").append(detail.getGoodsName()).append("  ").append(detail.getGoodsCode());
        }
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(message + sb.toString())
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int item) {
                        dialog.dismiss();

                    }
                }, "确定")
                .create().show();
    }

    /**
     * Returns null when there is no adapter yet or the list is empty. Otherwise it returns the
     * detail at index itemCount - 1.
     */
    @Override
    public PurchaseDetail getLastDetail() {
        return adapter != null && adapter.getItemCount() - 1 >= 0 ?
                adapter.getDetail(adapter.getItemCount() - 1) : null;
    }

    /**
     * After the first call, the suppliers argument is not used, because the existing window is
     * shown again. Picking a supplier stores it in selectedSupplier and passes it to
     * presenter.selectSupplier.
     */
    @Override
    public void showSuppliers(List<ShopSupply> suppliers) {
        if (supplierWindow == null) {
            supplierWindow = new SingleSelectWindow<>(this, suppliers, new SingleSelectWindow.ContentWarpper<ShopSupply>() {
                @Override
                public String getName(ShopSupply content) {
                    return toName(content);
                }

                public String toName(ShopSupply content) {
                    return content.getSupplierName();
                }
            });
            supplierWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<ShopSupply>() {
                @Override
                public void onSelected(ShopSupply shopSupply) {
                    handleSelect(shopSupply);
                }

                public void handleSelect(ShopSupply supplier) {
                    selectedSupplier = supplier;
                    presenter.selectSupplier(supplier);
                }
            });
        }
        supplierWindow.setSelected(selectedSupplier);
        supplierWindow.showAsDropDownFix(supplierLayout, Gravity.END);
    }

    @Override
    public String getPageID() {
        return "PurchaseActivity";
    }

    @Override
    public String getPageName() {
        return "添加采购单";
    }

    /**
     * Each sticky event is removed before handling. Otherwise EventBus would deliver it again at
     * the next register in onStart and the change would be applied twice. Both oEvent overloads
     * are told apart only by their event type.
     */
    @Subscribe(sticky = true)
    public void oEvent(DeletePurchaseDetail event) {
        EventBus.getDefault().removeStickyEvent(event);
        presenter.removeDetail(event.getDetail());
    }

    @Subscribe(sticky = true)
    public void oEvent(UpdatePurchaseDetail event) {
        EventBus.getDefault().removeStickyEvent(event);
        presenter.updateDetail(event.getDetail());
    }

    /**
     * Back closes the screen directly only when the presenter reports the bill as saved. Otherwise
     * a dialog asks first, and button index 1 finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (presenter.isSaved()) {
            super.onBackPressed();
        } else {
            TipsDialog.newBuilder(this)
                    .setMessage("有未保存的信息，是否确定退出？")
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int item) {
                            dialog.dismiss();
                            if (item == 1) {
                                PurchaseActivity.this.finish();
                            }
                        }
                    }, "取消", "确定").create().show();
        }
    }

    /**
     * The keyboard is hidden before the date picker, the supplier list or the menu opens, so the
     * remark field's keyboard does not stay over the popup.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_init_add) {
            openGoodsPage();
        } else if (v.getId() == R.id.btn_init_read_template) {
            openTemplate();
        } else if (v.getId() == R.id.btn_commit) {
            commit();
        } else if (v.getId() == R.id.purchase_date) {
            ListViewHelper.hideKeyboard(remarkEdit);
            showDatePicker();
        } else if (v.getId() == R.id.rlayout_supplier_view) {
            ListViewHelper.hideKeyboard(remarkEdit);
            presenter.loadSuppliers(true);
        } else if (v.getId() == R.id.btn_right) {
            ListViewHelper.hideKeyboard(remarkEdit);
            showMenuWindow();
        }
    }

    /**
     * Opens the goods detail screen with the chosen line and editing enabled.
     */
    private class DetailGoodsOpener implements PurchaseContract.DetailItemClickListener {

        @Override
        public void onItemClick(View v, PurchaseDetail detail) {
            ListViewHelper.hideKeyboard(v);
            Intent intent = new Intent(PurchaseActivity.this, PurchaseDetailGoodsActivity.class);
            intent.putExtra("goods", detail);
            intent.putExtra("editable", true);
            startActivity(intent);
        }
    }

    /**
     * A long press on a row asks whether to delete that line, using the row's bound position.
     */
    private class DetailLongClickHandler implements PurchaseContract.DetailItemLongClickListener {

        @Override
        public void onItemLongClick(View v, PurchaseDetail detail, int position) {
            ListViewHelper.hideKeyboard(v);
            confirmDeleteDetail(detail, position);
        }
    }

    /**
     * The views and their listeners exist before the presenter is created, which is why
     * RemarkWatcher checks presenter for null. The goods count starts at zero until showDetails
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        initViews();
        presenter = TemplateListPresenterFactory.create();
        presenter.register(this);
        showGoodsNumber(0);
    }

    /**
     * Templates and picked goods come in one event, and both lists go to presenter.addGoods
     * together.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        presenter.addGoods(event.getTemplates(), event.getGoodsList());
    }


    /**
     * Runs on every resume, including the return from the goods or template screen. Sticky events
     * delivered during onStart's register are therefore handled before presenter.start runs again.
     * Without either right in the comma-separated list, the dialog's button closes the screen and
     * the presenter is not started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!RightUtils.checkRight("mendianbao.caigou.add,mendianbao.dandiancaigou.add")) {
            DialogHelper.showDialog(PurchaseActivity.this, "无权限", "您没有采购单新增权限", "确定", new TipsDialog.OnClickListener() {
                @Override
                public void onItem(TipsDialog dialog, int item) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            presenter.start();
        }

    }

    /**
     * Registering here and unregistering in onStop means events posted while this screen is hidden
     * wait as sticky events until it comes back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each finished edit of the remark, including text set by showBill, is pushed to the
     * presenter. The null check covers edits that happen before onCreate has created the
     * presenter.
     */
    private class RemarkWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (presenter != null) {
                presenter.updateRemark(s.toString());
            }
        }
    }
}
