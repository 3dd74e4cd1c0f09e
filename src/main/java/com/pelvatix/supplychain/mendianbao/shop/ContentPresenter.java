/*
 * Presenter for a shop home screen that turns a SceneModel into what the view shows: action
 * entries from the scene's comma-separated function IDs, delivery templates, a to-do list and tool
 * panels from its tool IDs. setScene must run before start, which does its work once and returns
 * at once on later calls or while no scene is set. Tasks live in taskItems, which is sorted in
 * place, and the sorted flag says whether the current order still holds. updateTask and
 * refreshTasks redraw the list, and updateTask also hands the changed task to the repository to
 * save.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.base.greendao.TodoBean;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.model.ActionBean;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ContentPresenter implements ContentContract.IContentPresenter {
    private ContentContract.IContentView view;
    private IHomeSource homeSource;
    /**
     * Lets start build the screen only on its first call after a scene is set.
     */
    private boolean firstStart = true;
    private SceneModel sceneModel;
    /**
     * True while taskItems is in sorted order; refreshTasks(false) clears it so the next read
     * sorts again.
     */
    private boolean sorted;
    /**
     * Last mode passed to refreshTasks, reused by updateTask so a toggle keeps the current view.
     */
    private boolean showAll;
    private List<TodoBean> taskItems;

    private ContentPresenter(ContentContract.IContentView view) {
        this.view = view;
        view.setPresenter(this);
        homeSource = HomeRepository.getInstance();
    }

    static ContentPresenter create(ContentContract.IContentView view) {
        return new ContentPresenter(view);
    }

    /**
     * Sorts taskItems in place by status ascending, then by task date ascending, but only while
     * the sorted flag is clear; a null or empty list yields a new empty list. Example: (status 2,
     * date 5), (1, 9), (1, 3) becomes (1, 3), (1, 9), (2, 5).
     */
    private List<TodoBean> getSortedTasks() {
        if (CommonUitls.isCollectionEmpty(taskItems)) {
            return new ArrayList<>();
        }
        if (!sorted) {
            sorted = true;
            Collections.sort(taskItems, new Comparator<TodoBean>() {
                @Override
                public int compare(TodoBean first, TodoBean second) {
                    if (first.getTaskStatus() > second.getTaskStatus()) {
                        return 1;
                    } else if (first.getTaskStatus() < second.getTaskStatus()) {
                        return -1;
                    }
                    return Long.valueOf(first.getTaskDate()).compareTo(Long.valueOf(second.getTaskDate()));
                }
            });
        }
        return taskItems;
    }

    /**
     * Status 2 marks a completed task, as updateTask sets it; the remaining tasks keep their
     * sorted order.
     */
    private List<TodoBean> getUncompletedTasks() {
        List<TodoBean> uncompletedTasks = new ArrayList<>();
        List<TodoBean> sortedTasks = getSortedTasks();
        for (TodoBean task : sortedTasks) {
            if (task.getTaskStatus() != 2) {
                uncompletedTasks.add(task);
            }
        }
        return uncompletedTasks;
    }

    /**
     * Returns true as soon as any task has status 2; the view receives this flag on every refresh.
     */
    private boolean hasCompletedTasks() {
        List<TodoBean> sortedTasks = getSortedTasks();
        for (TodoBean task : sortedTasks) {
            if (task.getTaskStatus() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * With delivery scheduling off, templates are hidden and no request is made; otherwise the
     * repository is asked for templates of the user's org for today's date, and on error the view
     * is left as it was.
     */
    private void loadDeliveryTemplates() {
        if (!UserConfig.isDeliverySchedule()) {
            view.showDeliveryTemplates(false, null);
            return;
        }
        PurchaseTemplate template = new PurchaseTemplate();
        template.setDemandID(UserConfig.getOrgID());
        template.setOrderDate(CalendarUtils.getDateString(new Date()));
        homeSource.queryPurchaseTemplates(template, new Callback<List<PurchaseTemplate>>() {
            @Override
            public void onLoaded(List<PurchaseTemplate> templates) {
                view.showDeliveryTemplates(true, templates);
            }

            @Override
            public void onError(UseCaseException exception) {
                // errors are ignored
            }
        });
    }

    /**
     * A null scene is ignored, so any previous scene and its tasks stay in place.
     */
    public void setScene(SceneModel scene) {
        if (scene == null) {
            return;
        }
        this.sceneModel = scene;
        this.taskItems = scene.getTaskItems();
    }

    /**
     * Status 1 is pending and 2 completed; the list is redrawn in the current mode before the task
     * is saved.
     */
    public void updateTask(TodoBean task, boolean completed) {
        task.setTaskStatus(completed ? 2 : 1);
        refreshTasks(showAll);
        homeSource.saveTodo(task);
    }

    /**
     * In the full list the sorted flag is kept, so a task just toggled stays where it was; the
     * uncompleted view clears it so tasks are re-sorted by their new status first.
     */
    public void refreshTasks(boolean showAll) {
        this.showAll = showAll;
        if (!showAll) {
            this.sorted = false;
        }
        view.showTasks(showAll ? getSortedTasks() : getUncompletedTasks(), hasCompletedTasks(), showAll);
    }

    @Override
    public void start() {
        if (sceneModel == null || !firstStart) {
            return;
        }
        firstStart = false;

        List<String> idList = TextUtils.isEmpty(sceneModel.getFuncIDs()) ?
                new ArrayList<String>() : Arrays.asList(sceneModel.getFuncIDs().split(","));
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before entries
        // are removed or added.
        List<String> filteredIds = new ArrayList<>(idList);

        // chain shops keep only one of the two receiving entries, depending on the voucher flow
        if (filteredIds.contains("shopsupply") && filteredIds.contains("yanhuo")) {
            // Non-chain shops make both flags false and keep both entries.
            boolean headquarterFlag = UserConfig.isChainShop()
                    && UserConfig.isVoucherFlow();
            boolean shopFlag = UserConfig.isChainShop()
                    && !UserConfig.isVoucherFlow();
            if (headquarterFlag) {
                filteredIds.remove("shopsupply");
            } else if (shopFlag) {
                filteredIds.remove("yanhuo");
            }
        }

        // "fastPurchase" is appended at the end when either purchase entry is present; IDs without
        // a registered action are dropped by the loop below.
        if (filteredIds.contains("purchase") || filteredIds.contains("shopPurchase")) {
            filteredIds.add("fastPurchase");
        }

        List<ActionBean> actions = new ArrayList<>();
        for (String actionName : filteredIds) {
            if (ActionHelper.hasAction(actionName)) {
                actions.add(ActionBean.newInstance(actionName));
            }
        }
        view.showActions(actions);

        loadDeliveryTemplates();

        refreshTasks(false);

        // Each tool ID shows one panel; "kucun_zhouzhuan" and "topN" both show the top-N panel,
        // unknown IDs show nothing, and showToolsEnd follows the last panel.
        String[] toolIndex = sceneModel.getToolIDs().split(",");
        if (toolIndex.length != 0) {
            for (String index : toolIndex) {
                switch (index) {
                    case "customer":
                        view.showCustomer();
                        break;
                    case "customer_increa":
                        view.showCustomerIncrease();
                        break;
                    case "customer_consum":
                        view.showCustomerConsume();
                        break;
                    case "sale_amount":
                        view.showSaleAmount();
                        break;
                    case "food_top":
                        view.showFoodTop();
                        break;
                    case "kucun_zhouzhuan":
                    case "topN":
                        view.showTopN();
                        break;
                    case "yingkuiFenXi":
                        view.showYingkuiAnalysis();
                    default:
                        break;
                }
            }

            view.showToolsEnd();
        }
    }
}
