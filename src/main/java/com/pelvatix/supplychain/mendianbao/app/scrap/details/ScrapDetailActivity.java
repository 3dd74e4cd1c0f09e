/*
 * Edits one scrap entry passed in through intent extras and writes it back into the shared list at
 * its position. Text watchers copy every edit into the same ScrapDetail object. The reason, house
 * and date pickers update both that object and the matching labels. Nothing is saved until commit
 * hands the object and position to ScrapManager.saveDetail and closes the screen on success. The
 * presenter supplies the earliest allowed date and the picker lists asynchronously through the
 * view callbacks.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.details;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapManager;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 报损明细: one entry of the scrap list as saved; its quantities, remark, reason, house and date
 * can be changed and saved back into the list.
 */
public class ScrapDetailActivity extends BaseLoadActivity implements ScrapDetailsContract.ITemplateDetailsView {
    /**
     * View fields are filled by ButterKnife.bind in onCreate and must not be used before it.
     */
    TextView mTxtTitle;
    TextView mTxtGoodsName;
    TextView mTxtGoodsDesc;
    TextView mTxtGoodsDate;
    TextView mTxtGoodsType;
    ClearEditText mEdtStandardNum;
    TextView mTxtStandardUnit;
    ClearEditText mEdtCostNum;
    TextView mTxtCostUnit;
    TextView mTxtGoodsReason;
    TextView mTxtGoodsDepartment;
    ClearEditText mEdtGoodsRemark;
    TextView btnCommit;
    RelativeLayout mLlCost;

    private ScrapDetailsPresenter presenter;
    /**
     * The parceled entry read from the intent. All edits go into this object and reach the list
     * only through commit.
     */
    private ScrapDetail detail;
    /**
     * Defaults to -1 when the extra is missing, and is passed to saveDetail unchanged.
     */
    private int position;
    /**
     * Stays null until the presenter's duration answer arrives. Until then the date picker has no
     * lower limit.
     */
    private QueryDurationByDemandIDRes duration;

    /**
     * The extra keys used here must match those read in onCreate.
     */
    public static void start(Context context, ScrapDetail detail, int position) {
        Intent intent = new Intent(context, ScrapDetailActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "报损明细";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrap_detail);
        // Must run before any field is touched.
        ButterKnife.bind(this);
        // Read without a null check, so callers must open the screen through start with an entry.
        detail = getIntent().getParcelableExtra("detail");
        position = getIntent().getIntExtra("position", -1);
        mTxtTitle.setText("报损明细");
        mTxtGoodsName.setText(detail.getItemName());
        mTxtGoodsDesc.setText(detail.getItemCode());
        mTxtGoodsType.setText(detail.getScrapTypeName());
        // Dates are stored as yyyyMMdd and shown as yyyy.MM.dd.
        mTxtGoodsDate.setText(CalendarUtils.formatDate(detail.getScrapDate(), "yyyyMMdd", "yyyy.MM.dd"));
        mEdtStandardNum.setText(detail.getNum());
        mTxtStandardUnit.setText(detail.getItemUnit());
        // Dishes carry no cost unit; only goods are counted in one.
        mLlCost.setVisibility(TextUtils.isEmpty(detail.getCostUnit()) ? View.GONE : View.VISIBLE);
        mEdtCostNum.setText(detail.getCostNum());
        mTxtCostUnit.setText(detail.getCostUnit());
        mTxtGoodsReason.setText(detail.getScrapReasonName());
        mTxtGoodsDepartment.setText(detail.getHouseName());
        mEdtGoodsRemark.setText(detail.getRemark());
        // Watchers are added after the initial setText calls, so filling the fields does not write
        // back into the entry.
        mEdtStandardNum.addTextChangedListener(new StandardNumWatcher(this));
        mEdtCostNum.addTextChangedListener(new CostNumWatcher(this));
        mEdtGoodsRemark.addTextChangedListener(new GoodsRemarkWatcher(this));
        // The presenter is created only after the fields are filled. The duration it loads arrives
        // later through showDemandDuration.
        presenter = ScrapDetailsPresenter.create(this);
        presenter.loadDemandDuration();
    }

    /**
     * The typed number is stored back as text, formatted by formatTrimmedNumber with 8 places.
     * commit later parses this text.
     */
    void onNumChanged(double num) {
        detail.setNum(CommonUitls.formatTrimmedNumber(num, 8));
    }

    void onCostChanged(double num) {
        detail.setCostNum(CommonUitls.formatTrimmedNumber(num, 8));
    }

    void onRemarkChanged(Editable editable) {
        detail.setRemark(editable.toString());
    }

