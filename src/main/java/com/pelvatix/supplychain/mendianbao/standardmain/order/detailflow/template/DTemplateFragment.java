/*
 * Drives a three-level ordering screen: a template list, the categories of the selected template
 * under an extra 全部 (all) row, and the goods of the chosen category, plus a fading overlay panel
 * that repeats the categories in a larger view. Template choices go to a presenter, which answers
 * through the view methods showTemplates, showCategory and showDetails, while picking a category
 * shows its goods straight from the category's own list. From onCreateView until onDestroyView the
 * fragment listens to the shared BillCartManager and redraws the goods rows when the cart changes.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template;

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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.template.DGoodsCategory;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.ICartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.BaseDOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.DOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.search.template.TemplateSearchActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template.TemplateExpendAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template.TemplateGroupAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template.TemplateItemAdapter;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class DTemplateFragment extends BaseDOrderFragment implements DTemplateContract.ITemplateView, ICartManager.OnChangeListener {
    private RecyclerView goodsRecycler, expendRecycler;
    private TemplateItemAdapter itemAdapter;
    private TemplateGroupAdapter groupAdapter;
    private TemplateExpendAdapter expendAdapter;
    private AddBillGoodsAdapter goodsAdapter;
    /**
     * Dimmed backdrop behind the overlay category panel; it is shown and hidden together with
     * expendRecycler, and tapping it closes the panel.
     */
    private View bgView;
    /**
     * Created in onCreate, so it exists before any listener set up in initView can call it.
     */
    private DTemplateContract.ITemplatePresenter presenter;

    /**
     * Binds the template, category, overlay and goods lists and their listeners; every view here
     * is looked up by id, so rootView must already be inflated.
     */
    private void initView() {
        // 模板
        RecyclerView group = findViewById(R.id.rv_category_middle);
        groupAdapter = new TemplateGroupAdapter(new ArrayList<>());
        groupAdapter.bindToRecyclerView(group);
        // Switching template closes the overlay and empties both category lists and the category
        // choice before the presenter gets the new template, so the old template's categories are
        // not left on screen.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            expendRecycler.setVisibility(View.GONE);
            bgView.setVisibility(View.GONE);
            groupAdapter.setSelectedTemplate(groupAdapter.getItem(position));
            itemAdapter.setNewData(null);
            expendAdapter.setNewData(null);
            itemAdapter.setSelectedCategory(null);
            presenter.selectTemplate(groupAdapter.getItem(position));
        });

        // 品类
        RecyclerView item = findViewById(R.id.rv_category_small);
        itemAdapter = new TemplateItemAdapter(new ArrayList<>());
        itemAdapter.bindToRecyclerView(item);
        // A category row shows its own goods list at once, without going through the presenter.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            DGoodsCategory category = (DGoodsCategory) adapter.getItem(position);
            itemAdapter.setSelectedCategory(category);
            showDetails(category.getList());
        });
        // The all row is inflated without a parent; clicking it clears the category choice and
        // hands the current template back to the presenter, as a template click does, instead of
        // showing one category's goods.
        ViewGroup headView = (ViewGroup) LayoutInflater.from(requireContext()).inflate(R.layout.item_goods_category_item, null);
        ((TextView) headView.findViewById(R.id.txt_category_name)).setText("全部");
        headView.setOnClickListener(v -> {
            itemAdapter.setSelectedCategory(null);
            presenter.selectTemplate(groupAdapter.getSelectedTemplate());
        });
        // Inserted at index 0 so the all row comes before every category.
        itemAdapter.addHeaderView(headView, 0, 0);

        // 品类展开
        expendRecycler = findViewById(R.id.rv_category_expend);
        expendAdapter = new TemplateExpendAdapter(null);
        expendAdapter.bindToRecyclerView(expendRecycler);
        // A panel click with no item behind it is ignored; otherwise the choice is mirrored in the
        // small category list and the panel fades out.
        expendAdapter.setOnItemClickListener((adapter, view, position) -> {
            DGoodsCategory category = expendAdapter.getItem(position);
            if (category == null) {
                return;
            }
            itemAdapter.setSelectedCategory(category);
            showDetails(category.getList());
            hideCategoryPanel();
        });

        // 商品
        goodsRecycler = findViewById(R.id.rv_goods);
        goodsRecycler.setLayoutManager(new CustomLayoutManager(getContext()));
        // Starts empty; showDetails and showCategory replace its data.
        goodsAdapter = new AddBillGoodsAdapter(R.layout.item_standard_order_list_d_child, null);
        goodsAdapter.setOrderFragment(getParentOrderFragment());
        goodsAdapter.bindToRecyclerView(goodsRecycler);
        goodsAdapter.setItemClickListener(this::showDetailWindow);
        findViewById(R.id.img_arrow).setOnClickListener(v -> showCategoryPanel());
        // Taps on the panel outside its items, and on the backdrop, both close it.
        expendRecycler.setOnClickListener(v -> hideCategoryPanel());
        bgView = findViewById(R.id.view_bg);
        bgView.setOnClickListener(v -> hideCategoryPanel());

        // 搜索
        findViewById(R.id.txt_search).setOnClickListener(v -> {
            // Search works within a template, so it does nothing until one is selected.
            if (groupAdapter.getSelectedTemplate() != null) {
                TemplateSearchActivity.start(requireContext(), groupAdapter.getSelectedTemplate(), false);
            }
        });
    }

    /**
     * Fades panel and backdrop from opaque to clear over 100 ms and sets each GONE only when its
     * fade ends. Their alpha is left at 0; showCategoryPanel brings it back by animating from 0 to
     * 1.
     */
    private void hideCategoryPanel() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(expendRecycler, "alpha", 1, 0).setDuration(100);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                expendRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alpha.start();
        ObjectAnimator bg = ObjectAnimator.ofFloat(bgView, "alpha", 1, 0).setDuration(100);
        bg.setInterpolator(new DecelerateInterpolator());
        bg.addListener(new Animator.AnimatorListener() {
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
        bg.start();

    }

    /**
     * Without a selected template there are no categories, so the panel stays closed. The views
     * are made visible right after their fades start, so they appear from alpha 0, and the panel
     * is refilled from the selected template on each opening.
     */
    private void showCategoryPanel() {
        if (groupAdapter.getSelectedTemplate() == null) {
            return;
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(expendRecycler, "alpha", 0, 1).setDuration(100);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.start();
        ObjectAnimator bg = ObjectAnimator.ofFloat(bgView, "alpha", 0, 1).setDuration(100);
        bg.setInterpolator(new DecelerateInterpolator());
        bg.start();
        expendRecycler.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.VISIBLE);
        expendAdapter.setNewData(groupAdapter.getSelectedTemplate().getCategories());
    }

    @Override
    public void showTemplates(List<DTemplate> templates) {
        // The empty image shows for a null or empty list.
        setVisible(R.id.img_empty, CommonUitls.isEmpty(templates));
        expendRecycler.setVisibility(View.GONE);
        bgView.setVisibility(View.GONE);
        groupAdapter.setNewData(templates);
        // Clears both category lists and the goods list before any template is chosen.
        showCategory(null);
        // With data the first template becomes selected, e.g. for [A, B] A is highlighted and
        // passed to the presenter; an empty list leaves nothing selected.
        if (!CommonUitls.isEmpty(templates)) {
            groupAdapter.setSelectedTemplate(templates.get(0));
            presenter.selectTemplate(groupAdapter.getSelectedTemplate());
        }
    }

    @Override
    public void onChanged(ICartManager.TYPE type) {
        // The redraw is skipped only while the parent is on page index 2 and this fragment is
        // visible to the user; every other cart change redraws the goods rows so their quantities
        // follow the cart.
        if (getParentOrderFragment().getCurrentPageIndex() == 2 && getUserVisibleHint()) {
            return;
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetails(List<BillDetail> details) {
        goodsAdapter.setNewData(details);
        // A new list starts from the top; an empty list needs no scroll.
        if (goodsAdapter.getItemCount() != 0) {
            goodsRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = DTemplatePresenter.create();
        presenter.register(this);
        setPresenter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before initView, which finds all its views by id.
        rootView = inflater.inflate(R.layout.fragment_standard_order_v_template_new, container, false);
        initView();
        // Paired with the removal in onDestroyView, so the cart manager stops calling this
        // fragment once its view is gone.
        BillCartManager.instance.addOnChangeListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        BillCartManager.instance.removeOnChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void setEditable(boolean editable) {
        // Called before the view exists, there is no adapter to update.
        if (goodsAdapter == null) {
            return;
        }
        if (editable) {
            goodsAdapter.notifyDataSetChanged();
        } else {
            // Leaving edit mode after the fragment has started clears the screen through
            // showTemplates with an empty list, then asks the presenter to load categories again.
            if (started) {
                showTemplates(new ArrayList<>());
                presenter.loadCategories();
            }
        }
    }

    @Override
    public boolean isEditing() {
        // Editing follows the parent order fragment's loaded state; any other parent, or none,
        // means not editing.
        if (getParentFragment() instanceof DOrderFragment) {
            return ((DOrderFragment) getParentFragment()).isLoaded();
        } else {
            return false;
        }
    }

    @Override
    public void showCategory(List<DGoodsCategory> categories) {
        // The small list and the overlay share the same category list, and the goods list is
        // emptied until a category or template is chosen. The category selection is cleared only
        // for a non-empty list.
        expendAdapter.setNewData(categories);
        itemAdapter.setNewData(categories);
        goodsAdapter.setNewData(null);
        if (!CommonUitls.isEmpty(categories)) {
            itemAdapter.setSelectedCategory(null);
        }
    }
}
