/*
 * Shows templates as expandable groups whose children are bill details, and lets the user put
 * goods into the shared BillCartManager from each row. A group's checked flag stores whether it is
 * open: a click flips both, and every bind re-applies expansion from the flag. Child rows show the
 * cart's copy of an item when its goods ID is in the cart; the plus and minus buttons and the
 * quantity field change the cart, and the keyboard's next action moves to the following row and
 * adds it. getFlatPosition turns group and child indices into adapter positions for scrolling and
 * for finding view holders.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template;

import android.content.Context;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.ChildVH;
import com.pelvatix.supplychain.mendianbao.standardmain.order.GroupVH;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsTextWatcher;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.DOrderFragment;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.widget.adapter.ExpandableAdapter;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DTemplateListAdapter extends ExpandableAdapter<GroupVH, ChildVH> {
    private Context context;
    /**
     * Held by reference; a null list gives zero groups.
     */
    private List<DTemplate> templates;
    private ChildClickListener childClickListener;
    private GroupClickListener groupClickListener;
    /**
     * Used to scroll to, and find, the next row when the keyboard's next action moves on.
     */
    RecyclerView recyclerView;
    /**
     * Receives the fly-to-cart animation after an add.
     */
    private DOrderFragment orderFragment;

    /**
     * Adapter position of the first child row of the given group,
     * counting the children of every expanded group before it.
     */
    final int getFlatPosition(int groupPosition) {
        // Starts at 1 to step past the group's own row. Example: group 0 open with 3 children,
        // group 1 closed; for group 2 extra becomes 1 + 3 = 4 and the result is 6, as rows run g0
        // at 0, its children at 1-3, g1 at 4, g2 at 5, first child at 6.
        int extra = 1;

        for (int i = 0; i < groupPosition; ++i) {
            if (isExpanded(i)) {
                extra += getChildCount(i);
            }
        }

        return groupPosition + extra;
    }

    DTemplateListAdapter(Context context, List<DTemplate> templates, RecyclerView recyclerView, DOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
        this.templates = templates;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    protected int getGroupCount() {
        return templates == null ? 0 : templates.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // A null list, a null template or a template without goods counts as no children.
        return (templates != null && getGroupData(groupPosition)!= null && getGroupData(groupPosition).getList()!= null) ? getGroupData(groupPosition).getList().size() : 0;
    }

    @Override
    protected GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standard_order_list_group, parent, false));
    }

    @Override
    protected ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standard_order_list_v_child, parent, false));
    }

    @Override
    public DTemplate getGroupData(int groupPosition) {
        return templates.get(groupPosition);
    }

    @Override
    protected BillDetail getChildData(int groupPosition, int childPosition) {
        // Has no null checks; callers stay within getChildCount.
        return templates.get(groupPosition).getList().get(childPosition);
    }

    @Override
    protected void onBindGroupViewHolder(GroupVH holder, int groupPosition) {

        // The listener keeps the position from this bind; it toggles expansion, flips the checked
        // flag to match, then redraws the selected state.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isExpanded(groupPosition)){
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
                getGroupData(groupPosition).setChecked(!getGroupData(groupPosition).isChecked());
                holder.contentLayout.setSelected(getGroupData(groupPosition).isChecked());
                if (null != groupClickListener) {
                    groupClickListener.onGroupClick(groupPosition);
                }
            }
        });
        // Rebinding restores expansion from the checked flag, so a recycled row follows its
        // template's saved state.
        holder.contentLayout.setSelected(getGroupData(groupPosition).isChecked());
        if (getGroupData(groupPosition).isChecked()) {
            expandGroup(groupPosition);
        } else {
            collapseGroup(groupPosition);
        }
        holder.templateName.setText(getGroupData(groupPosition).getTemplateName());
    }

    @Override
    protected void onBindChildViewHolder(ChildVH holder, int groupPosition, int childPosition) {
        BillDetail childData = getChildData(groupPosition, childPosition);
        // The cart copy wins when the goods ID is already in the cart, so the row shows the
        // quantity entered there rather than the template's own value.
        BillDetail billDetail = BillCartManager.instance.contains(childData.getGoodsID()) ? BillCartManager.instance.getDetail(childData.getGoodsID()) : childData;
        holder.goodsName.setText(billDetail.getGoodsName());
        // Price is always hidden, description and unit only when empty; the icon loads the first
        // of the comma-separated image paths, cropped to 86 dp square, falling back to the default
        // icon on error or when there is no path.
        holder.price.setVisibility(View.GONE);
        if (TextUtils.isEmpty(billDetail.getGoodsDesc())) {
            holder.goodsDesc.setVisibility(View.GONE);
        } else {
            holder.goodsDesc.setVisibility(View.VISIBLE);
            holder.goodsDesc.setText(billDetail.getGoodsDesc());
        }
        if (TextUtils.isEmpty(billDetail.getOrderUnit())) {
            holder.orderUnit.setVisibility(View.GONE);
        } else {
            holder.orderUnit.setVisibility(View.VISIBLE);
            holder.orderUnit.setText(String.format("单位：%s", billDetail.getOrderUnit()));
        }
        (TextUtils.isEmpty(billDetail.getGoodsImgPath())
                ? Picasso.with(context).load(R.drawable.icon_goods_img)
                : Picasso.with(context)
                .load(billDetail.getGoodsImgPath().split(",")[0])
                .error(R.drawable.icon_goods_img)
                .centerCrop()
                .resize(AutoSizeUtils.dp2px(Utils.getContext(), 86f), AutoSizeUtils.dp2px(Utils.getContext(), 86f)))
                .into(holder.goodsIcon);
        // Quantity field and minus button show only for goods that carry a template name and are
        // in the cart.
        holder.goodsNumInput.setVisibility(billDetail.getTemplateName() != null && BillCartManager.instance.contains(billDetail.getGoodsID()) ? View.VISIBLE : View.GONE);
        holder.subButton.setVisibility(billDetail.getTemplateName() != null && BillCartManager.instance.contains(billDetail.getGoodsID()) ? View.VISIBLE : View.GONE);
        // A recycled holder still has the watcher of its previous item in its tag; removing it
        // before setText keeps the new text out of that old detail.
        Object tag = holder.goodsNumInput.getTag();
        if (tag != null) {
            holder.goodsNumInput.removeTextChangedListener((TextWatcher) tag);
        }
        holder.goodsNumInput.setText(CommonUitls.formatTrimmedNumber(billDetail.getGoodsNum(), 8));
        // Added only after the text is set, so binding does not fire it; the tag lets the next
        // bind remove it.
        AddBillGoodsTextWatcher addBillGoodsTextWatcher = new AddBillGoodsTextWatcher(billDetail, true);
        holder.goodsNumInput.addTextChangedListener(addBillGoodsTextWatcher);
        holder.goodsNumInput.setTag(addBillGoodsTextWatcher);
        // Puts the cursor after the last digit.
        if (!TextUtils.isEmpty(holder.goodsNumInput.getText())) {
            Selection.setSelection(holder.goodsNumInput.getText(), holder.goodsNumInput.getText().length());
        }
        BillDetail finalBillDetail = billDetail;
        holder.goodsNumInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean consume = false;
            // Only the keyboard's next action is consumed; on the last child it just closes the
            // keyboard.
            if (EditorInfo.IME_ACTION_NEXT == actionId) {
                if (childPosition < getChildCount(groupPosition) - 1) {
                    // Adapter position of the next row; e.g. child 1 of group 0 with group 0 open
                    // gives 1 + 1 + getFlatPosition(0) = 3.
                    recyclerView.smoothScrollToPosition(childPosition + 1 + getFlatPosition(groupPosition));
                    BillDetail childData1 = getChildData(groupPosition, childPosition + 1);
                    BillDetail data = (childData1 != null) ? (BillCartManager.instance.contains(childData1.getGoodsID()) ? BillCartManager.instance.getDetail(childData1.getGoodsID()) : childData1) : null;
                    // The next goods is added automatically only when it belongs to a template and
                    // is not yet in the cart.
                    if (data != null && data.getTemplateName() != null && data.getTemplateName().equals(childData1.getTemplateName()) && !BillCartManager.instance.contains(data.getGoodsID())){
                        BillCartManager.instance.add(data);
                        double nextNum = GoodsUtils.getBillNumRoundedDefault(data);
                        notifyItemChanged(childPosition + 1 + getFlatPosition(groupPosition));
                        // After 200 ms the next row's field gets the default quantity and the
                        // keyboard; if that row has no view holder by then, nothing happens.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(childPosition + 1 + getFlatPosition(groupPosition));
                                if (viewHolder instanceof ChildVH) {
                                    EditText num = ((ChildVH) viewHolder).goodsNumInput;
                                    if (num != null) {
                                        num.setText(CommonUitls.formatEightDecimals(nextNum));
                                        ViewUtils.showKeyboard(num);
                                    }
                                }
                            }
                        }, 200);
                    }
                } else {
                    ViewUtils.hideKeyboard(holder.goodsNumInput);
                }
                consume = true;
            }
            return consume;
        });
        holder.addButton.setOnClickListener(v -> {
            // Goods in the cart without a template name were added elsewhere, and a different
            // template name means another template holds them; both cases show a toast and stop.
            BillDetail d = BillCartManager.instance.contains(childData.getGoodsID())
                    ? BillCartManager.instance.getDetail(childData.getGoodsID())
                    : childData;
            if (BillCartManager.instance.contains(childData.getGoodsID()) && d.getTemplateName() == null) {
                ToastUtils.showToast(context,childData.getGoodsName() + " 品项已在购物车中");
                return;
            }

            if (!TextUtils.equals(d.getTemplateName(), childData.getTemplateName())) {
                ToastUtils.showToast(context,childData.getGoodsName() + " 品项已在其他模版中添加");
                return;
            }
            // Repeated taps do not add the goods twice.
            if (!BillCartManager.instance.contains(d.getGoodsID())) {
                BillCartManager.instance.add(d);
            }
            // The field gets the default quantity computed from the detail bound here, and the
            // controls appear.
            double num = GoodsUtils.getBillNumRoundedDefault(finalBillDetail);
            holder.goodsNumInput.setText(CommonUitls.formatEightDecimals(num));
            holder.subButton.setVisibility(View.VISIBLE);
            holder.goodsNumInput.setVisibility(View.VISIBLE);
            // The icon's window position is the start point of the fly-to-cart animation.
            int[] location = new int[2];
            holder.goodsIcon.getLocationInWindow(location);
            orderFragment.flyToCart(holder.goodsIcon.getDrawable(), location);
        });
        holder.subButton.setOnClickListener(v -> {
            // Writes the rounded quantity from the bound detail to the field, then parses the
            // shown text; when it reads as zero the controls hide and the goods leave the cart by
            // the cart copy's ID.
            BillDetail d = BillCartManager.instance.getDetail(finalBillDetail.getGoodsID());
            double num = GoodsUtils.getRoundedBillNum(finalBillDetail);
            holder.goodsNumInput.setText(CommonUitls.formatEightDecimals(num));
            String s = holder.goodsNumInput.getText().toString();
            if (CommonUitls.isZero(CommonUitls.parseYuanAmount(s))) {
                holder.subButton.setVisibility(View.GONE);
                holder.goodsNumInput.setVisibility(View.GONE);
                BillCartManager.instance.removeById(d.getGoodsID());
            }
        });
        holder.goodsIcon.setOnClickListener(v -> {
            // Closes the keyboard before the click is passed on.
            ViewUtils.hideKeyboard(v);
            if (null != childClickListener) {
                childClickListener.onChildClick(finalBillDetail);
            }
        });
    }

    /**
     * Receives the bill detail behind a tapped goods icon.
     */
    public interface ChildClickListener {
        void onChildClick(BillDetail billDetail);
    }


    /**
     * Receives the position of a clicked group after its expansion has been toggled.
     */
    public interface GroupClickListener {
        void onGroupClick(int position);
    }
}
