/*
 * Inflates one sub-item row of a set food, showing its name and price along with quantity, add
 * price and fulfilled price fields. setDataForView fills the row and locks the fields.
 * showEditView unlocks them and attaches this object as the focus and text listener that checks
 * input. In edit mode the delete icon removes the row from a parent container and updates a choice
 * count label, and both of these must be handed in first. update copies the field text back into
 * the bean.
 */
package com.pelvatix.supplychain.mendianbao.widget.food;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.FoodListBean;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

public class SetFoodDetailItemView extends LinearLayout implements View.OnFocusChangeListener, View.OnClickListener, TextWatcher {

    private TextView mTxtName;
    private TextView mTxtPrice;
    private EditText mEdtNumber, mEdtAddPrice, mEdtFulfilledPrice;
    private ImageView mImgDivider;
    private ImageView mImgDelete;

    private LinearLayout mLlayoutParentContainer;

    private TextView mTxtParentChoiceNum;

    /**
     * Bean last given to setDataForView. update writes into this same object, so the caller's
     * instance is changed.
     */
    private FoodListBean.FoodLstBean.ItemsBean mBean;

    public SetFoodDetailItemView(Context context) {
        this(context, null);
    }

    public SetFoodDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetFoodDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_set_food_item, this);

        mTxtName = view.findViewById(R.id.txt_food_name);
        mTxtPrice = view.findViewById(R.id.txt_price);
        mEdtNumber = view.findViewById(R.id.edt_number);
        mEdtAddPrice = view.findViewById(R.id.edt_add_price);
        mImgDivider = view.findViewById(R.id.img_divider);
        mImgDelete = view.findViewById(R.id.img_delete);
        mEdtFulfilledPrice = view.findViewById(R.id.edt_fulfilledPrice);

        mImgDelete.setOnClickListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // On gaining focus, a lone "0" is cleared so typing replaces it. Any other text keeps its
        // value and the cursor moves to the end.
        if(hasFocus && view instanceof EditText){
            EditText edt = (EditText) view;
            if(!TextUtils.isEmpty(edt.getText())){
                if(TextUtils.equals("0", edt.getText())){
                    edt.setText("");
                }else{
                    edt.setSelection(edt.getText().toString().length());
                }
            }
        }

        // On leaving a field, empty text becomes "0". The cast holds because showEditView
        // registers this listener only on the three EditTexts.
        if (!hasFocus) {
            EditText edt = (EditText) view;
            if (TextUtils.isEmpty(edt.getText())) {
                edt.setText("0");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Drop the last typed character when the text is no longer a valid number
        if(!CommonUitls.isValidNumber(editable.toString())){
            // The delete re-enters this callback, so removal repeats one character and one toast
            // at a time until the text passes or is empty. The length check stops it once the text
            // is empty.
            if(editable.length() -1 >= 0){
                editable.delete(editable.length() -1, editable.length());
                ToastUtils.showToast(App.context, "请输入正确的数值");
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onClick(View view) {
        if (view == mImgDelete) {
            // setParentContainer and setParentTxtChoiceNum must be called beforehand. The count is
            // taken after removal, so a container of 3 rows shows "2 选".
            mLlayoutParentContainer.removeView(this);
            mTxtParentChoiceNum.setText(String.format("%s 选", String.valueOf(mLlayoutParentContainer.getChildCount())));
        }
    }

    public void setDataForView(FoodListBean.FoodLstBean.ItemsBean itemsBean) {
        // A null bean is ignored, and the previous bean and field values stay.
        if (itemsBean == null) {
            return;
        }
        this.mBean = itemsBean;
        mTxtName.setText(itemsBean.getFoodName());
        mTxtPrice.setText(itemsBean.getPrice());
        mEdtAddPrice.setText(itemsBean.getAddPrice());
        // Texts are set before any watcher is attached, so loaded values are not validated. The
        // fields stay disabled unless the bean is in edit mode.
        mEdtAddPrice.setEnabled(false);
        mEdtNumber.setText(itemsBean.getNumber());
        mEdtNumber.setEnabled(false);
        mEdtFulfilledPrice.setText(itemsBean.getFulfilledPrice());
        mEdtFulfilledPrice.setEnabled(false);

        if(mBean.isEdit()){
            showEditView();
        }else{
            mImgDivider.setVisibility(GONE);
            mImgDelete.setVisibility(GONE);
        }
    }

    public void setParentContainer(LinearLayout layout) {
        this.mLlayoutParentContainer = layout;
    }

    public void setParentTxtChoiceNum(TextView txtChoiceNum) {
        this.mTxtParentChoiceNum = txtChoiceNum;
    }

    public void showEditView() {
        mEdtAddPrice.setEnabled(true);
        mEdtAddPrice.addTextChangedListener(this);
        mEdtAddPrice.setOnFocusChangeListener(this);

        mEdtNumber.setEnabled(true);
        mEdtNumber.addTextChangedListener(this);
        mEdtNumber.setOnFocusChangeListener(this);

        mEdtFulfilledPrice.setEnabled(true);
        mEdtFulfilledPrice.addTextChangedListener(this);
        mEdtFulfilledPrice.setOnFocusChangeListener(this);

        mImgDivider.setVisibility(VISIBLE);
        mImgDelete.setVisibility(VISIBLE);
    }

    /**
     * A row with no bean yet gets a new empty one, in which only the three trimmed field texts are
     * filled in; name and price stay unset.
     */
    public FoodListBean.FoodLstBean.ItemsBean update(){
        if(mBean == null){
            mBean = new FoodListBean.FoodLstBean.ItemsBean();
        }
        mBean.setNumber(mEdtNumber.getText().toString().trim());
        mBean.setFulfilledPrice(mEdtFulfilledPrice.getText().toString().trim());
        mBean.setAddPrice(mEdtAddPrice.getText().toString().trim());

        return mBean;
    }

}
