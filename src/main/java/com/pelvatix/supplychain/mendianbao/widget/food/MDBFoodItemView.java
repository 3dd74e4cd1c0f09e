/*
 * Inflates a labelled item row with a title, a name, an optional arrow and an optional required
 * mark, and sets them from XML attributes when it is created. Later, callers can read or replace
 * the name and toggle the arrow for edit mode.
 */
package com.pelvatix.supplychain.mendianbao.widget.food;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;

public class MDBFoodItemView extends FrameLayout {

    private TextView mTxtName;
    private TextView mTxtNecessary;
    private TextView mTxtTitle;
    private ImageView mImgArrow;

    public MDBFoodItemView(Context context) {
        this(context, null);
    }

    public MDBFoodItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDBFoodItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_food_item_arrow, this);

        mTxtName = view.findViewById(R.id.txt_name);
        mTxtTitle = view.findViewById(R.id.txt_title);
        mTxtNecessary = view.findViewById(R.id.txt_necessary);
        mImgArrow = view.findViewById(R.id.img_arrow);

        // Attributes come from the MDBFoodItemView styleable. When attrs is null, as from the
        // one-argument constructor, every lookup falls back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MDBFoodItemView);

        initAttrs(typedArray);

    }

    private void initAttrs(TypedArray typedArray) {
        // The numeric indexes are positions in the R.styleable.MDBFoodItemView array, so they must
        // match its order. Both booleans default to false, which hides the arrow and the required
        // mark when they are unset.
        String title = typedArray.getString(3);
        String name = typedArray.getString(1);
        boolean bShowArrow = typedArray.getBoolean(0, false);
        boolean bShowNecessary = typedArray.getBoolean(2, false);

        mTxtName.setText(name);
        mTxtTitle.setText(title);
        mImgArrow.setVisibility(bShowArrow ? VISIBLE : GONE);
        mTxtNecessary.setVisibility(bShowNecessary ? VISIBLE : GONE);
    }

    public String getText(){
        return mTxtName.getText().toString();
    }

    public void setEdit(boolean bEdit) {
        mImgArrow.setVisibility(bEdit ? VISIBLE : GONE);
    }

    public void setName(String name){
        mTxtName.setText(name);
    }
}
