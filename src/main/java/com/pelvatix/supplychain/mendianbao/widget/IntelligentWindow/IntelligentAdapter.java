/*
 * Shows the results of an inventory-count check as an expandable list: one title row per check
 * category, each expanding into a column-header row plus one row per flagged goods item.
 * replaceData(IntelligentBean) builds five TemplateTitle groups, each of which builds all of its
 * TemplateItem children in its constructor, and hands them to the base multi-item adapter. convert
 * then routes each row by its view type to convertTitle or convertDetail. The category number
 * carried by each TemplateItem picks which of five column sets a detail row shows. Tapping a title
 * row expands or collapses its children through the base adapter.
 */
package com.pelvatix.supplychain.mendianbao.widget.IntelligentWindow;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.IntelligentBean;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class IntelligentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys for the base adapter; the constructor maps each one to its own layout, and
     * convert switches on them.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * One row under a title: either the column-header row, whose bean has headtype 1, or a goods
     * row. type holds the category number 1 to 5 copied from the parent title, not the view type.
     */
    public static class TemplateItem implements MultiItemEntity {
        private IntelligentBean.Bean result;
        private int type;

        public TemplateItem(IntelligentBean.Bean result, int type) {
            this.result = result;
            this.type = type;
        }

        @Override
        public int getItemType() {
            // Always the row view type, whatever type holds; convertDetail reads the category from
            // the type field instead.
            return TYPE_ITEM;
        }

        public IntelligentBean.Bean getResult() {
            return result;
        }

        public int getType() {
            return type;
        }

        public void setResult(IntelligentBean.Bean result) {
            this.result = result;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String toString() {
            return "IntelligentAdapter.TemplateItem(result=" + getResult() + ", type=" + getType() + ")";
        }
    }

    /**
     * Top-level expandable group for one category. Its children are built once in the constructor,
     * so setResult and setSize change the stored fields but do not rebuild the child rows.
     */
    public static class TemplateTitle extends AbstractExpandableItem<TemplateItem> implements MultiItemEntity {
        private List<IntelligentBean.Bean> result;
        private String title;
        /**
         * Number of goods beans in the category, not counting the header row that is added as the
         * first child.
         */
        private int size;

        public TemplateTitle(List<IntelligentBean.Bean> result, String title, int type) {
            this.result = result;
            this.title = title;
            // A non-empty list gets a synthetic bean with headtype 1 as its first child, which
            // renders the column labels, followed by one child per bean. For example, 3 beans give
            // size 3 and 4 children. A list that isCollectionEmpty reports as empty gives size 0
            // and no children.
            if (!CommonUitls.isCollectionEmpty(result)) {
                this.size = result.size();

                IntelligentBean.Bean resultBean = new IntelligentBean.Bean();
                resultBean.setHeadtype(1);
                addSubItem(new TemplateItem(resultBean, type));
                for (IntelligentBean.Bean temp : result) {
                    addSubItem(new TemplateItem(temp, type));
                }
            } else {
                this.size = 0;
            }
        }


        @Override
        public int getItemType() {
            return TYPE_TITLE;
        }

        @Override
        public int getLevel() {
            // Level 0 marks titles as top-level items for the base adapter's expand and collapse
            // handling.
            return 0;
        }

        public List<IntelligentBean.Bean> getResult() {
            return result;
        }

        public int getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public void setResult(List<IntelligentBean.Bean> result) {
            this.result = result;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String toString() {
            return "IntelligentAdapter.TemplateTitle(result=" + getResult() + ", title=" + getTitle() + ", size=" + getSize() + ")";
        }
    }

    /**
     * Both view types must be registered with a layout here before any row is bound.
     */
    public IntelligentAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_intelligent_title);
        addItemType(TYPE_ITEM, R.layout.item_intelligent_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // In this file each view type comes from only one class, so the casts follow the type
        // constants.
        switch (item.getItemType()) {
            case TYPE_TITLE:
                convertTitle(helper, (TemplateTitle) item);
                break;
            case TYPE_ITEM:
                convertDetail(helper, (TemplateItem) item);
                break;
        }
    }

    private void convertTitle(BaseViewHolder helper, TemplateTitle item) {
        helper.setText(R.id.txt_title, item.title)
                .setText(R.id.txt_list_size, String.valueOf(item.size));
        // A category with no flagged goods gets one icon and count colour; any other count gets
        // the other pair.
        if (item.size == 0) {
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_intelligent_ok);
            helper.setTextColor(R.id.txt_list_size, Color.parseColor("#212121"));
        } else {
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_intelligent_no);
            helper.setTextColor(R.id.txt_list_size, Color.parseColor("#FF3C3C"));
        }
        // The container's selected state mirrors whether the group is currently expanded.
        helper.getView(R.id.ll_parent).setSelected(item.isExpanded());
        helper.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because
            // expanding or collapsing other groups shifts the rows below them.
            int pos = helper.getAdapterPosition();
            if (item.isExpanded()) {
                collapse(pos);
            } else {
                expand(pos);
            }
        });
    }

    private void convertDetail(BaseViewHolder helper, TemplateItem item) {
        // The category number picks one of five column sets inside the same item layout. Every
        // case sets each of the five containers to visible or gone, because recycled view holders
        // keep whatever state an earlier row left. Header rows show fixed column labels on a
        // tinted background; goods rows show the bean's values on a white background.
        switch (item.type) {
            case 1:
                if (item.result.getHeadtype() == 1) {
                    helper.setText(R.id.txt_name_1, "品项名称")
                            .setText(R.id.txt_inventory_num_1, "本次盘点数")
                            .setText(R.id.txt_avg_1, "三次平均值")
                            .setText(R.id.txt_range_1, "波动范围");
                    helper.setBackgroundColor(R.id.ll_type_1, Color.parseColor("#F4F6F8"));
                } else {
                    // Values are passed through CommonUitls formatting with a scale argument of 2.
                    // The range column then gets a percent sign appended.
                    helper.setText(R.id.txt_name_1, item.result.getGoodsName())
                            .setText(R.id.txt_inventory_num_1, CommonUitls.formatScaledPlain(item.result.getInventoryNum(), 2))
                            .setText(R.id.txt_avg_1, CommonUitls.formatScaledPlain(item.result.getInventoryAverageNum(), 2))
                            .setText(R.id.txt_range_1, CommonUitls.formatScaledPlain(item.result.getInventoryRangeNum(), 2) + "%");
                    helper.setBackgroundColor(R.id.ll_type_1, Color.parseColor("#FFFFFF"));
                }
                helper.setGone(R.id.ll_type_1, true)
                        .setGone(R.id.ll_type_2, false)
                        .setGone(R.id.ll_type_3, false)
                        .setGone(R.id.ll_type_4, false)
                        .setGone(R.id.ll_type_5, false);
                break;
            case 2:
                if (item.result.getHeadtype() == 1) {
                    helper.setText(R.id.txt_name_2, "品项名称")
                            .setText(R.id.txt_inventory_num_2, "本次盘点数")
                            .setText(R.id.txt_initial_2, "本期期初数")
                            .setText(R.id.txt_in_2, "本期入库数");
                    helper.setBackgroundColor(R.id.ll_type_2, Color.parseColor("#F4F6F8"));
                } else {
                    // The opening-balance column uses the NoTrim formatter, while the count and
                    // inbound columns use formatScaledPlain.
                    helper.setText(R.id.txt_name_2, item.result.getGoodsName())
                            .setText(R.id.txt_inventory_num_2, CommonUitls.formatScaledPlain(item.result.getInventoryNum(), 2))
                            .setText(R.id.txt_initial_2, CommonUitls.formatScaledPlainNoTrim(item.result.getYearNum(), 2))
                            .setText(R.id.txt_in_2, CommonUitls.formatScaledPlain(item.result.getInNum(), 2));
                    helper.setBackgroundColor(R.id.ll_type_2, Color.parseColor("#FFFFFF"));
                }
                helper.setGone(R.id.ll_type_1, false)
                        .setGone(R.id.ll_type_2, true)
                        .setGone(R.id.ll_type_3, false)
                        .setGone(R.id.ll_type_4, false)
                        .setGone(R.id.ll_type_5, false);
                break;
            case 3:
                if (item.result.getHeadtype() == 1) {
                    helper.setText(R.id.txt_name_3, "品项名称")
                            .setText(R.id.txt_inventory_num_3, "本次盘点数");
                    helper.setBackgroundColor(R.id.ll_type_3, Color.parseColor("#F4F6F8"));
                } else {
                    // Category 3 shows only the goods name and the current count.
                    helper.setText(R.id.txt_name_3, item.result.getGoodsName())
                            .setText(R.id.txt_inventory_num_3, CommonUitls.formatScaledPlain(item.result.getInventoryNum(), 2));
                    helper.setBackgroundColor(R.id.ll_type_3, Color.parseColor("#FFFFFF"));
                }
                helper.setGone(R.id.ll_type_1, false)
                        .setGone(R.id.ll_type_2, false)
                        .setGone(R.id.ll_type_3, true)
                        .setGone(R.id.ll_type_4, false)
                        .setGone(R.id.ll_type_5, false);
                break;
            case 4:
                if (item.result.getHeadtype() == 1) {
                    helper.setText(R.id.txt_name_4, "品项名称")
                            .setText(R.id.txt_end_4, "本次盘点结存单价")
                            .setText(R.id.txt_in_price_4, "入库价格");
                    helper.setBackgroundColor(R.id.ll_type_4, Color.parseColor("#F4F6F8"));
                } else {
                    // The balance price uses the NoTrim formatter, while the last inbound price
                    // uses formatScaledPlain.
                    helper.setText(R.id.txt_name_4, item.result.getGoodsName())
                            .setText(R.id.txt_end_4, CommonUitls.formatScaledPlainNoTrim(item.result.getBalancePrice(), 2))
                            .setText(R.id.txt_in_price_4, CommonUitls.formatScaledPlain(item.result.getLastPrice(), 2));
                    helper.setBackgroundColor(R.id.ll_type_4, Color.parseColor("#FFFFFF"));
                }
                helper.setGone(R.id.ll_type_1, false)
                        .setGone(R.id.ll_type_2, false)
                        .setGone(R.id.ll_type_3, false)
                        .setGone(R.id.ll_type_4, true)
                        .setGone(R.id.ll_type_5, false);
                break;
            case 5:
                if (item.result.getHeadtype() == 1) {
                    helper.setText(R.id.txt_name_5, "品项名称")
                            .setText(R.id.txt_inventory_num_5, "本次盘点数")
                            .setText(R.id.txt_now_5, "当前库存数");
                    helper.setBackgroundColor(R.id.ll_type_5, Color.parseColor("#F4F6F8"));
                } else {
                    // Category 5 shows the counted quantity next to the current stock quantity.
                    helper.setText(R.id.txt_name_5, item.result.getGoodsName())
                            .setText(R.id.txt_inventory_num_5, CommonUitls.formatScaledPlain(item.result.getInventoryNum(), 2))
                            .setText(R.id.txt_now_5, CommonUitls.formatScaledPlain(item.result.getCurrentNum(), 2));
                    helper.setBackgroundColor(R.id.ll_type_5, Color.parseColor("#FFFFFF"));
                }
                helper.setGone(R.id.ll_type_1, false)
                        .setGone(R.id.ll_type_2, false)
                        .setGone(R.id.ll_type_3, false)
                        .setGone(R.id.ll_type_4, false)
                        .setGone(R.id.ll_type_5, true);
                break;
            default:
                break;
        }

    }

    public void replaceData(IntelligentBean bean) {
        // A null bean returns early and leaves the current rows unchanged. Otherwise five groups
        // are built in a fixed order with category numbers 1 to 5, which must match the cases in
        // convertDetail. An empty category still gets its title row, showing a count of 0.
        if(bean == null) return;
        List<TemplateTitle> list = new ArrayList<>();
        list.add(new TemplateTitle(bean.getInventoryUndulation(), "本次盘点数和历史盘点数波动较大品项", 1));
        list.add(new TemplateTitle(bean.getInventoryExceed(), "本次盘点数大于本期期初+本期入库数", 2));
        list.add(new TemplateTitle(bean.getInventoryNewGoods(), "完全没有期初和入库但本次有盘点数", 3));
        list.add(new TemplateTitle(bean.getInventoryPriceAbnormal(), "盘点结存单价超出近期入库价格50%", 4));
        list.add(new TemplateTitle(bean.getInventoryNegativeStock(), "本次库存不足的品项", 5));

        // Resolves to the base adapter's list overload, replacing all rows with the five titles.
        replaceData(list);
    }

}
