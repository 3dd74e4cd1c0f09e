/*
 * Shows purchase templates in a vertical list, the selected template's categories in a horizontal
 * strip and in a four-column panel that fades in over the page, and the matching goods below.
 * After showList picks a template, the presenter is asked to select it and answers through
 * showCategory and showPurchaseDetails. Each new detail list, and each resume, may trigger a stock
 * request whose answer arrives in showStockBalance. EventBus and the cart listener are registered
 * when the view is created and released in onDestroyView, and a sticky RefreshActionEvent clears
 * and reloads the page.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshActionEvent;
import com.pelvatix.supplychain.mendianbao.model.template.DGoodsCategory;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.FastOrderEditActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.ICartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.search.template.TemplateSearchActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.BaseVOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderFragment;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VTemplateFragment extends BaseVOrderFragment
        implements VTemplateContract.ITemplateView, ICartManager.OnChangeListener {

    private VTemplateContract.ITemplatePresenter presenter;

    /**
     * Horizontal category strip, including the header cell for no category.
     */
    private RecyclerView smallRecycler;

    private RecyclerView middleRecycler;

    /**
     * Four-column category panel, shown over the page with bgView behind it.
     */
    private RecyclerView bigRecycler;

    /**
     * Layout manager of the template list, kept so a tapped template can be scrolled to the top.
     */
    private LinearLayoutManager layoutManager;

    private TemplateGroupAdapter groupAdapter;

    private TemplateItemAdapter itemAdapter;

    private TemplateExpendAdapter expendAdapter;

    private VOrderAdapter orderAdapter;

    private ImageView emptyImage;

    private View bgView;

    private void submitPurchaseDetails() {
        // Stock is requested only when one of these two config flags is on and there are goods to
        // check; the answer comes back through showStockBalance.
        if (UserConfig.isOpenChaBaiDao() || UserConfig.isOpenYuanJi()) {
            if (orderAdapter != null && !CommonUitls.isCollectionEmpty(orderAdapter.getData())) {
                presenter.requestStockBalance(orderAdapter.getData());
            }
        }
    }

    /**
     * Adapters are bound to their RecyclerViews here before any click can reach
     * TemplateItemAdapter.setSelectedCategory, which needs its RecyclerView.
     */
    private void initView() {
        middleRecycler = rootView.findViewById(R.id.rv_category_middle);
        smallRecycler = rootView.findViewById(R.id.rv_category_small);
        bigRecycler = rootView.findViewById(R.id.rv_category_expend);

        middleRecycler.setLayoutManager(layoutManager = new LinearLayoutManager(requireContext()));
        smallRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        bigRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        expendAdapter = new TemplateExpendAdapter(new ArrayList<>());
        expendAdapter.bindToRecyclerView(bigRecycler);
        // Picking in the panel mirrors the choice onto the strip, loads that category and closes
        // the panel.
        expendAdapter.setOnItemClickListener((adapter, view, position) -> {
            DGoodsCategory category = (DGoodsCategory) adapter.getItem(position);
            itemAdapter.setSelectedCategory(category);
            presenter.selectCategory(category);
            hideCategoryPanel();
        });

        itemAdapter = new TemplateItemAdapter(new ArrayList<>());
        itemAdapter.bindToRecyclerView(smallRecycler);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            DGoodsCategory category = (DGoodsCategory) adapter.getItem(position);
            itemAdapter.setSelectedCategory(category);
            presenter.selectCategory(category);
        });

        // The header reuses the item layout; tapping it clears the category and reloads the whole
        // selected template instead of one category.
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(requireContext()).inflate(R.layout.item_goods_category_item, null);
        ((TextView) headerView.findViewById(R.id.txt_category_name)).setText("全部");
        headerView.setOnClickListener(v -> {
            itemAdapter.setSelectedCategory(null);
            presenter.selectTemplate(groupAdapter.getSelectedTemplate());
        });
        // Added at index 0, which shifts every category one position down in the strip.
        itemAdapter.addHeaderView(headerView, 0, 0);

        groupAdapter = new TemplateGroupAdapter(new ArrayList<>());
        groupAdapter.bindToRecyclerView(middleRecycler);
        // Switching templates closes the panel at once without fading, and empties both category
        // views and the category choice so the previous template's categories are not shown, then
        // asks the presenter for the new template.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            bigRecycler.setVisibility(View.GONE);
            bgView.setVisibility(View.GONE);
            groupAdapter.setSelectedTemplate(groupAdapter.getItem(position));
            // Offset 0 puts the tapped template at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
            itemAdapter.setNewData(null);
            expendAdapter.setNewData(null);
            itemAdapter.setSelectedCategory(null);
            presenter.selectTemplate(groupAdapter.getItem(position));
        });

        RecyclerView contentList = rootView.findViewById(R.id.rv_goods);
        if (contentList.getItemAnimator() != null) {
            // A zero change duration makes the frequent notifyDataSetChanged calls redraw rows
            // without a cross-fade.
            contentList.getItemAnimator().setChangeDuration(0);
        }
        contentList.setLayoutManager(new CustomLayoutManager(getContext()));
        orderAdapter = new VOrderAdapter(true);
        orderAdapter.setFragment(getParentOrderFragment());
        orderAdapter.bindToRecyclerView(contentList);
        orderAdapter.setItemClickListener(this::openDetail);

        findViewById(R.id.img_arrow).setOnClickListener(v -> {
            showCategoryPanel();
        });
        findViewById(R.id.view_bg).setOnClickListener(v -> {
            hideCategoryPanel();
        });

        bigRecycler.setOnClickListener(v -> {
            hideCategoryPanel();
        });

        // The listeners above read bgView only when tapped, and by then it has been assigned here.
        bgView = findViewById(R.id.view_bg);
        emptyImage = (ImageView) findViewById(R.id.img_empty);

        findViewById(R.id.txt_search).setOnClickListener(v -> {
            // Search is scoped to a template, so nothing opens until one is selected.
            if (groupAdapter.getSelectedTemplate() != null) {
                TemplateSearchActivity.start(requireContext(), groupAdapter.getSelectedTemplate(), true);
            }
        });
    }

    private void hideCategoryPanel() {
        // Both views fade out over 100 ms and become GONE only when their fade ends, so the fade
        // stays visible.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(bigRecycler, "alpha", 1f, 0f).setDuration(100);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bigRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alpha.start();
        ObjectAnimator bgAnim = ObjectAnimator.ofFloat(bgView, "alpha", 1f, 0f).setDuration(100);
        bgAnim.setInterpolator(new DecelerateInterpolator());
        bgAnim.addListener(new Animator.AnimatorListener() {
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
        bgAnim.start();
    }

    private void showCategoryPanel() {
        // With no template there are no categories to show, so the panel stays closed.
        if (groupAdapter.getSelectedTemplate() == null) {
            return;
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(bigRecycler, "alpha", 0f, 1f).setDuration(100);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.start();
        ObjectAnimator bgAlpha = ObjectAnimator.ofFloat(bgView, "alpha", 0f, 1f).setDuration(100);
        bgAlpha.setInterpolator(new DecelerateInterpolator());
        bgAlpha.start();
        // The views are made visible right after the fades start, and the grid is refilled from
        // the selected template on every opening.
        bigRecycler.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.VISIBLE);
        expendAdapter.setNewData(groupAdapter.getSelectedTemplate().getCategories());
    }

    @Override
    public void showStockBalance(List<CbdBean.RecordBean> items) {
        // Only whether a goods ID is present is used below; the stock number stored with it is not
        // read. For records with IDs 7 and 9 and details with IDs 7 and 8, detail 7 is marked sold
        // out and detail 8 is not.
        Map<Object, Object> stockBalance = new HashMap<>();
        for (CbdBean.RecordBean item : items) {
            stockBalance.put(item.getGoodsID(), item.getStockBalanceNum());
        }
        List<PurchaseDetail> details = orderAdapter.getData();
        if (!CommonUitls.isCollectionEmpty(details)) {
            for (PurchaseDetail detail : details) {
                detail.setSellOut(stockBalance.containsKey(detail.getGoodsID()));
            }
        }
        // The same list is set again so the adapter redraws the sold-out flags.
        orderAdapter.setNewData(details);
    }

    @Override
    public void onChanged(ICartManager.TYPE type) {
        // Changes are ignored while the parent is on page index 2 and this fragment's user visible
        // hint is true; otherwise every row is redrawn.
        if (getParentOrderFragment().getCurrentPageIndex() == 2 && getUserVisibleHint()) {
            return;
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public List<PurchaseDetail> getData() {
        return orderAdapter != null ? orderAdapter.getData() : null;
    }

    @Override
    public void showPurchaseDetails(List<PurchaseDetail> details) {
        orderAdapter.setNewData(details);
        // Each newly shown detail list is checked for stock.
        submitPurchaseDetails();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and registered once per fragment instance, before any view
        // exists, and it lasts across view recreation.
        presenter = VTemplatePresenter.createPresenter();
        presenter.register(this);
        setPresenter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus delivers a waiting sticky event during register, before initView runs. On the
        // first creation orderAdapter is still null, so setEditable returns without changing the
        // page.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_standard_order_v_template_new, container, false);
        initView();
        // The cart listener is added on every view creation and removed in onDestroyView.
        PurchaseCartManager.instance.addOnChangeListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        PurchaseCartManager.instance.removeOnChangeListener(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshActionEvent event) {
        // Removing the sticky event keeps it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        setEditable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stock is checked again each time the page comes back to the front.
        submitPurchaseDetails();
    }

    @Override
    public void setEditable(boolean editable) {
        if (orderAdapter == null) {
            return;
        }
        // Turning editing on only redraws. Turning it off, once the page has loaded, empties the
        // page and reloads templates when the parent fragment allows submitting.
        if (editable) {
            orderAdapter.notifyDataSetChanged();
        } else {
            if (hasLoaded) {
                showList(new ArrayList<>());
                VOrderFragment fragment = getParentOrderFragment();
                if (fragment != null && fragment.canSubmit()) {
                    refreshData();
                    presenter.loadTemplates();
                }
            }
        }
    }

    @Override
    public void showCategory(List<DGoodsCategory> categories) {
        // The panel and the strip share one category list, and goods are cleared until the
        // presenter sends details for the new selection.
        expendAdapter.setNewData(categories);
        itemAdapter.setNewData(categories);
        orderAdapter.setNewData(null);
        if (!CommonUitls.isCollectionEmpty(categories)) {
            // Resetting to null highlights the header cell; with no categories the selection is
            // left as it was.
            itemAdapter.setSelectedCategory(null);
        }
    }

    @Override
    public void showList(List<DTemplate> list) {
        List<DTemplate> newList = new ArrayList<>();
        // 如果启用新的编辑页面, 并且只能选择单个模板, 并且当前正在编辑采购单
        if (UserConfig.isOpenNewEditPage() && UserConfig.isOpenChaBaiDao() && UserConfig.isPurchaseTemplateOnly()
                && getActivity() instanceof FastOrderEditActivity && !CommonUitls.isCollectionEmpty(PurchaseCartManager.instance.getDetails())
                && !CommonUitls.isCollectionEmpty(list)) {
            for (DTemplate template : list) {
                // Keeps at most one template: the first whose name equals the source template of
                // the first cart detail. If none matches, the list becomes empty and the empty
                // image is shown.
                if (TextUtils.equals(template.getTemplateName(), PurchaseCartManager.instance.getDetails().get(0).getSourceTemplate())) {
                    newList.add(template);
                    break;
                }
            }
            list = newList;
        }

        // Any open panel is closed without fading and old categories are cleared before the first
        // template is selected automatically.
        emptyImage.setVisibility(CommonUitls.isCollectionEmpty(list) ? View.VISIBLE : View.GONE);
        bigRecycler.setVisibility(View.GONE);
        bgView.setVisibility(View.GONE);
        groupAdapter.setNewData(list);
        showCategory(null);
        if (!CommonUitls.isCollectionEmpty(list)) {
            groupAdapter.setSelectedTemplate(list.get(0));
            presenter.selectTemplate(groupAdapter.getSelectedTemplate());
        }
    }

    @Override
    public void refreshData() {
        // Does nothing before the view is built; otherwise it clears templates, categories and
        // goods by showing an empty list.
        if (orderAdapter == null) {
            return;
        }
        showList(new ArrayList<>());
    }
}
