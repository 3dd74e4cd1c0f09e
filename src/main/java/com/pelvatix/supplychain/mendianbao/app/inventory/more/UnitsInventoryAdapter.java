/*
 * Binds each InventoryDetail to a stock-count row that shows the book stock and up to four
 * quantity inputs, one per unit the goods has, and keeps the item's counted totals in step with
 * what is typed. convert fills each input, then attaches a NumberWatcher whose callback stores the
 * value in the item, runs updateInventoryNums to derive count, difference and amounts, and calls
 * refreshTextColors. Each watcher is kept as a tag on its EditText so the next bind of a recycled
 * row can detach it first. The editable flag and two permission flags are shared by all rows and
 * apply at bind time.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.List;

public class UnitsInventoryAdapter extends BaseItemDraggableAdapter<InventoryDetail, UnitsInventoryAdapter.ListViewViewHolder> {

    /**
     * Read only inside convert, so a change reaches a row only when that row is next bound.
     */
    private boolean editable = false;

    // 获取账面库存权限
    private boolean bookInventoryEnabled = RightUtils.checkRight("mendianbao.pandiankucun.query") && UserConfig.iSBookinventory();
    // 获取是否启用盘点拓展
    private boolean extensionEnabled = UserConfig.isOpenInventoryExtension();

    /**
     * Rows use the item_units_inventory layout; the watchers write edits straight into the
     * InventoryDetail objects of this list.
     */
    public UnitsInventoryAdapter(List<InventoryDetail> data) {
        super(R.layout.item_units_inventory, data);
    }

    @Override
    protected void convert(ListViewViewHolder holder, InventoryDetail item) {
        // A row is drawn selected when the item is chosen or when it is disabled.
        holder.itemView.setSelected(item.isSelect() || !item.isEnable());
        // 商品名称+规格型号, 并设置保质期图片
        holder.goodsName.setText(MessUtils.appendSuffixSpan(item.getGoodsName(), item.getInventoryNorm(), Color.parseColor("#9CA2AE")));
        // Only a value of 1 shows the icon; resource id 0 clears the right-hand drawable for every
        // other value, which matters on recycled rows.
        int drawableId = item.getIsValidChecked() == 1 ? R.drawable.ic_is_valid_checked_1 : 0;
        holder.goodsName.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // 商品编码 根据是否启用盘点拓展显示和隐藏
        holder.goodsCode.setVisibility(extensionEnabled ? View.VISIBLE : View.GONE);
        holder.goodsCode.setText(item.getGoodsCode());
        // 账面提示和账面库存 根据权限显示和隐藏
        holder.accountTip.setVisibility(bookInventoryEnabled ? View.VISIBLE : View.GONE);
        holder.accountText.setVisibility(bookInventoryEnabled ? View.VISIBLE : View.GONE);
        // 账面库存
        holder.accountText.setText(String.format("%s%s", CommonUitls.formatTrimmedNumber(item.getAccountNum(),2),item.getInventoryUnit()));
        // 盘点规格/单位
        TextWatcher textWatcher = (TextWatcher) holder.inventoryNumEdit.getTag(R.id.edt_inventory_num);
        // A recycled holder still carries the watcher of the item it showed before; removing it
        // first keeps the setText below from writing into that old item and recounting it.
        if (textWatcher != null) {
            holder.inventoryNumEdit.removeTextChangedListener(textWatcher);
        }
        // Focus is switched together with enabled, so a read-only row cannot be typed into.
        holder.inventoryNumEdit.setEnabled(editable);
        holder.inventoryNumEdit.setFocusable(editable);
        holder.inventoryNumEdit.setFocusableInTouchMode(editable);
        holder.inventoryNumEdit.setHint("规格一");
        // Filled while no watcher is attached, so showing the stored value does not trigger a
        // recount.
        holder.inventoryNumEdit.setText(CommonUitls.formatTrimmedNumber(item.getStandardNum(),2));
        holder.inventoryUnit.setText(item.getInventoryUnit());
        // Binding itself writes the inventory unit into the item as its shown and standard unit.
        item.setShowInventoryUnit(item.getInventoryUnit());
        item.setStandardUnit(item.getInventoryUnit());

        // The callback captures this item and holder; val is the number NumberWatcher reports,
        // stored as the first-spec quantity before totals and colors are refreshed.
        NumberWatcher inventoryWatcher = new NumberWatcher(val -> {
            item.setStandardNum(val);
            // 根据各规格数值重新计算盘点数
            updateInventoryNums(item);
            refreshTextColors(holder, item);
        });

        holder.inventoryNumEdit.addTextChangedListener(inventoryWatcher);
        // Tagged under the EditText's own id so the next convert on this holder can find and
        // remove it.
        holder.inventoryNumEdit.setTag(R.id.edt_inventory_num, inventoryWatcher);

        // Counts visible quantity inputs to number the hints; the first-spec input is always
        // shown, so counting starts at 1.
        int i = 1;
        // Without a purchase unit the input is hidden, but the stored purchase number still enters
        // the sum in updateInventoryNums.
        if (TextUtils.isEmpty(item.getPurchaseUnit())) {
            holder.purchaseLayout.setVisibility(View.GONE);
        } else {
            holder.purchaseUnit.setText(item.getPurchaseUnit());
            holder.purchaseLayout.setVisibility(View.VISIBLE);
            i = 2;
            textWatcher = (TextWatcher) holder.purchaseNumEdit.getTag(R.id.edt_purchase_num);
            if (textWatcher != null) {
                holder.purchaseNumEdit.removeTextChangedListener(textWatcher);
            }
            holder.purchaseNumEdit.setEnabled(editable);
            holder.purchaseNumEdit.setHint("规格二");
            holder.purchaseNumEdit.setText(CommonUitls.formatTrimmedNumber(item.getPurchaseNum(),2));
            NumberWatcher purchaseWatcher = new NumberWatcher(val -> {
                item.setPurchaseNum(val);
                updateInventoryNums(item);
                refreshTextColors(holder, item);
            });

            holder.purchaseNumEdit.addTextChangedListener(purchaseWatcher);
            holder.purchaseNumEdit.setTag(R.id.edt_purchase_num, purchaseWatcher);
        }


        if (TextUtils.isEmpty(item.getOrderUnit())) {
            holder.orderLayout.setVisibility(View.GONE);
        } else {
            holder.orderUnit.setText(item.getOrderUnit());
            holder.orderLayout.setVisibility(View.VISIBLE);
            textWatcher = (TextWatcher) holder.orderNumEdit.getTag(R.id.edt_order_num);
            if (textWatcher != null) {
                holder.orderNumEdit.removeTextChangedListener(textWatcher);
            }
            holder.orderNumEdit.setEnabled(editable);
            // Pre-increment gives the order input's position: with no purchase unit i goes from 1
            // to 2 and the hint reads 规格二; with one, from 2 to 3 and it reads 规格三.
            if (++i == 2) {
                holder.orderNumEdit.setHint("规格二");
            } else {
                holder.orderNumEdit.setHint("规格三");
            }
            holder.orderNumEdit.setText(CommonUitls.formatTrimmedNumber(item.getOrderNum(),2));
            NumberWatcher orderWatcher = new NumberWatcher(val -> {
                item.setOrderNum(val);
                updateInventoryNums(item);
                refreshTextColors(holder, item);
            });

            holder.orderNumEdit.addTextChangedListener(orderWatcher);
            holder.orderNumEdit.setTag(R.id.edt_order_num, orderWatcher);
        }


        if (TextUtils.isEmpty(item.getCostUnit())) {
            holder.costLayout.setVisibility(View.GONE);
        } else {
            holder.costUnit.setText(item.getCostUnit());
            holder.costLayout.setVisibility(View.VISIBLE);
            textWatcher = (TextWatcher) holder.costNumEdit.getTag(R.id.edt_cost_num);
            if (textWatcher != null) {
                holder.costNumEdit.removeTextChangedListener(textWatcher);
            }
            holder.costNumEdit.setEnabled(editable);
            // i now holds the cost input's position: 2 when neither purchase nor order is shown, 3
            // with one of them, 4 with both.
            switch (++i) {
                case 2:
                    holder.costNumEdit.setHint("规格二");
                    break;
                case 3:
                    holder.costNumEdit.setHint("规格三");
                    break;
                default:
                    holder.costNumEdit.setHint("规格四");
                    break;
            }
            holder.costNumEdit.setText(CommonUitls.formatTrimmedNumber(item.getCostNum(),2));
            NumberWatcher costWatcher = new NumberWatcher(val -> {
                // A zero rate only raises a warning; the value is still stored, and in the sum it
                // contributes cost number times 0, that is nothing.
                if(item.getCostUnitper() == 0.0){
                    ToastUtils.showWarning(mContext,item.getGoodsName()+" 成本单位转换率为0");
                }
                item.setCostNum(val);
                updateInventoryNums(item);
                refreshTextColors(holder, item);
            });
            holder.costNumEdit.addTextChangedListener(costWatcher);
            holder.costNumEdit.setTag(R.id.edt_cost_num, costWatcher);
        }
        // 判断盘点数和账面数是否一致，不一致需要提示用户
        refreshTextColors(holder, item);
    }

    /**
     * 计算规格最终结果
     *
     * 计算规则:
     * 盘点数 = 盘点规格一 + 成本规格 * 成本换算系数 + 订货规格 * 订货换算系数 + 采购规格 * 采购换算系数
     *
     * @param item  盘点明细
     */
    private void updateInventoryNums(InventoryDetail item){
            // Worked example: standard 2, cost 1 at rate 12, order 0, purchase 3 at rate 6 gives 2
            // + 12 + 0 + 18 = 32; with book 30 and average price 5 the difference is 2, difference
            // amount 10, and display and inventory amounts 160. Every later field derives from
            // this sum, so all are recomputed on any single input change.
            double winLostNumCal = item.getStandardNum() + item.getCostNum() * item.getCostUnitper()
                    + item.getOrderNum() * item.getOrderUnitper()
                    +  item.getPurchaseNum() * item.getPurchaseUnitper();

        // 显示盘点数
        item.setShowInventoryNum(winLostNumCal);
        // 盘点数
        item.setInventoryNum(winLostNumCal);
        // 盘点差异数(盘点数- 账面数)
        item.setWinLostNum(item.getInventoryNum() - item.getAccountNum());
        // 盘点差异额(盘点差异数* 库存均价)
        item.setWinLostAmount(item.getWinLostNum() * item.getStockAveragePrice());
        // 显示金额（盘点数 * 库存均价）
        item.setDisplayAmount(item.getInventoryNum() * item.getStockAveragePrice());
        // 盘点金额(盘点数 * 库存均价)
        item.setInventoryAmount(item.getInventoryNum() * item.getStockAveragePrice());
    }

    /**
     * Red when book stock is hidden and the book number differs from the shown count, compared as
     * exact doubles; otherwise dark grey. All five views are recolored, hidden ones included, so a
     * recycled row keeps no stale color.
     */
    private void refreshTextColors(ListViewViewHolder holder, InventoryDetail item) {
        holder.goodsName.setTextColor(!bookInventoryEnabled && item.getAccountNum() != item.getShowInventoryNum() ? Color.parseColor("#EE3636") : Color.parseColor("#2E2E2E"));
        holder.costNumEdit.setTextColor(!bookInventoryEnabled && item.getAccountNum() != item.getShowInventoryNum() ? Color.parseColor("#EE3636") : Color.parseColor("#2E2E2E"));
        holder.orderNumEdit.setTextColor(!bookInventoryEnabled && item.getAccountNum() != item.getShowInventoryNum() ? Color.parseColor("#EE3636") : Color.parseColor("#2E2E2E"));
        holder.purchaseNumEdit.setTextColor(!bookInventoryEnabled && item.getAccountNum() != item.getShowInventoryNum() ? Color.parseColor("#EE3636") : Color.parseColor("#2E2E2E"));
        holder.inventoryNumEdit.setTextColor(!bookInventoryEnabled && item.getAccountNum() != item.getShowInventoryNum() ? Color.parseColor("#EE3636") : Color.parseColor("#2E2E2E"));
    }

    /**
     * Also shows the host's search button when editing turns on and hides it when off, but only if
     * the context is UnitsInventoryActivity. Rows are not rebound here, so inputs change state
     * only after the list is refreshed.
     */
    public void setEditable(boolean editable){
        this.editable = editable;
        if (mContext instanceof UnitsInventoryActivity){
            if (this.editable){
                ((UnitsInventoryActivity) mContext).showSearchButton();
            }else{
                ((UnitsInventoryActivity) mContext).hideSearchButton();
            }
        }
    }

    public boolean isEditable(){
        return editable;
    }

    /**
     * Counts only the data list and returns 0 when it is null.
     */
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's views once per inflated layout so convert can rebind recycled rows without
     * searching again.
     */
    static class ListViewViewHolder extends BaseViewHolder {

        TextView goodsName, goodsCode;
        TextView accountText, accountTip;
        EditText inventoryNumEdit, orderNumEdit, purchaseNumEdit, costNumEdit;
        TextView inventoryUnit, orderUnit, purchaseUnit, costUnit;
        RelativeLayout inventoryLayout, orderLayout, purchaseLayout, costLayout;

        /**
         * Each unit block has a layout, an input and a unit label; convert shows or hides the
         * layouts per unit.
         */
        ListViewViewHolder(View view) {
            super(view);
            goodsName = view.findViewById(R.id.txt_goods_name);
            goodsCode = view.findViewById(R.id.txt_goodsCode);
            accountText = view.findViewById(R.id.txt_account);
            accountTip = view.findViewById(R.id.txt_account_tip);

            inventoryLayout = view.findViewById(R.id.inventory_layout);
            inventoryNumEdit = view.findViewById(R.id.edt_inventory_num);
            inventoryUnit = view.findViewById(R.id.txt_inventory_unit);

            purchaseLayout = view.findViewById(R.id.purchase_layout);
            purchaseNumEdit = view.findViewById(R.id.edt_purchase_num);
            purchaseUnit = view.findViewById(R.id.txt_purchase_unit);

            orderLayout = view.findViewById(R.id.order_layout);
            orderNumEdit = view.findViewById(R.id.edt_order_num);
            orderUnit = view.findViewById(R.id.txt_order_unit);

            costLayout = view.findViewById(R.id.cost_layout);
            costNumEdit = view.findViewById(R.id.edt_cost_num);
            costUnit = view.findViewById(R.id.txt_cost_unit);

        }
    }
}
