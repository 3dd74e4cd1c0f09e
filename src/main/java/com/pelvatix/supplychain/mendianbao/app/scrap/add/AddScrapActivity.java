/*
 * Edits one new scrap entry and saves it through the presenter. The org starts as the user's shop.
 * loadInitialData answers through showScrapTypes, showScrapReasons and showDuration, and
 * showDuration also sets the default date through the presenter. The item is either goods, which
 * arrive as a sticky AddGoodsEvent from GoodsActivity, or a dish, which arrives as a
 * ScrapFoodEvent, goes through the presenter and returns in showShopFood; picking one clears the
 * other. save builds a ScrapDetail from whichever is set, and showSaveResult either closes the
 * screen or goes on to submit the whole list.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.add;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapUtil;
import com.pelvatix.supplychain.mendianbao.bean.event.ScrapFoodEvent;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新增报损: one scrap entry (a goods item or a dish, its type, reason, house, date and quantities)
 * added to the scrap list; "保存并报损" also submits the whole list.
 */
public class AddScrapActivity extends BaseLoadActivity implements AddScrapContract.IAddScrapView {
    ToolbarNew toolbar;
    LinearLayout mRlayoutScrapType;
    LinearLayout mRlayoutName;
    LinearLayout mRlayoutScrapReason;
    LinearLayout mRlayoutOrg;
    RelativeLayout mRlayoutBottomparent;
    LinearLayout mRlayoutScrapDate;
    TextView mTxtScrapTypeName;
    TextView mTxtScrapDateName;
    TextView mTxtNameName;
    TextView mTxtItemCodeName;
    TextView mTxtUnitName;
    TextView mTxtScrapReasonName;
    TextView mTxtOrgName;
    TextView mTxtSave;
    TextView mTxtDelete;
    TextView mTxtCostUnitName;
    ClearEditText mCltNum;
    ClearEditText mCltRemark;
    ClearEditText mCltCostNum;
    ImageView mIvScrapTypeNext;
    ImageView mIvNameNext;
    ImageView mIvScrapReasonNext;
    ImageView mIvOrgNext;
    ImageView mIvScrapDateNext;
    TextView mTimeStr;
    TextView mUserName;
    TextView mSaveAndrScrap;
    RelativeLayout mRlayoutScrapUser;
    RelativeLayout mRlayoutScrapTime;
    LinearLayout mLlCost;
    LinearLayout mLlClt;
    View mDivideop;
    LinearLayout mllContent;

