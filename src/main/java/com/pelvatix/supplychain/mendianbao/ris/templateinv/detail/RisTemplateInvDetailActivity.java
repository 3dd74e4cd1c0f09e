/*
 * Runs the editing screen for one template or temporary stock count, which arrives as a
 * TemporaryInventoryBean through the intent that start builds. onCreate builds the views and then
 * asks the presenter to load the rows. The presenter answers through the view callbacks (showList,
 * setSearchList, refreshList, onSaveSuccess, onFinishSuccess, showMessageAndRedirect). Rows live
 * in listAdapter, and their fields are changed in place by the row editors, the date picker and
 * calculateAmounts. Sticky EventBus events bring in goods picked elsewhere. When the bean's
 * checkedWay is 9, the screen adds an add-goods menu, a scan button and per-row delete buttons.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.KeyboardWatcher;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddInventoryDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.FinishActivity;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.all.RisInvDetailAllGoodsFragment;
import com.pelvatix.supplychain.mendianbao.ris.templateinv.RisTemplateInvAddActivity;
import com.pelvatix.supplychain.mendianbao.ris.templateinv.detail.scan.RisTemplateInvScanActivity;
import com.pelvatix.supplychain.mendianbao.widget.MainOnVoiceClickListener;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also listens to KeyboardWatcher so the scan button can be hidden while the soft keyboard is
 * open.
 */
public class RisTemplateInvDetailActivity extends BaseLoadActivity implements RisTemplateInvDetailContract.IRisInventoryView, KeyboardWatcher.SoftKeyboardStateListener {

    private ImageView      scanImage;
    private ToolbarNew     toolbar;
    private RecyclerView   searchRecyclerView;
    /**
     * Holds the full count list; getWinLostSummary, confirmFinish and confirmSave read it, and
     * both sticky event handlers merge into it.
     */
    private ListAdapter    listAdapter;
    /**
     * Shows only the rows returned by presenter.searchGoods while the toolbar search bar is open;
     * it is built in search mode, so its add and delete buttons are hidden.
     */
    private ListAdapter    searchListAdapter;
    private KeyboardWatcher                   watcher;
    /**
     * Read from the intent before initView runs, because initView reads checkedWay, the date and
     * the house name from it.
     */
    private TemporaryInventoryBean            inventoryBean;
    private RisTemplateInvDetailPresenter     presenter;

    /**
     * Passes the bean as a Parcelable extra under the same key that onCreate reads back.
     */
    public static void start(Context context, TemporaryInventoryBean inventoryBean) {
        Intent intent = new Intent(context, RisTemplateInvDetailActivity.class);
        intent.putExtra("TemporaryInventoryBean", inventoryBean);
        context.startActivity(intent);
    }

    /**
     * Text changes are ignored unless the search bar is showing, so changes made while it is
     * hidden start no search.
     */
    public void onSearchTextChanged(Editable editable) {
        if (toolbar.isShowSearching()) {
            presenter.searchGoods(editable.toString(), listAdapter.getData());
        }
    }

    @Override
    public TemporaryInventoryBean getInventoryBean() {
        return inventoryBean;
    }

    @Override
    public void onSaveSuccess() {
        showToast("暂存成功");
        finish();
    }

