/*
 * Binds each food note group to a list row that shows its name, its limit text and a flow of tag
 * chips for its notes. Notes flagged as default start selected, and a nonzero add price is
 * appended to the chip label.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.FoodNoteBean;
import com.pelvatix.supplychain.mendianbao.model.FoodNoteGroup;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<FoodNoteGroup,BaseViewHolder> {

    public GroupListAdapter() {
        super(R.layout.list_item_food_group_first);
    }

    /**
     * Inflates one TextView per note from the shared flow item layout.
     */
    private static class ListTagAdapter extends TagAdapter<FoodNoteBean> {

        private LayoutInflater inflater;

        public ListTagAdapter(Context context, List<FoodNoteBean> datas) {
            super(datas);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, FoodNoteBean treeNode) {
            TextView textView = (TextView) inflater.inflate(R.layout.base_item_supply_flow,
                    parent,
                    false);
            // When parseYuanAmount gives 0.0, the label is just the note name. Otherwise the raw
            // price string is appended, so a note "A" with price "2" reads "A+¥2".
            textView.setText(
                    CommonUitls.parseYuanAmount(treeNode.getAddPriceValue())== .0?
                            treeNode.getNotesName():String.format("%s+¥%s",
                                    treeNode.getNotesName(),
                                    treeNode.getAddPriceValue())
            );
            return textView;
        }

        @Override
        public boolean setSelected(int position, FoodNoteBean treeNode) {
            // Preselects exactly the notes whose isDefault is "1".
            return TextUtils.equals("1", treeNode.getIsDefault());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodNoteGroup item) {
        helper.setText(R.id.txt_groupName, item.getGroupName())
                .setText(R.id.txt_limitStr, item.getLimitStr());
        // A new tag adapter is built on every bind, so the chips always reflect the row's current
        // detail list and defaults.
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);
        tagFlowLayout.setAdapter(
                new ListTagAdapter(
                        mContext,
                        item.getDetailList()
                )
        );
    }
}
