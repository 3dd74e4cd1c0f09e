/*
 * Screen that creates a stocktaking task in one of three modes: single goods, categories, or the
 * whole store. The three selector rows behave like radio buttons through their selected state.
 * Goods or categories picked on other screens arrive as a sticky AddGoodsEvent and are kept as
 * tags on the add text view. On save, submitInventory turns the mode and those tags into a
 * RisInventoryDetailResp and hands it to the presenter, which answers through onSubmitSuccess. On
 * create, the presenter also loads the unaudited check items that showCheckItems lists.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.category.CategorySelectActivity;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.ris.inventory.RisInventoryBatchActivity;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.InvCheckBean;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.VerifyItemAdapter;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisInventoryAddActivity extends BaseLoadActivity implements RisInventoryAddContract.IRisInventoryView {

    /**
     * Created in onCreate before initView, and used by submitInventory when either save button is
     * tapped.
     */
    private RisInventoryAddPresenter presenter;

    private ConstraintLayout goodsLayout;
    private ImageView goodsImage;
    private TextView goodsText;
    private ConstraintLayout categoryLayout;
    private ImageView categoryImage;
    private TextView categoryText;
    private ConstraintLayout allLayout;
    private ImageView allImage;
    private TextView allText;

    /**
     * Row holding the add text view; selectGoods and selectCategory show it, and selectAll hides
     * it because whole-store mode needs no picked items.
     */
    private LinearLayout step4Layout;
    /**
     * Also holds the selections: goods under the tag R.id.food_key and categories under the tag
     * R.id.radioButton_all. Both tags survive mode switches, so switching back brings the earlier
     * pick back.
     */
    private TextView addText;
    private TextView checkTitle;
    /**
     * Rows of unaudited check items filled by showCheckItems; an empty or null list shows no rows.
     */
    private ListAdapter listAdapter;

    public static void start(Context from) {
        Intent intent = new Intent(from, RisInventoryAddActivity.class);
        from.startActivity(intent);
    }

    private void initView() {
        addText = findViewById(R.id.txt_add);
        // Opens the goods picker or the category picker depending on the current mode; in
        // whole-store mode neither branch runs, so a tap does nothing.
        addText.setOnClickListener(view -> {
            if (isGoodsSelected()) {
                ARouter.getInstance().build("/main/GoodsActivity").navigation();
            } else if (isCategorySelected()) {
                CategorySelectActivity.start(this);
            }
        });
        step4Layout = findViewById(R.id.linear_step4);
        findViewById(R.id.txt_title).setOnClickListener(view -> finish());
        // The two buttons share submitInventory and differ only in onlySave, which later decides
        // whether the new batch screen gets the batch id or an empty string.
        findViewById(R.id.txt_save).setOnClickListener(view -> submitInventory(true));
        findViewById(R.id.txt_save_and_start).setOnClickListener(view -> submitInventory(false));
        goodsLayout = findViewById(R.id.constraint_goods);
        goodsLayout.setOnClickListener(v -> selectGoods());
        goodsImage = findViewById(R.id.img_goods);
        goodsText = findViewById(R.id.txt_goods);
        categoryLayout = findViewById(R.id.constraint_category);
        categoryLayout.setOnClickListener(v -> selectCategory());
        categoryImage = findViewById(R.id.img_category);
        categoryText = findViewById(R.id.txt_category);
        allLayout = findViewById(R.id.constraint_all);
        allLayout.setOnClickListener(v -> selectAll());
        allImage = findViewById(R.id.img_all);
        allText = findViewById(R.id.txt_all);
        // Must run after every selector view, addText and step4Layout are bound, since it touches
        // all of them; it makes single goods the default mode.
        selectGoods();
        ((TextView) findViewById(R.id.txt_date_step2)).setText(CalendarUtils.format(new Date(), "yyyy-MM-dd"));
        ((TextView) findViewById(R.id.txt_orgName_step3)).setText(UserConfig.getOrgName());
        RecyclerView recyclerViewCheck = findViewById(R.id.recyclerViewCheck);
        checkTitle = findViewById(R.id.txt_title_step3_check);
        listAdapter = new ListAdapter();
        recyclerViewCheck.setAdapter(listAdapter);
    }

    /**
     * Builds the request from the current mode, the logged-in group and the current shop, which
     * serves as both the demand side and the house.
     */
    private void submitInventory(boolean onlySave) {
        ShopBean shopBean = UserConfig.getShop();
        // Without a shop there is nothing to submit, so the tap is ignored with no message.
        if (shopBean == null) {
            return;
        }
        // Only goods mode insists on a selection. Category mode with nothing picked, and
        // whole-store mode always, submit with an empty details list.
        if (isGoodsSelected() && addText.getTag(R.id.food_key) == null) {
            showToast("请选择要盘点的单品");
            return;
        }
        RisInventoryDetailResp model = new RisInventoryDetailResp();
        model.setGroupID(String.valueOf(UserConfig.getGroupID()));
        BatchInfoBean batchInfo = new BatchInfoBean();
        // The mode maps to an inventory type: goods gives "5", category "6", whole store "7".
        if (isGoodsSelected()) {
            batchInfo.setInventoryType("5");
        } else if (isCategorySelected()) {
            batchInfo.setInventoryType("6");
        } else if (isAllSelected()) {
            batchInfo.setInventoryType("7");
        }
        batchInfo.setInventoryDate(CalendarUtils.formatDate(new Date()));
        batchInfo.setDemandID(String.valueOf(shopBean.getOrgID()));
        batchInfo.setDemandName(shopBean.getOrgName());
        batchInfo.setDemandType("0");
        batchInfo.setHouseID(String.valueOf(shopBean.getOrgID()));
        batchInfo.setHouseName(shopBean.getOrgName());
        model.setBatchInfo(batchInfo);
        List<InventoryDetail> details = new ArrayList<>();
        // One detail per picked goods item, carrying the goods identity and unit plus the same
        // shop fields as the batch header.
        if (isGoodsSelected() && addText.getTag(R.id.food_key) != null) {
            Collection<Goods> goods = (Collection<Goods>) addText.getTag(R.id.food_key);
            if (goods != null) {
                for (Goods info : goods) {
                    InventoryDetail detail = new InventoryDetail();
                    detail.setGoodsID(info.getGoodsID());
                    detail.setGoodsName(info.getGoodsName());
                    detail.setGoodsDesc(info.getGoodsDesc());
                    detail.setGoodsCode(info.getGoodsCode());
                    detail.setStandardUnit(info.getStandardUnit());
                    detail.setDemandID(String.valueOf(shopBean.getOrgID()));
                    detail.setDemandName(shopBean.getOrgName());
                    detail.setDemandType("0");
                    detail.setHouseID(String.valueOf(shopBean.getOrgID()));
                    detail.setHouseName(shopBean.getOrgName());
                    details.add(detail);
                }
            }
        }
        // Category mode builds one detail per picked category instead, with category fields in
        // place of goods fields.
        if (isCategorySelected() && addText.getTag(R.id.radioButton_all) != null) {
            Collection<GoodsCategory> category = (Collection<GoodsCategory>) addText.getTag(R.id.radioButton_all);
            if (category != null) {
                for (GoodsCategory goodsCategory : category) {
                    InventoryDetail detail = new InventoryDetail();
                    detail.setCategoryID(goodsCategory.getCategoryID());
                    detail.setCategoryName(goodsCategory.getCategoryName());
                    detail.setCategoryCode(goodsCategory.getCategoryCode());
                    detail.setDemandID(String.valueOf(shopBean.getOrgID()));
                    detail.setDemandName(shopBean.getOrgName());
                    detail.setDemandType("0");
                    detail.setHouseID(String.valueOf(shopBean.getOrgID()));
                    detail.setHouseName(shopBean.getOrgName());
                    details.add(detail);
                }
            }
        }
        model.setDetails(details);
        presenter.submitDetail(model, onlySave);
    }

    private boolean isAllSelected() {
        return allLayout.isSelected();
    }

    private boolean isCategorySelected() {
        return categoryLayout.isSelected();
    }

    private boolean isGoodsSelected() {
        return goodsLayout.isSelected();
    }

    /**
     * Switches to whole-store mode. addText keeps its text and tags; they are just hidden with the
     * row.
     */
    private void selectAll() {
        goodsLayout.setSelected(false);
        goodsImage.setSelected(false);
        goodsText.setSelected(false);

        categoryLayout.setSelected(false);
        categoryImage.setSelected(false);
        categoryText.setSelected(false);

        allLayout.setSelected(true);
        allImage.setSelected(true);
        allText.setSelected(true);

        step4Layout.setVisibility(View.GONE);
    }

    private void selectCategory() {
        goodsLayout.setSelected(false);
        goodsImage.setSelected(false);
        goodsText.setSelected(false);

        categoryLayout.setSelected(true);
        categoryImage.setSelected(true);
        categoryText.setSelected(true);

        allLayout.setSelected(false);
        allImage.setSelected(false);
        allText.setSelected(false);

        // Restores the label from the category tag, so three stored categories show "已选3种类别"; with
        // no tag the text is cleared and the hint shows.
        addText.setHint("请选择要盘点的分类");
        if (addText.getTag(R.id.radioButton_all) != null) {
            Collection<GoodsCategory> category = (Collection<GoodsCategory>) addText.getTag(R.id.radioButton_all);
            if (category != null) {
                addText.setText("已选" + category.size() + "种类别");
            }
        } else {
            addText.setText("");
        }

        step4Layout.setVisibility(View.VISIBLE);
    }

    private void selectGoods() {
        goodsLayout.setSelected(true);
        goodsImage.setSelected(true);
        goodsText.setSelected(true);

        categoryLayout.setSelected(false);
        categoryImage.setSelected(false);
        categoryText.setSelected(false);

        allLayout.setSelected(false);
        allImage.setSelected(false);
        allText.setSelected(false);

        addText.setHint("请选择要盘点的单品");
        // Same restore for goods: two stored items show "已选2种品项".
        if (addText.getTag(R.id.food_key) != null) {
            Collection<Goods> goods = (Collection<Goods>) addText.getTag(R.id.food_key);
            if (goods != null) {
                addText.setText("已选" + goods.size() + "种品项");
            }
        } else {
            addText.setText("");
        }

        step4Layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmitSuccess(String id) {
        // With "save only" the id is an empty string; otherwise it is the batch id from the server
        // response.
        showToast("新增盘点任务成功");
        RisInventoryBatchActivity.launchWithBatchId(this, id);
    }

    @Override
    public void showCheckItems(InventoryTypeBean item) {
        // The total is the sum of each item's number, read with parseIntOrZero; items numbered "3"
        // and "2" give a title count of 5. A null item leaves the count at 0 and clears the list.
        int count = 0;
        List<InvCheckBean> list = null;
        if (item != null) {
            list = VerifyItemAdapter.combineVerifiedItem(item, true);
            if (!CommonUitls.isCollectionEmpty(list)) {
                for (InvCheckBean bean : list) {
                    count += CommonUitls.parseIntOrZero(bean.getItemNum());
                }
            }
        }
        checkTitle.setText("检测到该仓库有" + count + "条未审核项");
        listAdapter.setNewData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_inventory_add);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));
        presenter = RisInventoryAddPresenter.newInstance(this);
        initView();
        // Registered after initView and before loading, so a sticky AddGoodsEvent posted earlier
        // is delivered here to the bound views.
        EventBus.getDefault().register(this);
        presenter.loadInventoryType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed screen, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // The sticky event is removed at once so it isn't delivered again to the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        // The event is applied to whichever mode is active; in whole-store mode it is dropped.
        if (isGoodsSelected()) {
            Collection<Goods> goodsList = event.getGoodsList();
            addText.setText("已选" + (goodsList == null ? 0 : goodsList.size()) + "种品项");
            // A null goods list shows a count of 0 and stores a null tag, so a later goods-mode
            // save stops at the "请选择要盘点的单品" toast.
            addText.setTag(R.id.food_key, goodsList);
        } else if (isCategorySelected()) {
            Collection<GoodsCategory> categoryList = event.getCategoryList();
            addText.setText("已选" + (categoryList == null ? 0 : categoryList.size()) + "种类别");
            addText.setTag(R.id.radioButton_all, categoryList);
        }
    }

    /**
     * Each row shows the description, the count and "条" joined together, so description "X" with
     * number "2" reads "X2条".
     */
    private static class ListAdapter extends BaseQuickAdapter<InvCheckBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_ris_inventory_add_check);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvCheckBean item) {
            String itemName = item.getItemDesc();
            String itemNum = item.getItemNum();
            helper.setText(R.id.txt_content, itemName + itemNum + "条");
        }

    }

}
