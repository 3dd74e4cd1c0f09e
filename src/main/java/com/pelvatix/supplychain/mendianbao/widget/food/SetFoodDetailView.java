/*
 * A LinearLayout that edits one category of a set meal: a category name, a choice count, a pair of
 * can-switch radio buttons, and a container of SetFoodDetailItemView rows. Rows come from
 * setDataForView for an existing bean, or from sticky AddShopFood events that follow the add
 * button opening ShopFoodSelectActivity. An event is taken only when its type equals mType, so
 * setType must be called before that event arrives. Existing data is shown read-only until
 * showEditView enables editing. update() reads the rows back into mBean and derives the choose
 * count and each item's selected flag. setParentContainer must be called before delete is clicked.
 */
package com.pelvatix.supplychain.mendianbao.widget.food;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopfood.detail.set.ShopFoodSelectActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddShopFood;
import com.pelvatix.supplychain.mendianbao.model.FoodListBean;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetFoodDetailView extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Label showing the row count followed by "选"; it is also handed to every row view.
     */
    private TextView mTxtWaitingChoiceNum;

    private EditText mEdtCategoryName;
    private EditText mEdtChoiceNum;
    private TextView mTxtDelete;
    private TextView mTxtAdd;
    private LinearLayout mLlayoutContainer;
    /**
     * Layout that delete removes this view from; null until setParentContainer is called, and
     * onClick dereferences it.
     */
    private LinearLayout mLlayoutParentContainer;
    private ImageView mImgDivider;
    private TextView mTxtHandle;
    private LinearLayout mLlayoutHandle;
    private RadioButton mRbtnNoSwitch;
    private RadioButton mRbtnCanSwitch;
    private LinearLayout mLlayoutChoice;

    /**
     * -1 until setType; compared with AddShopFood.getType() and sent to the selection activity as
     * INT_TYPE.
     */
    private int mType = -1;
    /**
     * Bean being shown or edited; null until setDataForView or update, and update creates one when
     * it is still null.
     */
    private FoodListBean.FoodLstBean mBean;

    public SetFoodDetailView(Context context) {
        this(context, null);
    }

    public SetFoodDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetFoodDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_set_food_detail, this);

        mEdtCategoryName = view.findViewById(R.id.edt_category_name);
        mTxtWaitingChoiceNum = view.findViewById(R.id.txt_waiting_choice_num);
        mEdtChoiceNum = view.findViewById(R.id.edt_choice_num);
        mTxtDelete = view.findViewById(R.id.txt_delete);
        mTxtDelete.setOnClickListener(this);
        mTxtAdd = view.findViewById(R.id.txt_add);
        mTxtAdd.setOnClickListener(this);
        mLlayoutContainer = view.findViewById(R.id.llayout_container);
        mLlayoutChoice = view.findViewById(R.id.llayout_choice);
        mImgDivider = view.findViewById(R.id.img_divider);
        mTxtHandle = view.findViewById(R.id.txt_handle);
        mLlayoutHandle = view.findViewById(R.id.llayout_handle);
        mRbtnNoSwitch = view.findViewById(R.id.rb_canSwitch0);
        mRbtnCanSwitch = view.findViewById(R.id.rb_canSwitch1);
        mRbtnNoSwitch.setOnCheckedChangeListener(this);
        mRbtnCanSwitch.setOnCheckedChangeListener(this);
        // The listeners are set first, so this call also runs onCheckedChanged and the
        // choice-count row starts out invisible.
        mRbtnNoSwitch.setChecked(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, and because onEvent is sticky, an event posted
        // while this view was detached is delivered when it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void setParentContainer(LinearLayout parentContainer) {
        mLlayoutParentContainer = parentContainer;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Removing the sticky event keeps it from being delivered again on reattach. Each FoodMenuResp
     * becomes an editable item with add price "0", number "1" and fulfilled price equal to its
     * price. The label then counts every row, for example 2 existing rows plus 3 new ones give "5
     * 选".
     */
    @Subscribe(sticky = true)
    public void onEvent(AddShopFood event) {
        if (event.getType() == mType) {
            EventBus.getDefault().removeStickyEvent(event);
            for (FoodMenuResp resp : event.getResp()) {
                FoodListBean.FoodLstBean.ItemsBean bean = new FoodListBean.FoodLstBean.ItemsBean();
                bean.setFoodKey(resp.getFoodKey());
                bean.setFoodName(resp.getFoodName());
                bean.setPrice(resp.getPrice());
                bean.setUnit(resp.getUnit());
                bean.setFoodID(resp.getFoodID());
                bean.setItemID(resp.getItemID());
                bean.setUnitKey(resp.getItemID());
                bean.setEdit(true);
                bean.setAddPrice("0");
                bean.setNumber("1");
                bean.setFulfilledPrice(resp.getPrice());

                addItem(bean);
            }
            mTxtWaitingChoiceNum.setText(String.format("%s 选", String.valueOf(mLlayoutContainer.getChildCount())));
        }
    }

    /**
     * A null item still adds a row, only without data set on it; the row gets the container and
     * the label.
     */
    private void addItem(FoodListBean.FoodLstBean.ItemsBean item) {
        SetFoodDetailItemView foodDetailItemView = new SetFoodDetailItemView(getContext());
        foodDetailItemView.setParentContainer(mLlayoutContainer);
        foodDetailItemView.setParentTxtChoiceNum(mTxtWaitingChoiceNum);
        if (item != null) {
            foodDetailItemView.setDataForView(item);
        }

        mLlayoutContainer.addView(foodDetailItemView);
    }

    @Override
    public void onClick(View v) {
        if (v == mTxtDelete) {
            mLlayoutParentContainer.removeView(this);
            mTxtWaitingChoiceNum.setText(String.format("%s 选", String.valueOf(mLlayoutContainer.getChildCount())));
            return;
        }

        if (v == mTxtAdd) {
            // Passes mType, the value onEvent matches, plus the current items, or an empty list
            // when no bean is set yet.
            Intent intent = new Intent(getContext(), ShopFoodSelectActivity.class);
            intent.putExtra("INT_TYPE", mType);
            intent.putExtra("INTENT_DATA", mBean == null ? new ArrayList<>() : mBean.getItems());
            getContext().startActivity(intent);
        }
    }

    /**
     * Null is ignored. Otherwise the view goes read-only: the divider and handles are hidden and
     * the fields and radios are disabled. Rows are appended to the container without removing
     * existing ones. A canSwitch of "0" hides the choice row, "1" checks can-switch, which shows
     * it through onCheckedChanged, and any other value leaves no-switch as it was.
     */
    public void setDataForView(FoodListBean.FoodLstBean bean) {
        if (bean == null) {
            return;
        }
        mBean = bean;
        mImgDivider.setVisibility(GONE);
        mTxtHandle.setVisibility(GONE);
        mLlayoutHandle.setVisibility(GONE);
        mEdtCategoryName.setText(bean.getFoodCategoryName());
        mEdtCategoryName.setEnabled(false);
        mEdtChoiceNum.setText(bean.getChooseCount());
        mEdtChoiceNum.setEnabled(false);
        // When items are empty, the count label keeps its previous text.
        if (!CommonUitls.isCollectionEmpty(bean.getItems())) {
            mTxtWaitingChoiceNum.setText(String.format("%s 选", String.valueOf(bean.getItems().size())));
            for (FoodListBean.FoodLstBean.ItemsBean item : bean.getItems()) {
                addItem(item);
            }
        }

        if (TextUtils.equals(bean.getCanSwitch(), "0")) {
            mLlayoutChoice.setVisibility(INVISIBLE);
            mRbtnNoSwitch.setChecked(true);
        }
        mRbtnNoSwitch.setEnabled(false);
        mRbtnCanSwitch.setChecked(TextUtils.equals(bean.getCanSwitch(), "1"));
        mRbtnCanSwitch.setEnabled(false);
    }

    /**
     * Also installs the focus handler on the choice-count field and puts each row view into edit
     * mode.
     */
    public void showEditView() {
        mEdtCategoryName.setEnabled(true);
        mEdtChoiceNum.setEnabled(true);
        mRbtnNoSwitch.setEnabled(true);
        mRbtnCanSwitch.setEnabled(true);
        mEdtChoiceNum.setOnFocusChangeListener(this);
        mImgDivider.setVisibility(VISIBLE);
        mTxtHandle.setVisibility(VISIBLE);
        mLlayoutHandle.setVisibility(VISIBLE);
        if (mLlayoutContainer != null && mLlayoutContainer.getChildCount() > 0) {
            for (int i = 0; i < mLlayoutContainer.getChildCount(); i++) {
                View view = mLlayoutContainer.getChildAt(i);
                if (view instanceof SetFoodDetailItemView) {
                    ((SetFoodDetailItemView) view).showEditView();
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            EditText editText = (EditText) v;
            if (!TextUtils.isEmpty(editText.getText())) {
                if (TextUtils.equals("0", editText.getText())) {
                    editText.setText("");
                } else {
                    editText.setSelection(editText.getText().toString().length());
                }

            }
        } else {
            if (!hasFocus) {
                EditText editText = (EditText) v;
                if (TextUtils.isEmpty(editText.getText())) {
                    editText.setText("0");
                }
            }
        }
    }

    /**
     * Items are rebuilt from the rows. When rows exist but none is a SetFoodDetailItemView, the
     * earlier items are kept, and no rows at all give an empty list.
     */
    public FoodListBean.FoodLstBean update() {
        if (mBean == null) {
            mBean = new FoodListBean.FoodLstBean();
        }
        if (mLlayoutContainer != null && mLlayoutContainer.getChildCount() > 0) {
            ArrayList<FoodListBean.FoodLstBean.ItemsBean> items = new ArrayList<>();
            for (int i = 0; i < mLlayoutContainer.getChildCount(); i++) {
                if (mLlayoutContainer.getChildAt(i) instanceof SetFoodDetailItemView) {
                    items.add(((SetFoodDetailItemView) mLlayoutContainer.getChildAt(i)).update());
                }
            }
            if (!CommonUitls.isCollectionEmpty(items)) {
                mBean.setItems(items);
            }
        } else {
            mBean.setItems(new ArrayList<>());
        }
        mBean.setFoodCategoryName(mEdtCategoryName.getText().toString().trim());
        // No-switch means every item is served: the choose count becomes the item count, 3 items
        // give "3", it is written back into the field, and every item is marked selected.
        if (mRbtnNoSwitch.isChecked()) {
            mBean.setChooseCount(mBean.getItems() != null ? String.valueOf(mBean.getItems().size()) : "0");
            mEdtChoiceNum.setText(mBean.getItems() != null ? String.valueOf(mBean.getItems().size()) : "0");
            mBean.setCanSwitch("0");
            if (!CommonUitls.isCollectionEmpty(mBean.getItems())) {
                for (FoodListBean.FoodLstBean.ItemsBean item : mBean.getItems()) {
                    item.setSelected(1);
                }
            }
        } else {
            mBean.setChooseCount(mEdtChoiceNum.getText().toString().trim());
            if (!CommonUitls.isCollectionEmpty(mBean.getItems())) {
                // The first N items are marked selected and the rest unselected. With 4 items and
                // a count of "2" the flags are 1, 1, 0, 0.
                int select = CommonUitls.toInt(mEdtChoiceNum.getText().toString().trim());
                int size = mBean.getItems().size();
                for (int i = 0; i < size; i++) {
                    if (select > 0) {
                        mBean.getItems().get(i).setSelected(1);
                        select--;
                    } else {
                        mBean.getItems().get(i).setSelected(0);
                    }
                }
            }
            mBean.setCanSwitch("1");
        }
        return mBean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mRbtnNoSwitch && isChecked) {
            mLlayoutChoice.setVisibility(INVISIBLE);
        } else if (buttonView == mRbtnCanSwitch && isChecked) {
            mLlayoutChoice.setVisibility(VISIBLE);
        }
    }
}
