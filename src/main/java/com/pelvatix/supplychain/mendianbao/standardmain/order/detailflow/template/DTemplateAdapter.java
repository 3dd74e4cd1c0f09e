/*
 * Builds the expandable ordering list of templates, where each template title can be expanded into
 * goods rows that the user adds to the shared cart. Three row types are used: 0 is a title, 1 is a
 * goods row holding a BillDetail, and 2 is a search row holding only a template. Goods rows read
 * and change BillCartManager.INSTANCE directly: they show the cart's copy of a detail, add or
 * remove items on the add and subtract buttons, on the keyboard Next action and on focus loss, and
 * they write quantities through an AddBillGoodsTextWatcher attached to the number field. Title
 * clicks expand or collapse a group and report expansions to OnExpandListener, and clicks on
 * search rows go to OnSearchListener.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.OnItemClick;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsTextWatcher;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.math.RoundingMode;
import java.util.List;

public class DTemplateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * A child row. Built with a BillDetail it is a goods row of type 1 and its template stays
     * null. Built with a DTemplate it is a search row of type 2 and its billDetail stays null.
     */
    public static class TemplateDetail implements MultiItemEntity {

        private BillDetail billDetail;

        private DTemplate template;

        public TemplateDetail(BillDetail billDetail) {
            this.billDetail = billDetail;
        }

        public TemplateDetail(DTemplate template) {
            this.template = template;
        }

        public BillDetail getBillDetail() {
            return billDetail;
        }

        @Override
        public int getItemType() {
            return billDetail == null ? 2 : 1;
        }
    }

    /**
     * A group header at level 0 whose children are the TemplateDetail rows of one template.
     */
    public static class TemplateTitle extends AbstractExpandableItem<TemplateDetail> implements MultiItemEntity {

        private DTemplate template;

        public TemplateTitle(DTemplate template) {
            this.template = template;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    private DTemplate selectedTemplate;
    private OnExpandListener expandListener;
    private OnSearchListener searchListener;
    private OnItemClick<BillDetail> itemClickListener;

    public DTemplateAdapter(List<MultiItemEntity> data) {
        super(data);
        // The type numbers must match the values returned by the item classes' getItemType and the
        // cases in convert.
        addItemType(0, R.layout.item_standard_order_list_group);
        addItemType(1, R.layout.item_standard_order_list_d_child);
        addItemType(2, R.layout.item_standard_order_list_d_child_search);
    }

    private void bindDetail(BaseViewHolder holder, TemplateDetail item) {
        // If the goods is already in the cart, the cart's detail is shown and edited instead of
        // the template's own copy, so quantities match the cart.
        BillDetail detail = item.getBillDetail();
        if (BillCartManager.INSTANCE.contains(detail.getGoodsID())) {
            detail = BillCartManager.INSTANCE.getDetail(detail.getGoodsID());
        }

        //品项Name
        holder.setText(R.id.txt_goodsName, detail.getGoodsName());
        //品目Desc
        holder.setGone(R.id.txt_goodsDesc, !TextUtils.isEmpty(detail.getGoodsDesc()));
        // In BaseViewHolder.setGone the boolean means show, so the description appears only when
        // it is non-empty.
        if (!TextUtils.isEmpty(detail.getGoodsDesc())) {
            holder.setText(R.id.txt_goodsDesc, detail.getGoodsDesc());
        }
        //品目单位
        holder.setGone(R.id.txt_orderUnit, !TextUtils.isEmpty(detail.getOrderUnit()));
        if (!TextUtils.isEmpty(detail.getOrderUnit())) {
            holder.setText(R.id.txt_orderUnit, String.format("单位：%s", detail.getOrderUnit()));
        }
        //品目图片
        final ImageView icon = holder.getView(R.id.item_goods_icon);
        String goodsImgUrl = "";
        // goodsImgPath may hold several comma-separated paths, and only the first one is loaded.
        if (!TextUtils.isEmpty(detail.getGoodsImgPath())) goodsImgUrl = detail.getGoodsImgPath().split(",")[0];
        GlideApp.with(mContext).load(goodsImgUrl)
                .placeholder(R.drawable.icon_goods_img)
                .error(R.drawable.icon_goods_img)
                .into(icon);

        //是否加入到购物车
        final boolean contains = detail.getTemplateName() != null && BillCartManager.INSTANCE.contains(detail.getGoodsID());
        // The subtract button and quantity field are shown only for goods in the cart whose detail
        // has a template name. Other rows show just the add button.
        holder.setGone(R.id.img_sub, contains);
        holder.setGone(R.id.et_goodsNum, contains);

        if (itemClickListener != null) {
            final BillDetail finalDetail = detail;
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(finalDetail);
                }
            });
        }

        //订货数量
        final EditText et = holder.getView(R.id.et_goodsNum);
        // Recycled holders keep the watcher of the row they showed before. Removing it before
        // setText stops the old watcher from writing this row's number into the previous row's
        // detail. Setting the text before attaching the new watcher also keeps the programmatic
        // text from being treated as user input.
        final Object target = et.getTag(R.id.et_goodsNum);
        if (target != null) {
            et.removeTextChangedListener((TextWatcher) target);
        }
        et.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 8));
        final TextWatcher watcher = new AddBillGoodsTextWatcher(detail, true);
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et_goodsNum, watcher);
        if (!TextUtils.isEmpty(et.getText())) ViewUtils.moveCursorToEnd(et);
        et.setOnEditorActionListener((v, actionId, event) -> {
            // Next moves to the following row. A title row stops the move, and a search row leaves
            // d null, which also stops it. A goods row is put into the cart if missing. The last
            // row just closes the keyboard. Returning true consumes the action.
            if (EditorInfo.IME_ACTION_NEXT == actionId) {
                int position = holder.getAdapterPosition();
                if (position < getItemCount() - 1) {
                    getRecyclerView().smoothScrollToPosition(position + 1);
                    BillDetail d = null;
                    int itemType = getItem(position + 1).getItemType();
                    switch (itemType) {
                        case 0:
                            return true;
                        case 1:
                            d = ((TemplateDetail) getItem(position + 1)).getBillDetail();
                            break;
                    }
                    if (d == null) return true;
                    if (!BillCartManager.INSTANCE.contains(d.getGoodsID())) {
                        BillCartManager.INSTANCE.add(d);
                    }
                    // The 200 ms delay gives the smooth scroll time to lay out the next row. If
                    // its holder is still not found, the controls are not shown and the keyboard
                    // does not move.
                    getRecyclerView().postDelayed(() -> {
                        BaseViewHolder viewHolder = (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position + 1);
                        if (viewHolder != null) {
                            viewHolder.setGone(R.id.img_sub, true)
                                    .setGone(R.id.et_goodsNum, true);
                            final EditText e = viewHolder.getView(R.id.et_goodsNum);
                            ViewUtils.showSoftInput(e);
                        }
                    }, 200);
                } else {
                    ViewUtils.hideSoftInput((View) et);
                }
                return true;
            }
            return false;
        });
        final BillDetail finalDetail2 = detail;
        // When the field loses focus, a cart item is removed if its quantity is zero, below the
        // minimum order rounded up to the order multiple, or below the multiple itself. For
        // example, with a multiple of 2, a quantity of 1 is dropped by the last test alone.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (BillCartManager.INSTANCE.contains(finalDetail2.getGoodsID())) {
                    if (CommonUitls.isZero(finalDetail2.getGoodsNum())
                            || finalDetail2.getGoodsNum() < GoodsUtils.roundToMultiple(finalDetail2.getSingleMinOrdered(),
                            finalDetail2.getOrderedMultiple(), RoundingMode.CEILING)
                            || finalDetail2.getGoodsNum() < finalDetail2.getOrderedMultiple()) {
                        holder.setGone(R.id.img_sub, false)
                                .setGone(R.id.et_goodsNum, false);
                        BillCartManager.INSTANCE.removeById(finalDetail2.getGoodsID());
                    }
                }
            }

        });

        //加
        final BillDetail finalDetail1 = detail;
        holder.getView(R.id.img_add).setOnClickListener(v -> {
            // The cart's copy is checked so that the template check compares against the template
            // the goods was added from.
            BillDetail d = BillCartManager.INSTANCE.contains(finalDetail1.getGoodsID()) ? BillCartManager.INSTANCE.getDetail(finalDetail1.getGoodsID()) : finalDetail1;
            // Order matters: a cart entry with no template name is blocked first, then an entry
            // from a different template, then an arrival date different from the cart's when the
            // cart is date controlled. Only if all three pass is the quantity changed.
            if (BillCartManager.INSTANCE.contains(finalDetail1.getGoodsID()) && d.getTemplateName() == null) {
                ToastUtils.showWarning(mContext, finalDetail1.getGoodsName() + " 品项已在购物车中");
            } else if (!d.getTemplateName().equals(finalDetail1.getTemplateName())) {
                ToastUtils.showWarning(mContext, finalDetail1.getGoodsName() + " 品项已在其他模版中添加");
            } else if (BillCartManager.INSTANCE.isControlled() && !BillCartManager.INSTANCE.isSameDate(finalDetail1.getBillExecuteDate())) {
                ToastUtils.showWarning(mContext, finalDetail1.getGoodsName() + " 品项与已加购物车到货日期不一致");
            } else {
                if (!BillCartManager.INSTANCE.contains(finalDetail1.getGoodsID())) {
                    BillCartManager.INSTANCE.add(finalDetail1);
                    holder.getView(R.id.img_sub).setVisibility(View.VISIBLE);
                    et.setVisibility(View.VISIBLE);
                }
                // The new quantity goes in through setText, so it reaches the detail through the
                // watcher attached above.
                et.setText(CommonUitls.formatEightDecimals(GoodsUtils.getBillNumRoundedDefault(finalDetail1)));
            }

        });

        //减
        holder.getView(R.id.img_sub).setOnClickListener(v -> {
            // The cart entry is read before the text changes, because removeById below needs its
            // goods ID.
            BillDetail d = BillCartManager.INSTANCE.getDetail(finalDetail1.getGoodsID());
            et.setText(CommonUitls.formatEightDecimals(GoodsUtils.getRoundedBillNum(finalDetail1)));
            // Whether to drop the row is decided from the number parsed back out of the field, not
            // from the detail. A zero result hides the controls and removes the goods from the
            // cart.
            if (CommonUitls.isZero(CommonUitls.parseYuanAmount(et.getText().toString()))) {
                holder.getView(R.id.img_sub).setVisibility(View.GONE);
                et.setVisibility(View.GONE);
                BillCartManager.INSTANCE.removeById(d.getGoodsID());
            }
        });

        // The order barcode line is managed only for this store type. Otherwise the row layout's
        // own visibility for it is left as it is.
        if (UserConfig.isRisStore()) {
            holder.setGone(R.id.txt_orderBarcode, !TextUtils.isEmpty(detail.getOrderBarcode()))
                    .setText(R.id.txt_orderBarcode, "条码：" + detail.getOrderBarcode());
        }
    }

    private void bindTitle(BaseViewHolder holder, TemplateTitle item) {
        holder.setText(R.id.txt_templateName, item.template.getTemplateName());
        // The header is drawn as selected while its group is expanded.
        holder.getView(R.id.ll_content).setSelected(item.isExpanded());
        holder.itemView.setOnClickListener(v -> {
            final int position = holder.getAdapterPosition();
            // Expanding records the template and calls the listener with the header position
            // before expand(position) inserts the child rows.
            if (item.isExpanded()) {
                collapse(position);
            } else {
                selectedTemplate = item.template;
                if (expandListener != null) expandListener.onExpand(item.template, position);
                //expand
                expand(position);
            }
        });
    }

    private void bindSearchDetail(BaseViewHolder holder, TemplateDetail item) {
        holder.itemView.setOnClickListener(v -> {
            // Search rows carry only their template, which goes to the listener with the current
            // adapter position.
            if (searchListener != null) searchListener.onSearchItem(item.template, holder.getAdapterPosition());
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Dispatches on the item type, so each type must be paired with the matching class; an
        // unknown type is left unbound.
        switch (item.getItemType()) {
            case 0:
                bindTitle(holder, (TemplateTitle) item);
                break;
            case 1:
                bindDetail(holder, (TemplateDetail) item);
                break;
            case 2:
                bindSearchDetail(holder, (TemplateDetail) item);
                break;
        }
    }

    public void setOnExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface OnExpandListener {
        void onExpand(DTemplate template, int position);
    }

    public interface OnSearchListener {
        void onSearchItem(DTemplate template, int position);
    }
}