    private AddScrapPresenter presenter;
    /**
     * These stay null until the presenter answers; chooseDictionary shows "no options" for a null
     * or empty list.
     */
    private List<QueryDictionaryRes.Dictionary> scrapTypes;
    private List<QueryDictionaryRes.Dictionary> scrapReasons;
    private QueryDictionaryRes.Dictionary scrapType;
    private QueryDictionaryRes.Dictionary scrapReason;
    private QueryDurationByDemandIDRes duration;
    private UserOrg org;
    /**
     * goods and food: at most one is set, and save prefers goods when building the entry.
     */
    private Goods goods;
    private QueryShopFoodsRes food;
    /**
     * A yyyyMMdd string, set only through showScrapDate.
     */
    private String scrapDate;
    /**
     * Remembers across the asynchronous save whether showSaveResult should go on to submit.
     */
    private boolean submitAfterSave;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddScrapActivity.class));
    }

    @Override
    public String getPageName() {
        return "新增报损";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_scrap);
        ButterKnife.bind(this);
        toolbar.setTitle("新增报损");
        toolbar.showLeft(v -> finish());
        // Entries default to the user's shop; choosing an org replaces it.
        org = UserOrg.createByShop(UserConfig.getShop());
        mTxtOrgName.setText(org.getOrgName());
        // A new entry has no creator, time or stored row to delete yet.
        mTxtDelete.setVisibility(View.GONE);
        mRlayoutScrapUser.setVisibility(View.GONE);
        mRlayoutScrapTime.setVisibility(View.GONE);
        presenter = AddScrapPresenter.create(this);
        // The results arrive in showScrapTypes, showScrapReasons and showDuration.
        presenter.loadInitialData();
        // This comes after the presenter is created because the ScrapFoodEvent handler uses it. A
        // sticky AddGoodsEvent posted earlier is delivered as soon as the screen registers.
        EventBus.getDefault().register(this);
    }

    public void onViewClicked(View view) {
        // Dispatches on the id of the row or button tapped.
        switch (view.getId()) {
            case R.id.rlayout_scrap_type:
                chooseDictionary(scrapTypes, item -> {
                    scrapType = item;
                    mTxtScrapTypeName.setText(item.getItemValue());
                });
                break;
            case R.id.rlayout_scrap_reason:
                chooseDictionary(scrapReasons, item -> {
                    scrapReason = item;
                    mTxtScrapReasonName.setText(item.getItemValue());
                });
                break;
            case R.id.rlayout_name:
                // The goods picked come back as a sticky AddGoodsEvent, handled in onEvent.
                GoodsActivity.startWithFilter(this, false, false);
                break;
            case R.id.rlayout_org:
                // The presenter answers with showOrgs.
                presenter.selectOrg(String.valueOf(UserConfig.getOrgID()));
                break;
            case R.id.rlayout_scrap_date:
                showDatePicker();
                break;
            case R.id.txt_save:
                save(false);
                break;
            case R.id.txt_save_scrap:
                save(true);
                break;
        }
    }

    private interface OnPicked {
        void onPicked(QueryDictionaryRes.Dictionary item);
    }

    private void chooseDictionary(List<QueryDictionaryRes.Dictionary> list, OnPicked picked) {
        if (CommonUitls.isCollectionEmpty(list)) {
            showToast("暂无可选项");
            return;
        }
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) items[i] = list.get(i).getItemValue();
        // The dialog lists each item's getItemValue, and the index tapped maps back into the same
        // list.
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> picked.onPicked(list.get(which)))
                .show();
    }

    /**
     * Only days of the open accounting range (minDate to maxDate) can be picked.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current scrap date, or on today when none is set or it can't be
        // parsed.
        Date current = CalendarUtils.parseDate(scrapDate, "yyyyMMdd");
        if (current != null) calendar.setTime(current);
        DateDialog.Builder builder = DateDialog.newBuilder(this).calendar(calendar)
                .onDateSetListener((dialog, year, month, dayOfMonth) -> {
                    Calendar picked = Calendar.getInstance();
                    // The picker's month is 0-based like Calendar's, so it is passed straight
                    // through.
                    picked.set(year, month, dayOfMonth);
                    // The picked day goes through the presenter, which reports back through
                    // showScrapDate.
                    presenter.selectScrapDate(CalendarUtils.formatDate(picked.getTime(), "yyyyMMdd"));
                });
        // The earliest day allowed is the range's min date, when one is known and parses.
        Date min = duration == null ? null : CalendarUtils.parseDate(duration.getMinDate(), "yyyyMMdd");
        if (min != null) builder.minDate(min.getTime());
        builder.create().show();
    }

    private void save(boolean submit) {
        String num = mCltNum.getText().toString().trim();
        if (scrapType == null) {
            showToast("请选择报损类型");
            return;
        }
        if (goods == null && food == null) {
            showToast("请选择品项");
            return;
        }
        // A number that parses to zero, such as "0" or "0.00", counts as missing.
        if (TextUtils.isEmpty(num) || Double.parseDouble(num) == 0) {
            showToast("请输入报损数量");
            return;
        }
        String costNum = mCltCostNum.getText().toString().trim();
        String remark = mCltRemark.getText().toString().trim();
        ScrapDetail entry;
        if (goods != null) {
            goods.setGoodsNum(Double.parseDouble(num));
            // Goods carry a cost number, 0 when empty, and the remark; a dish has no cost row, so
            // its remark goes on the entry itself.
            goods.setCostNum(TextUtils.isEmpty(costNum) ? 0 : Double.parseDouble(costNum));
            goods.setDetailRemark(remark);
            entry = ScrapUtil.createDetailFromGoods(goods, org, scrapType, scrapReason, scrapDate);
        } else {
            food.setGoodsNum(Double.parseDouble(num));
            entry = ScrapUtil.createDetailFromShopFood(food, org, scrapType, scrapReason, scrapDate);
            entry.setRemark(remark);
        }
        // Set just before the save so showSaveResult knows whether to submit afterwards.
        submitAfterSave = submit;
        // A new entry is saved with index -1.
        presenter.saveDetail(entry, -1);
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removed because a sticky event stays in EventBus and would be delivered again on the
        // next register.
        EventBus.getDefault().removeStickyEvent(event);
        if (CommonUitls.isCollectionEmpty(event.getGoodsList())) return;
        // Only the first goods of the list is used.
        goods = event.getGoodsList().iterator().next();
        food = null;
        mTxtNameName.setText(goods.getGoodsName());
        mTxtItemCodeName.setText(goods.getGoodsCode());
        mTxtUnitName.setText(goods.getStandardUnit());
        mTxtCostUnitName.setText(goods.getCostUnit());
        // The cost row shows for goods and is hidden for a dish in showShopFood.
        mLlCost.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEvent(ScrapFoodEvent event) {
        // The dish goes through the presenter, which answers with showShopFood.
        if (event.mFood != null) presenter.addShopFood(event.mFood);
    }

    @Override
    public void showScrapTypes(List<QueryDictionaryRes.Dictionary> scrapTypes) {
        this.scrapTypes = scrapTypes;
    }

    @Override
    public void showScrapReasons(List<QueryDictionaryRes.Dictionary> scrapReasons) {
        this.scrapReasons = scrapReasons;
    }

    /**
     * A new entry is dated today, or the range's last day when today lies outside it.
     */
    @Override
    public void showDuration(QueryDurationByDemandIDRes durationRes) {
        // Kept so the date picker can set its earliest day.
        duration = durationRes;
        String today = CalendarUtils.formatDate(new Date(), "yyyyMMdd");
        String max = durationRes.getMaxDate();
        String min = durationRes.getMinDate();
        // yyyyMMdd strings sort in date order, so a string compare places today in the range, and
        // an empty bound leaves that side open. For example, a today after max fails the second
        // test and max is picked.
        boolean inRange = (TextUtils.isEmpty(min) || today.compareTo(min) >= 0)
                && (TextUtils.isEmpty(max) || today.compareTo(max) <= 0);
        presenter.selectScrapDate(inRange ? today : max);
    }

    @Override
    public void showOrgs(List<UserOrg> orgs) {
        String[] items = new String[orgs.size()];
        for (int i = 0; i < items.length; i++) items[i] = orgs.get(i).getOrgName();
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> {
                    // The org chosen here is used by the next save in place of the shop.
                    org = orgs.get(which);
                    mTxtOrgName.setText(org.getOrgName());
                })
                .show();
    }

    @Override
    public void showShopFood(QueryShopFoodsRes shopFoodsRes) {
        food = shopFoodsRes;
        goods = null;
        mTxtNameName.setText(food.getFoodName());
        mTxtItemCodeName.setText(food.getFoodCode());
        mTxtUnitName.setText(food.getFoodUnit());
        mLlCost.setVisibility(View.GONE);
    }

    @Override
    public void showSaveResult() {
        if (submitAfterSave) {
            // The flag is cleared before submitting, so a later plain save ends normally.
            submitAfterSave = false;
            presenter.submitScrap();
            return;
        }
        showToast("保存成功");
        // Closing returns to the scrap list, whose onRestart reloads the entries.
        finish();
    }

    @Override
    public void showScrapDate(String scrapDate) {
        this.scrapDate = scrapDate;
        mTxtScrapDateName.setText(CalendarUtils.formatDate(scrapDate, "yyyyMMdd", "yyyy.MM.dd"));
    }

    @Override
    protected void onDestroy() {
        // Unregistered here to match the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
