/*
 * Shows the bill cart's goods and bill header, and routes every user action to a detail presenter
 * created in onCreateView, which answers through this fragment's show methods. The goods come from
 * the shared BillCartManager singleton. Deleting a row removes the goods there and then reloads
 * the whole list through the presenter. The org and date pickers write into the presenter's bill
 * and redraw the header themselves. A submit goes to the detail presenter first; when it asks for
 * the bill through onBillRequired, the fragment hands the bill to the cart presenter, so
 * setCartPresenter must be called before a submit reaches that point.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.scrap.Dictionary;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The detail page of the order cart: the goods in the cart, the ordering org, the order type and
 * the arrival date of the bill, a remark, and the submit button.
 */
public class BillCartDetailFragment extends BaseLoadFragment implements BillCartContract.IBillCartDetailView {
    static final String TAG = BillCartDetailFragment.class.getSimpleName();

    /**
     * Null until onCreateView runs. The click handlers read the field only when clicked, after it
     * has been set.
     */
    private BillCartContract.IBillCartDetailPresenter presenter;
    /**
     * Supplied by the hosting screen through setCartPresenter and used only in onBillRequired.
     */
    private BillCartContract.IBillCartPresenter cartPresenter;
    private DCartAdapter adapter;
    /**
     * Kept so the show methods can look up their views later; they assume onCreateView has already
     * run.
     */
    private View contentView;

    public void setCartPresenter(BillCartContract.IBillCartPresenter cartPresenter) {
        this.cartPresenter = cartPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_bill_cart_detail, container, false);
        RecyclerView goodsList = contentView.findViewById(R.id.recycler_goods);
        goodsList.setLayoutManager(new CustomLayoutManager(getContext()));
        // Starts empty; the loadCartDetails call below fills it by way of showGoodsList.
        adapter = new DCartAdapter(null);
        adapter.setDeleteListener(detail -> {
            // Removing the goods from the singleton first means the reload below reads a cart
            // without it.
            BillCartManager.INSTANCE.removeById(detail.getGoodsID());
            presenter.loadCartDetails(BillCartManager.INSTANCE.getAllDetails());
        });
        adapter.bindToRecyclerView(goodsList);
        contentView.findViewById(R.id.txt_org).setOnClickListener(v -> presenter.requestOrgSelection(true));
        contentView.findViewById(R.id.txt_type).setOnClickListener(v -> presenter.requestTypeSelection(true));
        contentView.findViewById(R.id.txt_date).setOnClickListener(v -> selectDate());
        // The remark is read and trimmed at click time, so a remark of only spaces is sent as an
        // empty string.
        contentView.findViewById(R.id.btn_commit).setOnClickListener(v ->
                presenter.commitBill(((EditText) contentView.findViewById(R.id.edt_remark)).getText().toString().trim()));
        // Created after the listeners are attached. The lambdas read the field when they run, so
        // they use this instance.
        presenter = BillCartDetailPresenter.newInstance(this);
        // The cart as it stands is shown again each time the view is created.
        presenter.loadCartDetails(BillCartManager.INSTANCE.getAllDetails());
        presenter.start();
        return contentView;
    }

    /**
     * Opens a picker preset to today. The chosen day goes into the bill as a four-digit year, a
     * two-digit month and a two-digit day, with no separators.
     */
    private void selectDate() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // DatePickerDialog and Calendar both count months from zero, so month is passed on
            // unchanged. The time of day stays at the current time, but the format drops it.
            picked.set(year, month, day);
            presenter.setBillExecuteDate(CalendarUtils.format(picked.getTime(), "yyyyMMdd"));
            // Redraws the header from the presenter's bill after the date changes.
            showBill(presenter.getBill());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onBillRequired() {
        // The detail presenter calls this during a commit, and the bill goes to the cart presenter
        // set by the host.
        cartPresenter.commitBill(presenter.getBill());
    }

    @Override
    public void showBill(Bill bill) {
        ((TextView) contentView.findViewById(R.id.txt_org)).setText(bill.getAllotName());
        ((TextView) contentView.findViewById(R.id.txt_date)).setText(bill.getBillExecuteDate());
    }

    @Override
    public void showGoodsList(List<BillDetail> details) {
        // The count shows 0 when the list is null.
        adapter.setNewData(details);
        ((TextView) contentView.findViewById(R.id.txt_count)).setText(String.valueOf(details == null ? 0 : details.size()));
    }

    @Override
    public void showOrgList(List<UserOrg> orgs) {
        // The dialog's item index equals the list index, so `which` picks orgs.get(which)
        // directly.
        String[] names = new String[orgs.size()];
        for (int i = 0; i < orgs.size(); i++) names[i] = orgs.get(i).getOrgName();
        new AlertDialog.Builder(requireContext()).setTitle("选择订货组织")
                .setItems(names, (dialog, which) -> {
                    presenter.selectOrg(orgs.get(which));
                    // Redraws the header so the new org name shows at once.
                    showBill(presenter.getBill());
                }).show();
    }

    @Override
    public void showType(String typeName) {
        ((TextView) contentView.findViewById(R.id.txt_type)).setText(typeName);
    }

    @Override
    public void showTypeList(List<Dictionary> types) {
        String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); i++) names[i] = types.get(i).getItemValue();
        new AlertDialog.Builder(requireContext()).setTitle("选择订单类型")
                .setItems(names, (dialog, which) -> presenter.selectType(types.get(which))).show();
    }

    @Override
    public void showTableDialog(String title, String[] titleLine, List<String[]> content) {
        // Cells are joined by two spaces and rows by newlines, under a header line built the same
        // way. For example, header {"A","B"} with one row {"1","2"} gives "A  B\n1  2".
        StringBuilder text = new StringBuilder(TextUtils.join("  ", titleLine));
        for (String[] row : content) text.append('\n').append(TextUtils.join("  ", row));
        new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(text)
                .setPositiveButton("知道了", null).show();
    }

    @Override
    public void showDialog(List<BillDetail> details, String message) {
        // The message comes first, then one goods name per line.
        StringBuilder text = new StringBuilder(message);
        for (BillDetail detail : details) text.append('\n').append(detail.getGoodsName());
        new AlertDialog.Builder(requireContext()).setTitle("提示").setMessage(text)
                .setPositiveButton("知道了", null).show();
    }

    @Override
    public void updateGoodsEnable(List<BillDetail> refused) {
        // The refused ids are put in a set so each row check is a single lookup. Rows that are not
        // refused are re-enabled, so each call replaces the earlier state.
        Set<Long> refusedIds = new HashSet<>();
        for (BillDetail detail : refused) refusedIds.add(detail.getGoodsID());
        for (BillDetail detail : adapter.getData()) {
            detail.setEnable(!refusedIds.contains(detail.getGoodsID()));
        }
        // Any row may have changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }
}
