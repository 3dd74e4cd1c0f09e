/*
 * Shows one scene of the shop home page. onCreate builds the presenter and hands it the scene from
 * the arguments. onCreateView inflates the layout and starts the presenter, which then fills the
 * view through the ContentContract show calls. Data cards go into one container, deduplicated by
 * tag, and each card gets its own presenter started on the spot. Task rows report ticks back to
 * the presenter.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.base.greendao.TodoBean;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.bill.BillActivity;
import com.pelvatix.supplychain.mendianbao.app.analyze.GainLossPresenter;
import com.pelvatix.supplychain.mendianbao.app.analyze.GainLossView;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.model.ActionBean;
import com.pelvatix.supplychain.mendianbao.shop.customer.consume.ConsumeTrendPresenter;
import com.pelvatix.supplychain.mendianbao.shop.customer.consume.ConsumeTrendView;
import com.pelvatix.supplychain.mendianbao.shop.customer.data.CustomerDataPresenter;
import com.pelvatix.supplychain.mendianbao.shop.customer.data.CustomerDataView;
import com.pelvatix.supplychain.mendianbao.shop.customer.foodestimate.FoodEstimateTopFivePresenter;
import com.pelvatix.supplychain.mendianbao.shop.customer.foodestimate.FoodEstimateTopFiveView;
import com.pelvatix.supplychain.mendianbao.shop.customer.increase.IncreaseTrendPresenter;
import com.pelvatix.supplychain.mendianbao.shop.customer.increase.IncreaseTrendView;
import com.pelvatix.supplychain.mendianbao.shop.sales.SalesAmountPresenter;
import com.pelvatix.supplychain.mendianbao.shop.sales.SalesAmountView;
import com.pelvatix.supplychain.mendianbao.shop.turnover.TurnOverPresenter;
import com.pelvatix.supplychain.mendianbao.shop.turnover.TurnOverView;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;
import java.util.List;

/**
 * One scene of the shop home page (SceneModel under "SCENE_MODEL_DATA"): its quick actions,
 * today's delivery templates, its to-do list and its data cards.
 */
public class ContentFragment extends BaseLoadFragment implements ContentContract.IContentView {
    private static final String SCENE_MODEL_DATA = "SCENE_MODEL_DATA";

    /**
     * Created in onCreate and used directly. setPresenter leaves this field untouched.
     */
    private ContentPresenter presenter;
    /**
     * Kept because the show calls arrive later and look up their views inside it.
     */
    private View contentView;
    private LinearLayout toolsContainer;
    private TaskAdapter taskAdapter;

