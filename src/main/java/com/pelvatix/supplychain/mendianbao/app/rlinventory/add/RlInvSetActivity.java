/*
 * Lists goods for counting opening stock and saves the entered quantities as the opening balance
 * of the current org's house for the current year. Goods come from the goods service found through
 * ARouter, limited by getGoodsIDs, which subclasses override. Each row's edit box writes straight
 * into its RlInvGoods through a NumberWatcher. Save gathers the rows that have a quantity and
 * sends them in one request. On success it posts a sticky refresh event and closes.
 */
package com.pelvatix.supplychain.mendianbao.app.rlinventory.add;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshRlList;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.RlInvAddBalance;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 盘点设置: before the shop's real-time inventory runs, the opening stock of its goods is counted
 * here; the quantities entered are saved as the shop house's opening balances (期初) of the year.
 */
public class RlInvSetActivity extends BaseLoadActivity {

    /**
     * Its data list holds the live row objects: the watchers write into them and save reads them
     * back.
     */
    private BaseQuickAdapter<RlInvAddBalance.RlInvGoods, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "盘点设置";
    }

    /**
     * The goods to count, comma-joined IDs; null counts all the shop's goods.
     */
    protected String getGoodsIDs() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_submit);
        ToolbarNew toolbar = findView(R.id.toolbar);
        // The title comes from getPageName, so a subclass that overrides that method gets its own
        // title.
        toolbar.setTitle(getPageName());
        toolbar.showLeft(v -> finish());
        setText(R.id.txt_date, UserConfig.getOrgName() + "  期初库存");
        setText(R.id.txt_submit, "保存期初");
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new BaseQuickAdapter<RlInvAddBalance.RlInvGoods, BaseViewHolder>(R.layout.item_scan_count_line) {
            @Override
            protected void convert(BaseViewHolder helper, RlInvAddBalance.RlInvGoods item) {
                helper.setText(R.id.txt_name, item.getGoodsName())
                        .setText(R.id.txt_desc, item.getGoodsCode() + "  " + item.getStandardUnit());
                EditText numEdit = helper.getView(R.id.edt_num);
                // Views are recycled, so the watcher left on this box by its earlier row is
                // removed first, through the tag, before setText. Otherwise setting this row's
                // value would fire the old watcher and write it into the other row's item. On a
                // view's first bind the tag is still empty.
                numEdit.removeTextChangedListener((TextWatcher) numEdit.getTag());
                // setText runs with no watcher attached, so showing a value never writes it back
                // into the item.
                numEdit.setText(item.getYearNum());
                // The new watcher stores String.valueOf(num) in this row's item, so the saved text
                // is the number's Java string form, not the typed text.
                NumberWatcher watcher = new NumberWatcher(num -> item.setYearNum(String.valueOf(num)));
                numEdit.addTextChangedListener(watcher);
                // The watcher is kept in the tag so the next bind of this view can find and remove
                // it.
                numEdit.setTag(watcher);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // The empty view appears when the loaded list has no goods.
        adapter.setEmptyView(R.layout.base_view_empty, recyclerView);
        setOnClickListener(R.id.txt_submit, v -> save());
        loadGoods();
    }

    private void loadGoods() {
        IGoodsService goodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
        // AutoDispose ties the subscription to the page lifecycle, so a response arriving after
        // the page has gone is not delivered.
        goodsService.queryGoodsList(getGoodsIDs())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onSuccess(BaseData<Goods> data) {
                        List<RlInvAddBalance.RlInvGoods> lines = new ArrayList<>();
                        // Null records give an empty list, which brings up the empty view.
                        if (data.getRecords() != null) {
                            // Each Goods becomes a count row through createRecord, and row order
                            // follows the response.
                            for (Goods goods : data.getRecords()) lines.add(RlInvAddBalance.createRecord(goods));
                        }
                        adapter.setNewData(lines);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    private void save() {
        List<RlInvAddBalance.RlInvGoods> counted = new ArrayList<>();
        for (RlInvAddBalance.RlInvGoods line : adapter.getData()) {
            // Only rows with a non-empty quantity are saved; a row counted as 0 still has text and
            // is kept.
            if (line.getYearNum() != null && !line.getYearNum().isEmpty()) counted.add(line);
        }
        // With no row filled in, nothing is sent.
        if (counted.isEmpty()) {
            showToast("请填写期初数量");
            return;
        }
        RlInvAddBalance balance = new RlInvAddBalance();
        // The org ID fills both demandID and houseID, so the balance is always for the current
        // org's own house.
        balance.setDemandID(String.valueOf(UserConfig.getOrgID()));
        balance.setGroupID(String.valueOf(UserConfig.getGroupID()));
        balance.setHouseID(String.valueOf(UserConfig.getOrgID()));
        balance.setHouseName(UserConfig.getOrgName());
        // The year comes from the device clock at save time, formatted as four digits.
        balance.setYearID(CalendarUtils.format(new Date(), "yyyy"));
        balance.setListArray(counted);
        // Loading is shown by hand because this call uses a Retrofit Callback rather than the Rx
        // chain; each callback hides it again.
        showLoading();
        RetrofitServiceFactory.create(APIService.class).addBalance(balance, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // Returns early when isActive is false, so a late reply leaves a closed
                        // page untouched.
                        if (!isActive()) return;
                        hideLoading();
                        showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!isActive()) return;
                        hideLoading();
                        showToast("期初保存成功");
                        // The sticky refresh event outlives this page, so the list screen can pick
                        // it up when it next subscribes.
                        EventBus.getDefault().postSticky(new RefreshRlList());
                        finish();
                    }
                });
    }
}