    /**
     * The reason and house rows ask the presenter for data. The answers come back through
     * showReasons and showUserOrgs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.rl_goods_date:
                showDatePicker();
                break;
            case R.id.rl_goods_reason:
                presenter.loadDictionary("4");
                break;
            case R.id.rl_goods_house:
                presenter.loadUserOrgs();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // Refuses an empty quantity or one that parses to zero. For example, "0" shows the toast
        // and nothing is saved.
        if (TextUtils.isEmpty(detail.getNum()) || Double.parseDouble(detail.getNum()) == 0) {
            showToast("请输入报损数量");
            return;
        }
        // Saves into the shared list at the position received. On success a toast is shown and the
        // screen closes, and on failure an error dialog is shown.
        ScrapManager.getInstance().saveDetail(detail, position)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<List<ScrapDetail>>() {
                    @Override
                    protected void onSuccess(List<ScrapDetail> details) {
                        showToast("保存成功");
                        finish();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    private void showDatePicker() {
        // The picker opens on the stored date, or on today when that date cannot be parsed.
        Calendar calendar = Calendar.getInstance();
        Date current = CalendarUtils.parseDate(detail.getScrapDate(), "yyyyMMdd");
        if (current != null) calendar.setTime(current);
        DateDialog.Builder builder = DateDialog.newBuilder(this).calendar(calendar)
                .onDateSetListener((dialog, year, month, dayOfMonth) -> {
                    Calendar picked = Calendar.getInstance();
                    // The dialog's month goes straight into Calendar.set. The time of day is left
                    // as now, because only the date part is formatted.
                    picked.set(year, month, dayOfMonth);
                    detail.setScrapDate(CalendarUtils.formatDate(picked.getTime(), "yyyyMMdd"));
                    mTxtGoodsDate.setText(CalendarUtils.formatDate(picked.getTime(), "yyyy.MM.dd"));
                });
        // The earliest selectable date is the duration's minimum. There is no limit when the
        // duration is not yet loaded or its date cannot be parsed, and no upper limit is ever set.
        Date min = duration == null ? null : CalendarUtils.parseDate(duration.getMinDate(), "yyyyMMdd");
        if (min != null) builder.minDate(min.getTime());
        builder.create().show();
    }

    @Override
    public void showDemandDuration(QueryDurationByDemandIDRes res) {
        duration = res;
    }

    @Override
    public void showDepartments(List<QueryDictionaryRes.Dictionary> dictionaryList) {
        // Departments are offered without the extra add entry.
        pick(dictionaryList, item -> {
            detail.setScrapTypeID(item.getItemCode());
            detail.setScrapTypeName(item.getItemValue());
            mTxtGoodsType.setText(item.getItemValue());
        }, false);
    }

    /**
     * The last choice adds a reason of the user's own words to the dictionary.
     */
    @Override
    public void showReasons(List<QueryDictionaryRes.Dictionary> dictionaryList) {
        // Passing true appends the add entry after the reasons.
        pick(dictionaryList, item -> {
            detail.setScrapReasonID(item.getItemCode());
            detail.setScrapReasonName(item.getItemValue());
            mTxtGoodsReason.setText(item.getItemValue());
        }, true);
    }

    private interface OnPicked {
        void onPicked(QueryDictionaryRes.Dictionary item);
    }

    /**
     * Builds one name per item, plus one extra last name when canAdd is true. A tap whose index is
     * at or past items.size() means that extra entry. With 3 reasons, names has 4 slots and index
     * 3 opens the input dialog.
     */
    private void pick(List<QueryDictionaryRes.Dictionary> list, OnPicked picked, boolean canAdd) {
        List<QueryDictionaryRes.Dictionary> items = CommonUitls.nullToEmpty(list);
        // A null list is treated as empty, so only the add entry, if any, is shown.
        String[] names = new String[items.size() + (canAdd ? 1 : 0)];
        for (int i = 0; i < items.size(); i++) names[i] = items.get(i).getItemValue();
        if (canAdd) names[items.size()] = "新增原因";
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    if (which < items.size()) {
                        picked.onPicked(items.get(which));
                    } else {
                        EditText input = new EditText(this);
                        new AlertDialog.Builder(this).setTitle("新增原因").setView(input)
                                .setPositiveButton("确定", (d, w) -> presenter.addDictionaryItem(input.getText().toString().trim()))
                                .setNegativeButton("取消", null)
                                .show();
                    }
                })
                .show();
    }

    /**
     * The new reason is offered again with its stored code, for the user to pick.
     */
    @Override
    public void onItemAdded(String itemValue) {
        // Reloads the type "4" dictionary so the reason list shown next includes the new entry.
        presenter.loadDictionary("4");
    }

    @Override
    public void showUserOrgs(List<UserOrg> userOrgs) {
        // Every organisation is listed by name. Picking one stores its numeric id as a string,
        // along with its name, in the entry.
        String[] names = new String[userOrgs.size()];
        for (int i = 0; i < names.length; i++) names[i] = userOrgs.get(i).getOrgName();
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    UserOrg org = userOrgs.get(which);
                    detail.setHouseID(String.valueOf(org.getOrgID()));
                    detail.setHouseName(org.getOrgName());
                    mTxtGoodsDepartment.setText(org.getOrgName());
                })
                .show();
    }
}
