/*
 * Shows the purchase goods list of the all-goods page together with a category picker. The picker
 * has a vertical list of category groups, a horizontal strip of the selected group's children
 * headed by a "全部" entry, and a four-column grid of the same children that fades in over a dimmed
 * background. Picking at any level calls the presenter's loadGoodsByCategory, which answers
 * through showList. showCategory selects the first group once categories arrive. The presenter is
 * built in onCreate and the views in onCreateView, and the cart listener lives from onCreateView
 * to onDestroyView. Each new list and each resume start a stock query, and its records come back
 * through updateSellOut to flag sold-out goods.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.ICartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.BaseVOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderContract;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VAllFragment extends BaseVOrderFragment implements VAllFragmentContract.IAllView, ICartManager.OnChangeListener {

    /**
     * Created in onCreate, so it is null before then; setOrderPresenter checks for that.
     */
    private VAllFragmentContract.IAllPresenter allPresenter;
    private VOrderAdapter orderAdapter;

    private RecyclerView categoryMiddleView;
    private RecyclerView categorySmallView;
    private RecyclerView categoryExpendView;
    private View bgView;

    private CategoryGroupAdapter groupAdapter;
    private CategoryItemAdapter itemAdapter;
    private CategoryExpendAdapter expendAdapter;
    /**
     * Kept from initView so that a tapped group can be scrolled to the top of the group list.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Only tested for null here: the relation flag is pushed once both presenters exist, by
     * whichever of setOrderPresenter and onCreate runs second.
     */
    private VOrderContract.IOrderPresenter orderPresenter;


    /**
     * Wires the three category views and the goods list. bgView is assigned at the end, but the
     * click handlers read it only when a tap happens, so registering them first is fine.
     */
    private void initView() {

        categoryMiddleView = rootView.findViewById(R.id.rv_category_middle);
        categorySmallView = rootView.findViewById(R.id.rv_category_small);
        categoryExpendView = rootView.findViewById(R.id.rv_category_expend);

        categoryMiddleView.setLayoutManager(layoutManager = new LinearLayoutManager(requireContext()));
        categorySmallView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryExpendView.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        expendAdapter = new CategoryExpendAdapter(new ArrayList<>());
        expendAdapter.bindToRecyclerView(categoryExpendView);
        // A grid tap mirrors the choice into the strip, loads that child's goods and fades the
        // panel out.
        expendAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsCategory item = expendAdapter.getItem(position);
            itemAdapter.setSelectedCategory(item);
            allPresenter.loadGoodsByCategory(item);
            hideCategoryPanel();
        });

        itemAdapter = new CategoryItemAdapter(new ArrayList<>());
        itemAdapter.bindToRecyclerView(categorySmallView);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsCategory item = itemAdapter.getItem(position);
            itemAdapter.setSelectedCategory(item);
            allPresenter.loadGoodsByCategory(item);
        });
        ViewGroup header = (ViewGroup) LayoutInflater.from(requireContext()).inflate(R.layout.item_goods_category_item, null);
        TextView txtName = header.findViewById(R.id.txt_category_name);
        txtName.setText("全部");
        // The "全部" header clears the child selection and reloads goods for the whole selected
        // group; with no group selected, the presenter ignores the null it receives.
        header.setOnClickListener(v -> {
            itemAdapter.setSelectedCategory(null);
            allPresenter.loadGoodsByCategory(groupAdapter.getSelectedCategory());
        });
        itemAdapter.addHeaderView(header, 0, 0);

        groupAdapter = new CategoryGroupAdapter(new ArrayList<>());
        groupAdapter.bindToRecyclerView(categoryMiddleView);
        // A group tap hides the panel at once without animation and scrolls the group to the top,
        // so tapping position 3 puts group 3 on the first row. It then gives the strip and the
        // grid that group's children, clears the child selection and loads goods for the group
        // itself.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            categoryExpendView.setVisibility(View.GONE);
            bgView.setVisibility(View.GONE);

            groupAdapter.setSelectedCategory(groupAdapter.getItem(position));
            layoutManager.scrollToPositionWithOffset(position, 0);
            itemAdapter.setNewData(groupAdapter.getItem(position).getChilds());
            expendAdapter.setNewData(groupAdapter.getItem(position).getChilds());
            itemAdapter.setSelectedCategory(null);
            allPresenter.loadGoodsByCategory(groupAdapter.getItem(position));
        });

        RecyclerView goodsView = rootView.findViewById(R.id.rv_goods);
        // A change duration of 0 removes the cross-fade, so row updates redraw in place.
        if (goodsView.getItemAnimator() != null) {
            goodsView.getItemAnimator().setChangeDuration(0);
        }
        goodsView.setLayoutManager(new CustomLayoutManager(getContext()));
        orderAdapter = new VOrderAdapter();
        orderAdapter.setFragment(getParentOrderFragment());
        orderAdapter.bindToRecyclerView(goodsView);
        orderAdapter.setItemClickListener(this::openDetail);

        View arrow = findViewById(R.id.img_arrow);
        arrow.setOnClickListener(v -> showCategoryPanel());

        findViewById(R.id.view_bg).setOnClickListener(v -> hideCategoryPanel());
        categoryExpendView.setOnClickListener(v -> hideCategoryPanel());

        bgView = findViewById(R.id.view_bg);
    }

    /**
     * Fades the grid and the background from alpha 1 to 0 over 100 ms and sets each to GONE only
     * when its fade ends, so the fade stays visible. Alpha is left at 0, which is why
     * showCategoryPanel starts its fades at 0.
     */
    private void hideCategoryPanel() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(categoryExpendView, "alpha", 1f, 0f).setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                categoryExpendView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(bgView, "alpha", 1f, 0f).setDuration(100);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator1.start();
    }

    private void showCategoryPanel() {
        // There is nothing to expand until showCategory or a tap has selected a group.
        if (groupAdapter.getSelectedCategory() == null) return;

        ObjectAnimator animator = ObjectAnimator.ofFloat(categoryExpendView, "alpha", 0f, 1f).setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(bgView, "alpha", 0f, 1f).setDuration(100);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.start();

        // The panel is made visible and its grid is refilled with the selected group's children
        // each time it opens.
        categoryExpendView.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.VISIBLE);
        expendAdapter.setNewData(groupAdapter.getSelectedCategory().getChilds());
    }

    @Override
    public void updateSellOut(List<CbdBean.RecordBean> records) {
        // Only the keys are used: a goods ID found in the records marks that row sold out, and
        // every other row is cleared. Example: records for IDs 7 and 9 flag the row with ID 9 and
        // unflag the row with ID 5.
        Map<Object, Object> map = new HashMap<>();
        for (CbdBean.RecordBean record : records) {
            map.put(record.getGoodsID(), record.getStockBalanceNum());
        }
        List<PurchaseDetail> data = orderAdapter.getData();
        if (!CommonUitls.isEmpty(data)) {
            for (PurchaseDetail detail : data) {
                detail.setSellOut(map.containsKey(detail.getGoodsID()));
            }
        }
        // setNewData with the same list redraws every row; it bypasses showList, so it starts no
        // new stock query.
        orderAdapter.setNewData(data);
    }

    @Override
    public void onChanged(ICartManager.TYPE type) {
        // Skips the redraw while the parent fragment reports page index 1.
        if (getParentOrderFragment().getCurrentPageIndex() == 1) return;
        orderAdapter.notifyDataSetChanged();
    }

    public void setOrderPresenter(VOrderContract.IOrderPresenter presenter) {
        this.orderPresenter = presenter;
        if (this.allPresenter != null) {
            // Supplier-check mode sends "0" as the relation flag, and every other mode sends an
            // empty string.
            this.allPresenter.setRelationFlag(PurchaseCartManager.instance.needsSupplyCheck() ? "0" : "");
        }
    }

    @Override
    public void showEmptyView(boolean isWork) {
        if (isWork) {
            // When isWork is true, template-only users get their own text layout.
            if (UserConfig.isPurchaseTemplateOnly()) {
                orderAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_list_empty_template_only_txt, null));
            } else {
                orderAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_list_empty_txt, null));
            }
        } else {
            orderAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_list_empty, null));
        }
    }

    @Override
    public List<PurchaseDetail> getData() {
        // Returns null until onCreateView has built the adapter.
        return orderAdapter != null ? orderAdapter.getData() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allPresenter = VAllFragmentPresenter.newInstance();
        allPresenter.register(this);

        // Covers the case where setOrderPresenter ran before this fragment was created.
        if (orderPresenter != null) {
            allPresenter.setRelationFlag(PurchaseCartManager.instance.needsSupplyCheck() ? "0" : "");
        }
        setPresenter(allPresenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standard_order_v_all, container, false);
        initView();
        // Paired with the removal in onDestroyView, so cart change callbacks reach this fragment
        // only while its views exist.
        PurchaseCartManager.instance.addOnChangeListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PurchaseCartManager.instance.removeOnChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkStockBalance();
    }

    private void checkStockBalance() {
        // Runs only when one of the two stock-balance switches is on and the list is not empty;
        // the result arrives through updateSellOut.
        if (UserConfig.isOpenChaBaiDao() || UserConfig.isOpenYuanJi()) {
            if (orderAdapter == null) return;
            if (CommonUitls.isEmpty(orderAdapter.getData())) return;
            allPresenter.queryStockBalance(orderAdapter.getData());
        }
    }

    @Override
    public void setEditable(boolean isEditable) {
        if (orderAdapter == null) return;
        // Becoming editable only redraws. Leaving edit mode after the first load clears all lists
        // and, when the parent can submit, forces the presenter to fetch categories again.
        if (isEditable) {
            orderAdapter.notifyDataSetChanged();
        } else {
            if (hasLoaded) {
                refreshData();
                if (getParentOrderFragment() != null && getParentOrderFragment().canSubmit()) {
                    allPresenter.setNeedReload(true);
                    allPresenter.loadCategories();
                }
            }
        }
    }

    @Override
    public void showCategory(List<GoodsCategory> categories) {
        // Parsed as (!deliverySchedule && !billControl) || !supplierCheck. Categories are dropped
        // only when supplier-check mode is on together with a delivery schedule or bill control,
        // the same case refreshCurrentPresenter treats as empty. Example: a delivery schedule
        // without supplier check still shows them.
        if (!UserConfig.isDeliverySchedule() && !BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode()) || !PurchaseCartManager.instance.needsSupplyCheck()) {
            if (CommonUitls.isEmpty(categories)) {
                ToastUtils.showToast(getContext(), "当前门店没有获取到品项分类");
            } else {
                groupAdapter.setNewData(categories);
                if (!CommonUitls.isEmpty(categories)) {
                    // Opens on the first group, puts its children in the strip with none selected,
                    // and loads the first group's goods.
                    groupAdapter.setSelectedCategory(categories.get(0));
                    itemAdapter.replaceData(categories.get(0).getChilds());
                    itemAdapter.setSelectedCategory(null);
                    allPresenter.loadGoodsByCategory(groupAdapter.getSelectedCategory());
                }
            }
        }
    }

    @Override
    public void showList(List<PurchaseDetail> records) {
        orderAdapter.setNewData(records);
        // Every new list triggers a stock check; the answer comes back through updateSellOut
        // rather than this method, so the two do not loop.
        checkStockBalance();
    }

    @Override
    public void refreshData() {
        if (orderAdapter == null) return;
        // Hides the panel without animation and empties the goods, group and child lists; the
        // orderAdapter check returns early when the views are not built yet.
        categoryExpendView.setVisibility(View.GONE);
        bgView.setVisibility(View.GONE);
        orderAdapter.setNewData(null);
        groupAdapter.setNewData(null);
        itemAdapter.setNewData(null);
    }

    public void refreshCurrentPresenter() {
        // With a delivery schedule or bill control in supplier mode no categories are loaded
        if ((UserConfig.isDeliverySchedule() || BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode())) && PurchaseCartManager.instance.needsSupplyCheck()) {
            // Shows the work-style empty view without asking the presenter for anything.
            showEmptyView(true);
        } else {
            allPresenter.loadCategories();
        }
    }
}
