/*
 * List header that shows the current category label and forwards a click anywhere on its content
 * to an optional listener. Visibility changes apply to the inflated content, not to the wrapper.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;

public class MyGoodsListHeaderView extends LinearLayout {

    private View contentView;
    private TextView categoryText;

    public interface onClick {
        void onClick(View view);
    }

    private onClick clickListener;

    public MyGoodsListHeaderView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        contentView = View.inflate(getContext(), R.layout.item_header_my_goods, null);
        // The same header_category id is looked up by the activity as the anchor for the category
        // window.
        categoryText = (TextView) contentView.findViewById(R.id.header_category);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, params);

        // Clicks are ignored while no listener is set.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    public void setHeaderCategory(String text) {
        categoryText.setText(text);
    }

    public void setOnClick(onClick listener) {
        clickListener = listener;
    }

    /**
     * Only the inner content is hidden or shown. The wrapper keeps its own visibility and stays
     * attached as the list header.
     */
    @Override
    public void setVisibility(int visibility) {
        contentView.setVisibility(visibility);
    }
}
