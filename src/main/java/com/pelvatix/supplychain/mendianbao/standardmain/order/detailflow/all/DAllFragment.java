/*
 * Shows the full goods catalogue for adding to a bill: a vertical list of group categories, a
 * horizontal strip of the selected group's sub-categories led by an all entry, a three-column
 * sub-category panel over a mask, and the goods list. Every category tap ends in
 * allPresenter.loadGoodsByCategory, and the presenter answers through showList, showCategory and
 * showEmptyView. The presenter is created and registered in onCreate, before onCreateView builds
 * the adapters, so the view callbacks that touch adapters assume initView has already run. Between
 * onCreateView and onDestroyView the fragment listens to BillCartManager so cart edits redraw the
 * goods rows.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.all;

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
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.ICartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.BaseDOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all.CategoryExpendAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all.CategoryGroupAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all.CategoryItemAdapter;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DAllFragment extends BaseDOrderFragment implements DAllFragmentContract.IAllView, ICartManager.OnChangeListener {

    private AddBillGoodsAdapter goodsAdapter;

    /**
     * Vertical list of group categories; its layout manager is kept in layoutManager so a tapped
     * group can be scrolled to the top.
     */
    private RecyclerView middleCategoryRecycler;
    /**
     * Horizontal strip of the selected group's children, with the all header in front.
     */
    private RecyclerView smallCategoryRecycler;

    private CategoryGroupAdapter groupAdapter;
    private CategoryItemAdapter itemAdapter;
    /**
     * Fills the three-column panel opened from the arrow; it shows the same children as the strip.
     */
    private CategoryExpendAdapter expendAdapter;
    private RecyclerView expendCategoryRecycler;
    /**
     * Backdrop behind the panel; tapping it closes the panel, and it fades together with the
     * panel.
     */
    private View maskView;

    private LinearLayoutManager layoutManager;

    private DAllFragmentContract.IAllPresenter allPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register this view with the presenter first so its callbacks have a target, then hand
        // the same instance to the base fragment.
        allPresenter = DAllFragmentPresenter.newInstance();
        allPresenter.register(this);
        setPresenter(allPresenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standard_order_v_all, container, false);
        initView();
        // Paired with the removal in onDestroyView, so onChanged only runs while goodsAdapter's
        // rows are attached to a view.
        BillCartManager.INSTANCE.addOnChangeListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        BillCartManager.INSTANCE.removeOnChangeListener(this);
        super.onDestroyView();
    }

    private void initView() {
        middleCategoryRecycler = (RecyclerView) rootView.findViewById(R.id.rv_category_middle);
        smallCategoryRecycler = (RecyclerView) rootView.findViewById(R.id.rv_category_small);
        expendCategoryRecycler = rootView.findViewById(R.id.rv_category_expend);

        layoutManager = new LinearLayoutManager(requireContext());
        middleCategoryRecycler.setLayoutManager(layoutManager);
        smallCategoryRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Three columns, so a group with seven children fills rows of 3, 3 and 1.
        expendCategoryRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        expendAdapter = new CategoryExpendAdapter(new ArrayList<>());
        expendAdapter.bindToRecyclerView(expendCategoryRecycler);
        // itemAdapter is only assigned further down; the lambda reads the field at click time, so
        // it is set by then.
        expendAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsCategory category = (GoodsCategory) adapter.getItem(position);
            // Mirrors the panel choice into the strip so both show the same selected sub-category
            // before the goods load and the panel closes.
            itemAdapter.setSelectedCategory(category);
            allPresenter.loadGoodsByCategory(category);
            hideExpendPanel();
        });

        itemAdapter = new CategoryItemAdapter(new ArrayList<>());
        itemAdapter.bindToRecyclerView(smallCategoryRecycler);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsCategory category = (GoodsCategory) adapter.getItem(position);
            itemAdapter.setSelectedCategory(category);
            allPresenter.loadGoodsByCategory(category);
        });
        // Header entry for the whole group: it clears the sub-category selection and loads goods
        // for the selected group itself.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(requireContext()).inflate(R.layout.item_goods_category_item, null);
        TextView txt = viewGroup.findViewById(R.id.txt_category_name);
        txt.setText("全部");
        viewGroup.setOnClickListener((view) -> {
            itemAdapter.setSelectedCategory(null);
            // If no group is selected yet, getSelectedCategory is null and loadGoodsByCategory
            // returns without doing anything.
            allPresenter.loadGoodsByCategory(groupAdapter.getSelectedCategory());
        });
        // Inserted at header index 0 so the all entry stays ahead of the sub-categories whenever
        // setNewData replaces the strip's items.
        itemAdapter.addHeaderView(viewGroup, 0, 0);

        groupAdapter = new CategoryGroupAdapter(new ArrayList<>());
        groupAdapter.bindToRecyclerView(middleCategoryRecycler);
        // Selecting a group scrolls its row to the top (tapping position 3 puts row 3 at offset
        // 0), refills the strip and the panel with its children, clears the sub-category selection
        // and loads goods for the whole group.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            groupAdapter.setSelectedCategory(groupAdapter.getItem(position));
            layoutManager.scrollToPositionWithOffset(position, 0);
            itemAdapter.setNewData(groupAdapter.getItem(position).getChilds());
            expendAdapter.setNewData(groupAdapter.getItem(position).getChilds());
            itemAdapter.setSelectedCategory(null);
            allPresenter.loadGoodsByCategory(groupAdapter.getItem(position));
        });

        RecyclerView goodsRecycler = (RecyclerView) rootView.findViewById(R.id.rv_goods);
        // A zero change duration removes the cross-fade when a single row is re-bound, such as
        // after a quantity edit.
        if (goodsRecycler.getItemAnimator() != null) {
            goodsRecycler.getItemAnimator().setChangeDuration(0);
        }
        goodsRecycler.setLayoutManager(new CustomLayoutManager(getContext()));
        // Starts without data; rows arrive through showList.
        goodsAdapter = new AddBillGoodsAdapter(R.layout.item_standard_order_list_d_child, null);
        goodsAdapter.setOrderFragment(getParentOrderFragment());

        goodsAdapter.bindToRecyclerView(goodsRecycler);
        goodsAdapter.setItemClickListener(this::showDetailWindow);

        // maskView is assigned after these listeners are set, but they only read it when tapped,
        // after initView has finished.
        findViewById(R.id.img_arrow).setOnClickListener(v -> showExpendPanel());

        findViewById(R.id.view_bg).setOnClickListener(v -> hideExpendPanel());
        expendCategoryRecycler.setOnClickListener(v -> hideExpendPanel());
        maskView = findViewById(R.id.view_bg);
    }

    private void showExpendPanel() {
        // Without a selected group there are no children to show, so the panel stays closed.
        if (groupAdapter.getSelectedCategory() == null) {
            return;
        }
        // Both views fade in from alpha 0 over 100 ms. Starting from 0 also undoes the alpha of 0
        // that hideExpendPanel leaves behind.
        ObjectAnimator o = ObjectAnimator.ofFloat(expendCategoryRecycler, "alpha", 0f, 1f).setDuration(100);
        o.setInterpolator(new DecelerateInterpolator());

        o.start();
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0f, 1f).setDuration(100);
        maskAnimator.setInterpolator(new DecelerateInterpolator());
        maskAnimator.start();

        // Made visible right after the animations start so the fade is seen from its first frame.
        expendCategoryRecycler.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);

        // Refilled from the current group every time it opens, so the panel matches the group
        // selected last.
        expendAdapter.setNewData(groupAdapter.getSelectedCategory().getChilds());
    }

    private void hideExpendPanel() {
        // 透过度动画
        ObjectAnimator expendAnimator = ObjectAnimator.ofFloat(expendCategoryRecycler, "alpha", 1f, 0f).setDuration(100);
        expendAnimator.setInterpolator(new DecelerateInterpolator());
        expendAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hidden only after the fade ends; GONE also stops the panel from taking taps.
                expendCategoryRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        expendAnimator.start();

        // 遮罩隐藏动画
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f).setDuration(100);
        maskAnimator.setInterpolator(new DecelerateInterpolator());
        maskAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Same as the panel: the mask leaves the layout only once its fade has finished.
                maskView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        maskAnimator.start();
    }

    @Override
    public void onChanged(ICartManager.TYPE type) {
        // While its own page (index 1) is shown the list is not redrawn on cart changes.
        if (getParentOrderFragment().getCurrentPageIndex() == 1) return;
        // The change type is not checked, so any cart change re-binds every visible row.
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEditable(boolean editable) {
        // Null until onCreateView runs, so calls before that are ignored.
        if (goodsAdapter == null) {
            return;
        }
        // Entering edit mode only redraws the rows. Leaving it, once started, clears all three
        // lists and forces loadCategories to refetch the tree and drop the goods cache.
        if (editable) {
            goodsAdapter.notifyDataSetChanged();
        } else {
            if (started) {
                refreshData();
                allPresenter.setNeedRefresh(true);
                allPresenter.loadCategories();
            }
        }
    }

    @Override
    public void showCategory(List<GoodsCategory> list) {
        // An empty tree shows a toast and leaves the current lists untouched.
        if (CommonUitls.isCollectionEmpty(list)) {
            ToastUtils.showToast(getContext(), "当前门店没有获取到品项分类");
            return;
        }
        groupAdapter.setNewData(list);
        if (!CommonUitls.isCollectionEmpty(list)) {
            // The first group is selected by default: its children fill the strip, no sub-category
            // is selected, and its goods load. The panel is filled later, by showExpendPanel.
            groupAdapter.setSelectedCategory(list.get(0));
            itemAdapter.replaceData(list.get(0).getChilds());
            itemAdapter.setSelectedCategory(null);
            allPresenter.loadGoodsByCategory(groupAdapter.getSelectedCategory());
        }
    }

    @Override
    public void showList(List<BillDetail> list) {
        goodsAdapter.setNewData(list);
    }

    @Override
    public void refreshData() {
        // groupAdapter and itemAdapter are created in the same initView call, so this single check
        // covers all three.
        if (goodsAdapter == null) return;
        goodsAdapter.setNewData(null);
        groupAdapter.setNewData(null);
        itemAdapter.setNewData(null);
    }

    @Override
    public void showEmptyView(boolean show) {
        // true picks the empty layout with text and false the plain one; an empty view is set in
        // both cases.
        goodsAdapter.setEmptyView(show ? getLayoutInflater().inflate(R.layout.view_list_empty_txt, null) : getLayoutInflater().inflate(R.layout.view_list_empty, null));
    }

    public void checkCartAndLoad() {
        // While bill control applies to the cart's category value, or delivery scheduling is on,
        // the page shows the text empty view and makes no request. loadCategories checks delivery
        // scheduling and isControlled again on its own.
        if (BillControlManager.needsBillControl(BillCartManager.INSTANCE.getCategoryValue()) || UserConfig.isDeliverySchedule()) {
            showEmptyView(true);
        } else {
            allPresenter.loadCategories();
        }
    }
}