    /**
     * The first back press only closes an open search bar; with no search open, back asks for
     * confirmation instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        if (toolbar.isShowSearching()) {
            toolbar.hideSearchBar();
        } else {
            confirmExit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_template_inv_detail);
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));

        inventoryBean = (TemporaryInventoryBean) getIntent().getParcelableExtra("TemporaryInventoryBean");
        initView();

        // Created after initView, because the presenter's callbacks write into adapters that
        // initView creates.
        presenter = RisTemplateInvDetailPresenter.newInstance(this);
        presenter.loadInventoryGoods();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (watcher != null) {
            watcher.removeSoftKeyboardStateListener(this);
        }
    }

    /**
     * Handles goods picked in GoodsActivity. It drops goods already in the list and asks the
     * presenter for count details of the rest.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removing the sticky event keeps it from being delivered again the next time this class
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
        Collection<Goods> goodsCollection = event.getGoodsList();
        if (CommonUitls.isCollectionEmpty(goodsCollection)) {
            return;
        }
        // Collects the goods IDs already listed, so picking goods a second time does not add
        // duplicate rows.
        List<Long> filterGoodsIdList = new ArrayList<>();
        if (!CommonUitls.isCollectionEmpty(listAdapter.getData())) {
            for (InventoryDetail data : listAdapter.getData()) {
                filterGoodsIdList.add(data.getGoodsID());
            }
        }

        // 过滤已存在的
        if (!CommonUitls.isCollectionEmpty(filterGoodsIdList)) {
            for (Iterator<Goods> iterable = goodsCollection.iterator(); iterable.hasNext(); ) {
                Goods goods = iterable.next();
                if (filterGoodsIdList.contains(goods.getGoodsID())) {
                    // Removes the match from the event's own collection, so the later emptiness
                    // check and the ID join see only goods that are new.
                    iterable.remove();
                }
            }
        }

        if (CommonUitls.isCollectionEmpty(goodsCollection)) {
            return;
        }

        // Example: listed IDs 1 and 2 and picked goods 2 and 3 leave only goods 3, so the
        // presenter receives "3".
        String goodsIds = CommonUitls.joinWith(goodsCollection, ",", Goods::getGoodsID);
        presenter.loadInventoryDetails(goodsIds);
    }

    /**
     * Handles count details that arrive from another screen. A detail that matches a listed row on
     * goods ID, batch number and production date adds its quantity to that row; any detail with no
     * match is appended.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddInventoryDetail event) {
        EventBus.getDefault().removeStickyEvent(event);
        List<InventoryDetail> details = event.getDetailList();
        if (CommonUitls.isCollectionEmpty(details)) {
            return;
        }
        Map<String, InventoryDetail> filterGoodsIdList = new HashMap<>();
        if (!CommonUitls.isCollectionEmpty(listAdapter.getData())) {
            for (InventoryDetail data : listAdapter.getData()) {
                // The key joins goods ID, batch and date as one string. Goods 5 with batch "A1"
                // and date "20240101" gives "5A120240101".
                filterGoodsIdList.put(data.getGoodsID() + data.getBatchNumber() + data.getProductionDate(), data);
            }
        }
        // 存在则累加数量
        if (!filterGoodsIdList.isEmpty()) {
            for (Iterator<InventoryDetail> iterable = details.iterator(); iterable.hasNext(); ) {
                InventoryDetail data = iterable.next();
                if (!filterGoodsIdList.containsKey(data.getGoodsID() + data.getBatchNumber() + data.getProductionDate())) {
                    continue;
                }
                InventoryDetail detail = filterGoodsIdList.get(data.getGoodsID() + data.getBatchNumber() + data.getProductionDate());
                if (detail == null) {
                    continue;
                }
                // After a key match, batch and date are compared again on their own values before
                // the rows are merged.
                if (!TextUtils.equals(data.getBatchNumber(), detail.getBatchNumber())) {
                    continue;
                }
                if (!TextUtils.equals(data.getProductionDate(), detail.getProductionDate())) {
                    continue;
                }
                // Example: a listed row counting 3 plus an incoming 2 gives 5, and
                // calculateAmounts then redoes the win/loss and amount fields from 5.
                detail.setShowInventoryNum(detail.getShowInventoryNum() + data.getShowInventoryNum());
                ListAdapter.calculateAmounts(detail);
                // A merged detail is removed from the incoming list, so showList does not also
                // append it as a new row.
                iterable.remove();
            }
        }
        // 更新界面
        if (!CommonUitls.isCollectionEmpty(details)) {
            showList(details);
        }
        // Needed even when nothing was appended, because merged rows were changed in place and the
        // adapter was not told.
        listAdapter.notifyDataSetChanged();
    }

    private void initView() {
        watcher = new KeyboardWatcher(findViewById(android.R.id.content));
        watcher.addSoftKeyboardStateListener(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(isTemporary() ? "临时盘点" : "模板盘点");
        toolbar.showLeft(v -> confirmExit());
        toolbar.showRightSearch();
        // Opening the search bar shows the search list; closing it hides that list and redraws the
        // main list, so edits made in search results show up there.
        toolbar.setOnSearchBarChangeListener(show -> {
            if (show) {
                showSearch();
            } else {
                exitSearch();
            }
        });
        toolbar.getSearchView().addTextChangedListener(new ActivityTextWatcher(this));
        toolbar.setOnVoiceClickListener(new MainOnVoiceClickListener(this));
        // The same checkedWay 9 test that isTemporary makes; only that mode gets the menu that
        // opens the goods picker, whose result comes back as AddGoodsEvent.
        if (inventoryBean.getCheckedWay() == 9) {
            // 显示添加物品
            toolbar.showSecondRight(R.drawable.base_menu_new, v -> GoodsActivity.startWithFilter(this, true, true));
        }

        findViewById(R.id.txt_delete).setOnClickListener(v -> confirmCancel());
        findViewById(R.id.txt_save).setOnClickListener(v -> confirmSave());
        findViewById(R.id.txt_confirm).setOnClickListener(v -> confirmFinish());

        // inventoryDate is stored as yyyyMMdd and shown as yyyy-MM-dd. When parsing fails, the
        // date view keeps its layout text.
        Date calender = CalendarUtils.parseDate(inventoryBean.getInventoryDate(), "yyyyMMdd");
        if (calender != null) {
            ((TextView) findViewById(R.id.txt_inventoryDate)).setText(CalendarUtils.formatDate(calender, "yyyy-MM-dd"));
        }
        ((TextView) findViewById(R.id.txt_houseName)).setText(inventoryBean.getHouseName());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        SimpleDecoration decoration = new SimpleDecoration(Color.parseColor("#979797"), ViewUtils.dpToPx(this, 0.5F));
        int margin = ViewUtils.dpToPx(this, 10);
        decoration.setLineMargin(margin, 0, margin, 0);
        recyclerView.addItemDecoration(decoration);
        // The constructor takes (searchMode, deletable), so the main list is not in search mode
        // and its delete buttons appear only in temporary mode.
        listAdapter = new ListAdapter(false, isTemporary());
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        recyclerView.setAdapter(listAdapter);

        searchRecyclerView = findViewById(R.id.recyclerViewSearch);
        searchRecyclerView.addItemDecoration(decoration);
        // Shares one decoration object with the main list. Search mode hides the add and delete
        // buttons in its rows.
        searchListAdapter = new ListAdapter(true, isTemporary());
        searchListAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        searchRecyclerView.setAdapter(searchListAdapter);

        scanImage = findViewById(R.id.img_scan);
        scanImage.setVisibility(isTemporary() ? View.VISIBLE : View.GONE);
        // Leads to the scan screen for the bean's house; the button is only made visible in
        // temporary mode.
        scanImage.setOnClickListener(v -> {
            if (inventoryBean == null) {
                return;
            }
            RisTemplateInvScanActivity.start(this, inventoryBean.getHouseID());
        });
    }

    /**
     * Handles taps on date, add and delete in either adapter; the adapter passed in decides which
     * list is changed.
     */
    private void onItemChildClick(BaseQuickAdapter<InventoryDetail, BaseViewHolder> adapter, View view, int position) {
        if (view.getId() == R.id.txt_productionDate) {
            // 选择生产日期
            showProductionDatePicker(position);
        } else if (view.getId() == R.id.txt_add) {
            // 添加
            InventoryDetail detail = adapter.getItem(position);
            if (detail == null) {
                return;
            }
            // The JSON round trip makes an independent copy, so editing the new row leaves the
            // tapped row unchanged.
            InventoryDetail newDetail = JsonUtils.fromJson(JsonUtils.toJson(detail), InventoryDetail.class);
            newDetail.setBatchNumber("");
            newDetail.setProductionDate("");
            newDetail.setStockAveragePrice(0D);
            newDetail.setAccountAmount(0D);
            newDetail.setAccountNum(0D);
            newDetail.setWinLostNum(0D);
            newDetail.setWinLostAmount(0D);
            newDetail.setShowInventoryNum(0D);
            newDetail.setInventoryNum(0D);
            newDetail.setInventoryAmount(0D);
            newDetail.setDisplayAmount(0D);
            // Batch, date, quantities and amounts are cleared so the row starts a fresh batch of
            // the same goods. The add flag makes its delete button visible and keeps it out of the
            // group delete below.
            newDetail.setAdd(true);
            // 添加新的盘点条目在盘点结果下
            adapter.addData(position + 1, newDetail);
        } else if (view.getId() == R.id.txt_delete) {
            // 删除
            InventoryDetail detail = adapter.getItem(position);
            if (detail == null) {
                return;
            }
            // The row flagged by showList as the group head deletes every row of that goods ID
            // that was not added by hand, itself included. Rows added with the add button stay.
            if (detail.isShowDelete()) {
                // 删除显示的第一个就删除多个
                for (Iterator<InventoryDetail> iterator = adapter.getData().iterator(); iterator.hasNext(); ) {
                    InventoryDetail next = iterator.next();
                    if (next.getGoodsID() == detail.getGoodsID() && !next.isAdd()) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // Any other row, such as one added by hand, is removed alone.
                adapter.remove(position);
            }
        }
    }

    private void showProductionDatePicker(int position) {
        // Picks the adapter by search state, because position is relative to the list that was
        // tapped.
        ListAdapter adapter = toolbar.isShowSearching() ? searchListAdapter : listAdapter;
        InventoryDetail inventoryDetail = adapter.getItem(position);
        if (inventoryDetail == null) {
            return;
        }
        Calendar productionDate = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar selectDate = Calendar.getInstance();
            // The picker opens on today's date, and the chosen date is stored through
            // CalendarUtils.dateToString.
            selectDate.set(year, month, day);
            inventoryDetail.setSelect(false);
            inventoryDetail.setProductionDate(CalendarUtils.dateToString(selectDate.getTime()));
            (toolbar.isShowSearching() ? searchListAdapter : listAdapter).notifyItemChanged(position);
        }, productionDate.get(Calendar.YEAR), productionDate.get(Calendar.MONTH), productionDate.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {
                // API 16、17 上不调用 super.onStop()
                if (Build.VERSION.SDK_INT != 16 && Build.VERSION.SDK_INT != 17) {
                    super.onStop();
                }
            }
        }.show();
    }

    /**
     * 获取盘盈盘亏汇总
     *
     * @return 盘盈盘亏汇总
     */
    private String getWinLostSummary() {
        // Sums win/loss over the full list, not the search results, for the finish and save
        // dialogs.
        List<InventoryDetail> data = listAdapter.getData();
        if (CommonUitls.isCollectionEmpty(data)) {
            return "";
        }
        double winNum = 0;
        double lostNum = 0;
        for (InventoryDetail detail : data) {
            // Negative values sum into lostNum; zero and positive values sum into winNum. Example:
            // +2, -3 and 0 give "盘盈2.0 盘亏-3.0".
            if (detail.getWinLostNum() < 0) {
                lostNum += detail.getWinLostNum();
                continue;
            }
            winNum += detail.getWinLostNum();
        }
        // An empty string leaves the dialog message unchanged when there is no difference.
        if (lostNum == 0 && winNum == 0) {
            return "";
        }
        return "\n订单有盘盈盘亏数据,盘盈" + winNum + " 盘亏" + lostNum;
    }

    /**
     * 退出搜索
     */
    private void exitSearch() {
        toolbar.hideSearchBar();
        searchRecyclerView.setVisibility(View.GONE);
        refreshList();
    }

    /**
     * A null bean counts as not temporary, so the keyboard callbacks and the list setup still
     * work.
     */
    private boolean isTemporary() {
        return inventoryBean != null && inventoryBean.getCheckedWay() == 9;
    }

    private void confirmExit() {
        TipsDialog.newBuilder(this).setTitle("提示")
                .setMessage("您确定要退出当前的盘点吗？")
                .setButton((dialog, which) -> {
                    // Closes the screen only when the dialog reports which == 1; in all cases the
                    // dialog is then dismissed.
                    if (which == 1) {
                        finish();
                    }
                    dialog.dismiss();
                }, "继续盘", "确定退出").create().show();
    }

    private void confirmCancel() {
        TipsDialog.newBuilder(this).setTitle("提示")
                .setMessage("您确定要取消当前的盘点单吗？")
                .setButton((dialog, which) -> {
                    if (which == 1) {
                        // Only asks the presenter to cancel; the screen's reaction comes back
                        // through a view callback.
                        presenter.cancelInventory();
                    }
                    dialog.dismiss();
                }, "继续盘", "确定，不盘了").create().show();
    }

    private void confirmFinish() {
        TipsDialog.newBuilder(this).setTitle("结束盘点")
                .setMessage("客官~您确定要结束盘点吗？" + getWinLostSummary())
                .setCancelable(false).setButton((dialog, which) -> {
                    if (which == 1) {
                        // Submits the whole main list with flag 1; confirmSave makes the same call
                        // with 0. The dialog cannot be cancelled, so the user must pick a button.
                        presenter.submitInventory(listAdapter.getData(), 1);
                    }
                    dialog.dismiss();
                }, "取消", "确定").create().show();
    }

    private void confirmSave() {
        TipsDialog.newBuilder(this).setTitle("暂存盘点")
                .setMessage("客官~您确定要暂存当前盘点进度吗？" + getWinLostSummary())
                .setCancelable(false).setButton((dialog, which) -> {
                    if (which == 1) {
                        presenter.submitInventory(listAdapter.getData(), 0);
                    }
                    dialog.dismiss();
                }, "取消", "确定").create().show();
    }

    /**
     * 进入搜索
     */
    private void showSearch() {
        searchRecyclerView.setVisibility(View.VISIBLE);
        // An empty query passes the current main list to the presenter, which fills the search
        // list through setSearchList.
        presenter.searchGoods("", listAdapter.getData());
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        if (!isTemporary()) {
            return;
        }
        // Hides the floating scan button while typing, only in temporary mode.
        if (scanImage.getVisibility() != View.GONE) {
            scanImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        if (!isTemporary()) {
            return;
        }
        // The 500 ms delay waits until the keyboard is gone before the button shows again. Any
        // vertical offset is then animated back to 0 over 200 ms.
        scanImage.postDelayed(() -> {
            if (scanImage.getVisibility() != View.VISIBLE) {
                scanImage.setVisibility(View.VISIBLE);
                if (scanImage.getTranslationY() != 0F) {
                    scanImage.animate()
                            .translationY(0)
                            .setDuration(200)
                            .start();
                }
            }
        }, 500);
    }

    @Override
    public void showMessageAndRedirect(String message) {
        showToast(message);

        Intent intent = new Intent(this, RisTemplateInvAddActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing RisTemplateInvAddActivity in the task and
        // closes the screens above it, instead of starting a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showList(List<InventoryDetail> list) {
        if (!CommonUitls.isCollectionEmpty(list)) {
            // Sorts by goods code so that rows of the same goods sit together and the first of
            // each group becomes its head. A null code would throw here.
            Collections.sort(list, (o1, o2) -> o1.getGoodsCode().compareTo(o2.getGoodsCode()));
            Map<Long, InventoryDetail> goodsDetailMap = new HashMap<>();
            for (InventoryDetail detail : list) {
                // Marks the first row of each goods ID in this list as head (showDelete true);
                // later rows and rows added by hand are not. Example: codes A, A, B give head,
                // non-head, head.
                if (goodsDetailMap.containsKey(detail.getGoodsID()) || detail.isAdd()) {
                    detail.setShowDelete(false);
                    continue;
                }
                goodsDetailMap.put(detail.getGoodsID(), detail);
                detail.setShowDelete(true);
            }
        }
        // The first load replaces the data; later calls, such as from the sticky event handlers,
        // append it.
        if (listAdapter.getItemCount() == 0) {
            listAdapter.setNewData(list);
        } else {
            listAdapter.addData(list);
        }
    }

    @Override
    public void onFinishSuccess() {
        showToast("盘点单据生成成功");
        finish();
        // Posted as sticky, so a FinishActivity subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new FinishActivity());
    }

    @Override
    public void setSearchList(List<InventoryDetail> list) {
        // Replaces the search results each time, so the previous results do not remain.
        searchListAdapter.setNewData(list);
    }

    @Override
    public void refreshList() {
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Both adapters render and edit InventoryDetail rows here, and their edits write straight into
     * the items.
     */
    public static class ListAdapter extends BaseQuickAdapter<InventoryDetail, BaseViewHolder> {

        /**
         * 有盘点查询权限且开启账面盘点配置时为 true，此时显示账面数量与盈亏数量
         */
        private final boolean hideAccountInfo = RightUtils.checkRight("mendianbao.pandiankucun.query") && UserConfig.iSBookinventory();

        /**
         * When true, delete buttons can show; in search mode neither add nor delete buttons show.
         */
        private final boolean deletable;
        private final boolean searchMode;

        /**
         * Note the argument order: searchMode comes first and deletable second.
         */
        public ListAdapter(boolean searchMode, boolean deletable) {
            super(R.layout.item_template_inv_goods);
            this.searchMode = searchMode;
            this.deletable = deletable;
        }

        /**
         * 计算盘点结果附带的数据
         *
         * @param detail 盘点项
         */
        public static void calculateAmounts(InventoryDetail detail) {
            // Every derived field comes from showInventoryNum. Example: count 12, book 10, average
            // price 3.5 give win/loss 2, win/loss amount 7, and inventory and display amounts of
            // 42.
            detail.setInventoryNum(detail.getShowInventoryNum());
            detail.setWinLostNum(detail.getInventoryNum() - detail.getAccountNum());
            detail.setWinLostAmount(detail.getWinLostNum() * detail.getStockAveragePrice());
            detail.setDisplayAmount(detail.getInventoryNum() * detail.getStockAveragePrice());
            detail.setInventoryAmount(detail.getInventoryNum() * detail.getStockAveragePrice());
        }

        @Override
        protected void convert(BaseViewHolder helper, InventoryDetail item) {
            // In BaseViewHolder, setGone(id, visible) shows the view when the flag is true. So the
            // batch and date fields show for items whose flags are "1", and the book and win/loss
            // lines show when hideAccountInfo is true.
            helper.itemView.setSelected(item.isSelect());
            helper.setText(R.id.txt_goodsName, RisInvDetailAllGoodsFragment.ListAdapter.buildGoodsTitle(item.getGoodsName(), item.getInventoryNorm()))
                    .setGone(R.id.txt_goodsCode, !TextUtils.isEmpty(item.getGoodsCode()))
                    .setText(R.id.txt_goodsCode, item.getGoodsCode())
                    .setGone(R.id.linear_batchNumber, TextUtils.equals("1", item.getIsBatch()))
                    .setGone(R.id.linear_productionDate, TextUtils.equals("1", item.getIsShelfLife()))
                    .setText(R.id.txt_productionDate, CalendarUtils.formatDate(CalendarUtils.parseDate(item.getProductionDate(), "yyyyMMdd"), "yyyy-MM-dd"))
                    .setText(R.id.txt_accountNum, "账面数量：" + CommonUitls.formatCurrencyDouble(item.getAccountNum()))
                    .setText(R.id.txt_winLostNum, "盈亏数量：" + CommonUitls.formatCurrencyDouble(item.getWinLostNum()))
                    .setGone(R.id.txt_accountNum, hideAccountInfo)
                    .setGone(R.id.txt_winLostNum, hideAccountInfo)
                    .setText(R.id.txt_inventoryUnit, item.getShowInventoryUnit())
                    .setGone(R.id.txt_add, (TextUtils.equals("1", item.getIsBatch()) || TextUtils.equals("1", item.getIsShelfLife())) && !searchMode)
                    .setGone(R.id.txt_delete, (item.isAdd() || item.isShowDelete()) && !searchMode && deletable);

            EditText edtBatchNumber = helper.getView(R.id.edt_batchNumber);
            // Recycled views still carry the watcher of the item they showed before. It is removed
            // before setText, or setting the new text would be written into the old item.
            Object batchWatcherTag = edtBatchNumber.getTag(R.id.edt_batchNumber);
            if (batchWatcherTag != null) {
                edtBatchNumber.removeTextChangedListener((TextWatcher) batchWatcherTag);
            }
            edtBatchNumber.setText(item.getBatchNumber());
            TextWatcher batchWatcher = new InventoryDetailTextWatcher(item);
            edtBatchNumber.addTextChangedListener(batchWatcher);
            // The watcher is kept in a view tag so the next bind of this view can find and remove
            // it.
            edtBatchNumber.setTag(R.id.edt_batchNumber, batchWatcher);

            EditText quantity = helper.getView(R.id.edt_inventoryNum);
            // The input type follows whether the goods are weighed, through UserConfig.
            quantity.setInputType(UserConfig.getInputType(item.isWeight()));
            Object quantityTag = quantity.getTag(R.id.edt_inventoryNum);
            if (quantityTag != null) {
                quantity.removeTextChangedListener((TextWatcher) quantityTag);
            }
            // Set while no watcher is attached, so showing the value does not trigger a
            // recalculation.
            quantity.setText(CommonUitls.formatCurrencyDouble(item.getShowInventoryNum()));
            TextWatcher watcher = new NumberWatcher(value -> {
                // Typed quantities are kept to 2 decimals and then drive calculateAmounts. Only
                // the win/loss text is refreshed, which avoids rebinding the row while the field
                // is being edited.
                item.setShowInventoryNum(CommonUitls.roundToDouble(Double.valueOf(value), 2));
                calculateAmounts(item);
                helper.setText(R.id.txt_winLostNum, "盈亏数量：" + CommonUitls.formatCurrencyDouble(item.getWinLostNum()));
            });
            quantity.addTextChangedListener(watcher);
            quantity.setTag(R.id.edt_inventoryNum, watcher);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            // Registers these child views so their taps reach the listener set in initView.
            holder.addOnClickListener(R.id.txt_productionDate)
                    .addOnClickListener(R.id.txt_add)
                    .addOnClickListener(R.id.txt_delete);

            return holder;
        }
    }

}
