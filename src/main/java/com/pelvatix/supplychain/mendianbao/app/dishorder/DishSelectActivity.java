/*
 * Runs a dish-picking screen with two linked lists: a category column on the left and, on the
 * right, checkable dishes of the chosen category. The activity and its two adapters are built
 * first, and only then attached to the shared OrderDishPresenter singleton, which loads data and
 * calls back into showDishGroups, clearSelection and showSelectedCount. Ticking a dish updates the
 * presenter's count and selected list. Search mode hides the category column and filters group 0
 * by food name. Confirm posts a sticky DishEvent and closes; back closes and clears the
 * presenter's child selection.
 */
package com.pelvatix.supplychain.mendianbao.app.dishorder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.BaseOrderDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ChildDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.DishEvent;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ParentDishBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DishSelectActivity extends BaseLoadActivity implements OrderDishContact.DishSelectView {

    ToolbarNew toolbar;

    RecyclerView parentRv;

    RecyclerView childRv;

    LinearLayout dataRv;

    TextView dishNumTv;

    TextView confirmTv;

    RelativeLayout belowLl;

    RelativeLayout dataRl;

    RelativeLayout emptyRl;

    ConstraintLayout mCLayoutSearchParent;


    OrderDishPresenter presenter;
    ParentAdapter parentAdapter;
    ChildAdapter childAdapter;

    /**
     * An empty key restores the full group 0 list. Otherwise only group 0 is searched, with a
     * case-sensitive substring match, e.g. key "fish" matches "Fried fish" but not "Fish soup".
     */
    private void filterDishes(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            childAdapter.selectGroup(0);
            return;
        }
        List<ChildDishBean> dishes = childAdapter.dishGroups.get(0);
        List<ChildDishBean> filterDishes = new ArrayList<>();
        for (ChildDishBean dishesBean : dishes) {
            if (dishesBean.getFoodName().contains(searchKey)) {
                filterDishes.add(dishesBean);
            }
        }
        childAdapter.setDishes(filterDishes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dish_select);
        ButterKnife.bind(this);
        // initView must run before the presenter is attached, because showDishGroups and
        // showSelectedCount use the adapters and views it sets up.
        initView();
        initToolbar();
        presenter = OrderDishPresenter.getInstance();
        presenter.setDishSelectView(this);
        presenter.loadDishes();
        // Resets the selected-dish count to zero each time this screen is created.
        presenter.updateSelectDishNum(0);
    }


    private void initToolbar() {
        mCLayoutSearchParent.setBackgroundColor(Color.parseColor("#ffeaedf2"));
        toolbar.setTitle("选择菜品");
        toolbar.showSecondRightSearch();
        // Entering search mode switches to group 0 and hides the category column. It then rounds
        // both top corners of the dish list (radii pairs run top-left, top-right, bottom-right,
        // bottom-left), since the list now stands alone. INVISIBLE keeps the confirm button's
        // space in the layout.
        toolbar.setOnSearchBarChangeListener(show -> {
            childAdapter.selectGroup(0);
            parentRv.setVisibility(View.GONE);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(getResources().getColor(R.color.white));
            shape.setCornerRadii(new float[]{25, 25, 25, 25, 0, 0, 0, 0});
            childRv.setBackground(shape);
            confirmTv.setVisibility(View.INVISIBLE);
        });
        toolbar.getSearchView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering happens only while the search bar is shown, so text changes outside
                // search mode leave the current category's list alone.
                if (toolbar.isShowSearching()) {
                    filterDishes(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Leaving search brings the column back and rounds only the top-right corner again. It
        // then reselects the category last clicked, replacing any filtered list.
        toolbar.getTxtCancel().setOnClickListener(v -> {
            toolbar.hideSearchBar();
            parentRv.setVisibility(View.VISIBLE);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(getResources().getColor(R.color.white));
            shape.setCornerRadii(new float[]{0, 0, 25, 25, 0, 0, 0, 0});
            childRv.setBackground(shape);
            childAdapter.selectGroup(parentAdapter.selectedPosition);
            confirmTv.setVisibility(View.VISIBLE);
        });
        toolbar.getImgLeft().setOnClickListener(v -> {
            DishSelectActivity.this.onBackPressed();
            // Runs after onBackPressed, dropping ticks that were never confirmed.
            presenter.clearChildDishSelection();
        });
    }

    private void initView() {
        GradientDrawable parentBgShapeUnSelect = new GradientDrawable();
        parentBgShapeUnSelect.setColor(Color.parseColor("#fff2f2f2"));
        parentBgShapeUnSelect.setCornerRadii(new float[]{25, 25, 0, 0, 0, 0, 0, 0});

        List<ParentDishBean> parentDishBeanList = new ArrayList<>();
        parentAdapter = new ParentAdapter(parentDishBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        parentRv.setLayoutManager(layoutManager);
        parentRv.setAdapter(parentAdapter);
        parentRv.setBackground(parentBgShapeUnSelect);

        // The child adapter's constructor reads dishGroups.get(0), so one empty placeholder group
        // is needed or it throws IndexOutOfBoundsException.
        List<List<ChildDishBean>> allDishes = new ArrayList<>();
        allDishes.add(new ArrayList<ChildDishBean>());
        childAdapter = new ChildAdapter(allDishes, 0);
        childRv.setAdapter(childAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        childRv.setLayoutManager(linearLayoutManager2);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#FFFFFF"));
        shape.setCornerRadii(new float[]{0, 0, 25, 25, 0, 0, 0, 0});
        childRv.setBackground(shape);

        confirmTv.setOnClickListener(view -> confirmSelection());
    }

    @Override
    public void clearSelection() {
        // Despite its name, this only swaps the data panel for the empty-state panel; it does not
        // touch any dish's ticked state.
        dataRl.setVisibility(View.GONE);
        emptyRl.setVisibility(View.VISIBLE);

    }

    @Override
    public void showDishGroups(List<ParentDishBean> parentDishBeanList, List<List<ChildDishBean>> allDishes) {
        dataRl.setVisibility(View.VISIBLE);
        emptyRl.setVisibility(View.GONE);
        parentAdapter.refreshData(parentDishBeanList);
        // refreshData does not notify, so selectGroup(0) must follow it to read group 0 from the
        // new lists and redraw. allDishes therefore needs at least one group.
        childAdapter.refreshData(allDishes);
        childAdapter.selectGroup(0);
    }

    @Override
    public void showSelectedCount(int selectCount) {
        // Shows the count as text such as 共3种菜品.
        dishNumTv.setText("共" + selectCount + "种菜品");
    }


    /**
     * Drives the category column. Each bean carries a status code that bindStyle turns into a
     * shape, so the row above and below the selected one get rounded corners. selectedPosition
     * starts at 0 and is read when search is cancelled.
     */
    class ParentAdapter extends RecyclerView.Adapter<ParentHolder> {
        List<ParentDishBean> parents;
        int selectedPosition;

        public ParentAdapter(List<ParentDishBean> parents) {
            this.parents = parents;
        }

        @NonNull
        @Override
        public ParentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ParentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_dish_parent_layout, viewGroup, false));
        }

        /**
         * Clears every status before a click marks the new neighbours, so no stale 1/2/3 is left
         * on earlier rows.
         */
        private void resetStatus() {
            for (ParentDishBean parentDishBean : parents) {
                parentDishBean.setStatusSelect(4);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ParentHolder parentHolder, int i) {
            TextView tv = parentHolder.nameTv;
            BaseOrderDishBean dish = parents.get(i);
            bindStyle(parentHolder, i, dish);
            tv.setText(parents.get(i).getName());
            // Example: clicking row 2 of 5 sets every row to 4, row 2 to 1, row 1 to 3 and row 3
            // to 2. The first row gets no "above" and the last no "below". The full notify rebinds
            // every row so all neighbours restyle, and it rebinds the click handler with each
            // row's position.
            tv.setOnClickListener(view -> {
                resetStatus();
                selectedPosition = i;
                dish.setStatusSelect(1);
                if (i != 0) {
                    parents.get(i - 1).setStatusSelect(3);
                }
                if (i != parents.size() - 1) {
                    parents.get(i + 1).setStatusSelect(2);
                }
                childAdapter.selectGroup(i);
                notifyDataSetChanged();
            });
        }

        // Status: 1 selected, 2 right below the selected item, 3 right above it, 4 unselected
        public void bindStyle(@NonNull ParentHolder parentHolder, int i, BaseOrderDishBean dish) {
            TextView tv = parentHolder.nameTv;
            View leftCorner = parentHolder.leftCornerView;
            View rightTopCorner = parentHolder.rightTopCornerView;
            View rightBottomCorner = parentHolder.rightBottomCornerView;
            GradientDrawable shape = new GradientDrawable();
            // The first row always keeps its top-left rounding and never takes status 2, since
            // nothing sits above it to be selected.
            if (i == 0) {
                leftCorner.setBackgroundColor(Color.parseColor("#ffeaedf2"));
                switch (dish.getStatusSelect()) {
                    case 1:
                        shape.setColor(Color.parseColor("#ffffffff"));
                        shape.setCornerRadii(new float[]{25, 25, 0, 0, 0, 0, 0, 0});
                        tv.setBackground(shape);
                        break;
                    case 3:
                        shape.setColor(Color.parseColor("#fff2f2f2"));
                        shape.setCornerRadii(new float[]{25, 25, 0, 0, 25, 25, 0, 0});
                        tv.setBackground(shape);
                        rightBottomCorner.setBackgroundColor(Color.parseColor("#ffffffff"));
                        break;
                    case 4:
                        shape.setColor(Color.parseColor("#fff2f2f2"));
                        shape.setCornerRadii(new float[]{25, 25, 0, 0, 0, 0, 0, 0});
                        tv.setBackground(shape);
                        break;
                }
            } else {
                // Other rows get rounding only as a neighbour: status 2 rounds the top-right and
                // status 3 the bottom-right. Each also paints the matching corner view white.
                switch (dish.getStatusSelect()) {
                    case 1:
                        tv.setBackgroundColor(Color.WHITE);
                        break;
                    case 2:
                        shape.setColor(Color.parseColor("#fff2f2f2"));
                        shape.setCornerRadii(new float[]{0, 0, 25, 25, 0, 0, 0, 0});
                        tv.setBackground(shape);
                        rightTopCorner.setBackgroundColor(Color.WHITE);
                        break;
                    case 3:
                        shape.setColor(Color.parseColor("#fff2f2f2"));
                        shape.setCornerRadii(new float[]{0, 0, 0, 0, 25, 25, 0, 0});
                        tv.setBackground(shape);
                        rightBottomCorner.setBackgroundColor(Color.WHITE);
                        break;
                    case 4:
                        tv.setBackgroundColor(Color.parseColor("#fff2f2f2"));
                        break;
                }
            }

        }

        @Override
        public int getItemCount() {
            return parents.size();
        }


        /**
         * Styling is read from each bean's status, so new beans show whatever status they already
         * carry.
         */
        public void refreshData(List<ParentDishBean> parentDishBeanList) {
            this.parents = parentDishBeanList;
            notifyDataSetChanged();
        }
    }

    static class ParentHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        ViewGroup itemLayout;//线性布局
        View leftCornerView;//左边角布局
        View rightTopCornerView;//右上方角布局
        View rightBottomCornerView;//右下方角布局


        /**
         * Looks up the row's views once per inflated row, so binding does no lookups.
         */
        public ParentHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.orderDishParentTv);
            itemLayout = itemView.findViewById(R.id.itemLl);
            leftCornerView = itemView.findViewById(R.id.leftCornerView);
            rightTopCornerView = itemView.findViewById(R.id.rightTopCornerView);
            rightBottomCornerView = itemView.findViewById(R.id.rightBottomCornerView);
        }


    }

    /**
     * Drives the dish list. dishGroups holds one list per category in column order. currentDishes
     * is what is shown: either one of those groups or a filtered list from setDishes.
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildHolder> {

        List<List<ChildDishBean>> dishGroups;
        List<ChildDishBean> currentDishes;
        int selectedGroup;

        public ChildAdapter(List<List<ChildDishBean>> dishGroups, int selectedGroup) {
            this.dishGroups = dishGroups;
            this.selectedGroup = selectedGroup;
            this.currentDishes = dishGroups.get(selectedGroup);
        }


        @Override
        public void onBindViewHolder(@NonNull ChildHolder childHolder, int i) {
            ChildDishBean dish = currentDishes.get(i);
            childHolder.nameTv.setText(dish.getFoodName());
            // The listener is removed before setChecked, so binding a recycled row does not fire
            // the previous row's listener and change the presenter's count.
            childHolder.selectCb.setOnCheckedChangeListener(null);
            childHolder.selectCb.setChecked(dish.isSelect());
            childHolder.unitTv.setText("(" + dish.getUnit() + ")");
            childHolder.selectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The count is read from the presenter and stepped by one, e.g. 2 becomes 3 on
                    // tick or 1 on untick. The dish is added to or removed from the presenter's
                    // selection alongside it.
                    dish.setSelect(isChecked);
                    int selectNum = presenter.getSelectDishNum();
                    if (isChecked) {
                        presenter.updateSelectDishNum(++selectNum);
                        presenter.addSelectedDish(dish);
                    } else {
                        presenter.updateSelectDishNum(--selectNum);
                        presenter.removeDish(dish);
                    }
                }
            });
        }

        @NonNull
        @Override
        public ChildHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ChildHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_dish_child_layout, viewGroup, false));
        }


        @Override
        public int getItemCount() {
            return currentDishes.size();
        }

        /**
         * Swaps groups without notifying; callers follow with selectGroup.
         */
        public void refreshData(List<List<ChildDishBean>> allDishes) {
            this.dishGroups = allDishes;
        }

        /**
         * Leaves dishGroups untouched, so a later selectGroup restores a full category.
         */
        public void setDishes(List<ChildDishBean> filterDishes) {
            this.currentDishes = filterDishes;
            notifyDataSetChanged();
        }

        /**
         * The index must be within dishGroups, or get throws.
         */
        public void selectGroup(int selectedGroup) {
            this.selectedGroup = selectedGroup;
            this.currentDishes = dishGroups.get(selectedGroup);
            notifyDataSetChanged();
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView unitTv;
        CheckBox selectCb;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.childDishNameTv);
            unitTv = itemView.findViewById(R.id.childDishUnitTv);
            selectCb = itemView.findViewById(R.id.child_select_cb);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the singleton presenter's reference to this screen, which the presenter outlives.
        presenter.setDishSelectView(null);
    }

    public void confirmSelection() {
        // Posted sticky, so a subscriber that registers after this screen closes still receives
        // it.
        EventBus.getDefault().postSticky(new DishEvent());
        finish();
    }
}