    public static ContentFragment newInstance(Bundle bundle) {
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = ContentPresenter.create(this);
        // With no arguments, the scene passed on is null.
        SceneModel scene = getArguments() == null ? null : getArguments().getParcelable(SCENE_MODEL_DATA);
        presenter.setScene(scene);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_shop_content, container, false);
        toolsContainer = contentView.findViewById(R.id.llayout_tools);
        RecyclerView taskList = contentView.findViewById(R.id.recycler_tasks);
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        taskAdapter = new TaskAdapter();
        taskList.setAdapter(taskAdapter);
        CheckBox showAll = contentView.findViewById(R.id.chk_show_all_tasks);
        // Toggling the box asks the presenter for the tasks again, with or without completed ones.
        showAll.setOnCheckedChangeListener((button, checked) -> presenter.refreshTasks(checked));
        // Started only after the views and the task adapter exist, because the presenter's show
        // calls use them.
        presenter.start();
        return contentView;
    }

    @Override
    public void setPresenter(ContentContract.IContentPresenter presenter) {
    }

    @Override
    public void showActions(List<ActionBean> actions) {
        RecyclerView actionList = contentView.findViewById(R.id.recycler_actions);
        // Each call builds a new 4-column grid and adapter, replacing any earlier one.
        actionList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ActionAdapter adapter = new ActionAdapter(actions);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            ActionBean action = (ActionBean) quickAdapter.getItem(position);
            // A tapped action opens the module named by its filter.
            AllActionActivity.openModule(new AllActionActivity.ModuleWrapper(ModuleBean.newInstance(action.getFilter())), requireActivity());
        });
        actionList.setAdapter(adapter);
    }

    @Override
    public void showDeliveryTemplates(boolean visible, List<PurchaseTemplate> templates) {
        LinearLayout templateLayout = contentView.findViewById(R.id.llayout_templates);
        // Old rows are cleared first, so repeated calls do not stack templates.
        templateLayout.removeAllViews();
        templateLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) return;
        TextView title = new TextView(getContext());
        // An empty or null list shows only the "no order needed today" title.
        title.setText(templates == null || templates.isEmpty() ? "今日无需订货" : "今日需要订货，请及时提交订货单！");
        templateLayout.addView(title);
        if (templates == null) return;
        for (PurchaseTemplate template : templates) {
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_shop_content_template, templateLayout, false);
            // An arrival date, when present, is appended as "<date> 到货" after the template name.
            row.setText(template.getTemplateName() + "  " + (TextUtils.isEmpty(template.getArrivalDate()) ? "" : template.getArrivalDate() + " 到货"));
            // Every row opens BillActivity, whichever template it shows.
            row.setOnClickListener(v -> startActivity(new Intent(getContext(), BillActivity.class)));
            templateLayout.addView(row);
        }
    }

    @Override
    public void showTasks(List<TodoBean> tasks, boolean hasCompleted, boolean showAll) {
        // The show-all checkbox appears only when there are completed tasks.
        contentView.findViewById(R.id.chk_show_all_tasks).setVisibility(hasCompleted ? View.VISIBLE : View.GONE);
        taskAdapter.setNewData(tasks);
    }

    private void addTool(View tool, String tag) {
        // A card with the same tag already in the container is not added again. For example, a
        // second showSaleAmount call adds no second "sale_amount" card.
        if (toolsContainer.findViewWithTag(tag) != null) return;
        tool.setTag(tag);
        toolsContainer.addView(tool);
    }

    @Override
    public void showCustomer() {
        CustomerDataView view = new CustomerDataView(requireContext(), requireActivity());
        addTool(view, "customer");
        new CustomerDataPresenter(view).start();
    }

    @Override
    public void showCustomerIncrease() {
        IncreaseTrendView view = new IncreaseTrendView(requireContext());
        addTool(view, "customer_increa");
        new IncreaseTrendPresenter(view).start();
    }

    @Override
    public void showCustomerConsume() {
        ConsumeTrendView view = new ConsumeTrendView(requireContext());
        addTool(view, "customer_consum");
        new ConsumeTrendPresenter(view).start();
    }

    @Override
    public void showSaleAmount() {
        SalesAmountView view = new SalesAmountView(requireContext());
        addTool(view, "sale_amount");
        new SalesAmountPresenter(view).start();
    }

    @Override
    public void showFoodTop() {
        FoodEstimateTopFiveView view = new FoodEstimateTopFiveView(requireActivity());
        addTool(view, "food_top");
        new FoodEstimateTopFivePresenter(view).start();
    }

    @Override
    public void showTopN() {
        TurnOverView view = new TurnOverView(requireContext());
        addTool(view, "kucun_zhouzhuan");
        new TurnOverPresenter(view).start();
    }

    @Override
    public void showYingkuiAnalysis() {
        GainLossView view = new GainLossView(requireContext());
        addTool(view, "yingkuiFenXi");
        new GainLossPresenter(view).start();
    }

    @Override
    public void showToolsEnd() {
        // The spacer is untagged, so each call adds another one after the cards.
        View end = new View(getContext());
        end.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.start_tools_end)));
        toolsContainer.addView(end);
    }

    /**
     * Static because it only binds icon and name and needs nothing from the fragment.
     */
    private static class ActionAdapter extends BaseQuickAdapter<ActionBean, BaseViewHolder> {
        ActionAdapter(List<ActionBean> actions) {
            super(R.layout.item_home_module, actions);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActionBean item) {
            helper.setImageResource(R.id.module_img, item.getImgSvg());
            helper.setText(R.id.module_name, item.getName());
        }
    }

    /**
     * A task row: its time and whether it is done; ticking it updates the task.
     */
    private class TaskAdapter extends BaseQuickAdapter<TodoBean, BaseViewHolder> {
        TaskAdapter() {
            super(R.layout.item_shop_content_task, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TodoBean item) {
            helper.setText(R.id.txt_task_time, CalendarUtils.formatTime(new Date(item.getTaskDate()), "HH:mm"));
            CheckBox done = helper.getView(R.id.chk_task_done);
            // The listener is removed before setChecked. Otherwise a recycled row would report the
            // new state for its previous task.
            done.setOnCheckedChangeListener(null);
            // A task status of 2 shows as ticked, and any other status shows as unticked.
            done.setChecked(item.getTaskStatus() == 2);
            done.setOnCheckedChangeListener((button, checked) -> presenter.updateTask(item, checked));
        }
    }
}
