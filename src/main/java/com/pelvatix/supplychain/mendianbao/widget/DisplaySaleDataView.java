/*
 * Labelled figure view: XML attributes give the type caption and the size of the number text, and
 * view_display_sale_data is inflated as its child. Callers set the figure with setTextNumber and
 * switch between the checked and unchecked colour schemes with setChecked.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;

public class DisplaySaleDataView extends FrameLayout {

    private ImageView mImgDot;
    private TextView mTxtType;
    private TextView mTxtNumber;

    public DisplaySaleDataView(Context context) {
        this(context, null);
    }

    public DisplaySaleDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplaySaleDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DisplaySaleDataView, defStyleAttr, 0);
        String typeValue = attributes.getString(R.styleable.DisplaySaleDataView_display_sale_data_view_attr_type);
        // getDimension returns pixels after converting the unit written in XML. The fallback of 38
        // is already raw pixels, not dp.
        float textNumberSizePx = attributes.getDimension(R.styleable.DisplaySaleDataView_display_sale_data_view_attr_text_number_size, 38);
        attributes.recycle();

        View view = View.inflate(context, R.layout.view_display_sale_data, null);

        addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mImgDot = view.findViewById(R.id.img_dot);

        mTxtType = view.findViewById(R.id.txt_type);
        // A missing type attribute gives null, which shows as empty text.
        mTxtType.setText(typeValue);

        mTxtNumber = view.findViewById(R.id.txt_number);
        // 需要使用px
        mTxtNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNumberSizePx);
    }

    public void setChecked(boolean select) {
        if (select) {
            mTxtNumber.setTextColor(0xffffcda4);
            mTxtType.setTextColor(0xc2ffb67b);
            // Unchecked hides the dot with INVISIBLE rather than GONE, so the dot keeps its space
            // and the layout does not shift when toggled.
            mImgDot.setVisibility(View.VISIBLE);
        } else {
            mTxtNumber.setTextColor(Color.WHITE);
            mTxtType.setTextColor(0xa1ffffff);
            mImgDot.setVisibility(View.INVISIBLE);
        }
    }

    public void setTextNumber(String number) {
        mTxtNumber.setText(number);
    }

    public void setTextNumberSize(int sizeSp) {
        // Unlike the constructor, this one-argument setTextSize takes sp. Passing 38 here matches
        // the 38 px fallback only when the scaled density is 1.
        mTxtNumber.setTextSize(sizeSp);
    }
}
