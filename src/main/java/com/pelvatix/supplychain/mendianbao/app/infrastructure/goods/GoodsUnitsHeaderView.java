/*
 * Wraps the item_header_goods_units layout in a LinearLayout so it can be used as a header. Each
 * constructor inflates the layout once at full width.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvatix.supplychain.mendianbao.R;

public class GoodsUnitsHeaderView extends LinearLayout {

    public GoodsUnitsHeaderView(Context context) {
        // Delegates with no attributes and style 0, so building it from code inflates the same
        // content.
        this(context, null, 0);
    }

    public GoodsUnitsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View contentView = View.inflate(getContext(), R.layout.item_header_goods_units, null);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
