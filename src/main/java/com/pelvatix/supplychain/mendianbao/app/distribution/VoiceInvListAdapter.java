/*
 * RecyclerView adapter for inventory detail rows, each showing a name, a unit, an optional spec
 * and a number field. Binding shows the item's display quantity and attaches a fresh watcher. The
 * watcher writes typed values back into that same item: the display number as entered, and the
 * inventory number after unit conversion. Rows flagged as selected get a distinct background and
 * take focus.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class VoiceInvListAdapter extends RecyclerView.Adapter<VoiceInvListAdapter.ListViewViewHolder> {
    /**
     * Held by reference, so edits made through the watchers change the items in the caller's list.
     */
    private ArrayList<InventoryDetail> items;
    private LayoutInflater inflater;
    /**
     * Applied to every bound number field to turn input and focus on or off.
     */
    private boolean enabled = false;


    VoiceInvListAdapter(Activity activity, ArrayList<InventoryDetail> items) {
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ListViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewViewHolder(inflater.inflate(R.layout.item_dist_inv, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewViewHolder holder, int position) {
        InventoryDetail item = getItem(position);

        // Selected rows get a different background colour from unselected ones.
        holder.groupLayout.setBackgroundColor(item.isSelect()? 0xFFF5F5F5 : 0xFFFFFFFF);
        // Hides the divider below the last row; with 5 items, only position 4 has no divider.
        holder.dividerView.setVisibility(getItemCount() == (position + 1)? View.GONE : View.VISIBLE);
        holder.nameView.setText(item.getGoodsName());
        holder.unitView.setText(item.getShowInventoryUnit());
        if (!TextUtils.isEmpty(item.getInventoryNorm())) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(String.format("（%s）", item.getInventoryNorm()));
        } else {
            holder.descView.setVisibility(View.GONE);
        }

        // A recycled holder still carries the watcher of the item it showed before. Removing that
        // watcher first stops the setText below from writing this item's number into the earlier
        // item.
        Object prevWatcher = holder.editView.getTag(R.id.purchase_edit_watcher);
        if (prevWatcher != null) {
            holder.editView.removeTextChangedListener((TextWatcher) prevWatcher);
        }
        holder.editView.setEnabled(enabled);
        holder.editView.setFocusable(enabled);
        holder.editView.setFocusableInTouchMode(enabled);
        holder.editView.setText(CommonUitls.formatTrimmedNumber(item.getShowInventoryNum(), 2));
        holder.editView.setTag(item);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not a valid decimal loses its last character and a warning is
                // shown. Changing the Editable here fires this watcher again, so the shortened
                // text is checked in turn. Empty text skips this branch through the length test.
                if (!CommonUitls.isDecimal(s.toString()) && s.length() - 1 >= 0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showWarning(App.context, "请输入正确的数值");
                    return;
                }
                // Empty text counts as 0.
                double displayPurchase = TextUtils.isEmpty(s) ? 0 : Double.valueOf(s.toString());
                InventoryDetail detail = item;
                detail.setShowInventoryNum(displayPurchase);
                double purchaseNum = displayPurchase;
                // Conversion is skipped for 0 input or a 0 unitper, which avoids division by zero
                // and leaves the inventory number equal to the display number. Example: input 6
                // with unitper 3 stores 2 when the shop's inventory unit setting is "4", and 18
                // otherwise.
                if (displayPurchase != 0 && item.getUnitper() != 0) {
                    if ("4".equals(UserConfig.getShop().getInventoryUnit())) {
                        purchaseNum = displayPurchase / item.getUnitper();
                    } else {
                        purchaseNum = displayPurchase * item.getUnitper();
                    }
                    // Rounding half up to 8 decimal places trims binary floating error from the
                    // result; for example, 1 / 3 becomes 0.33333333.
                    purchaseNum = BigDecimal.valueOf(purchaseNum).setScale(8, RoundingMode.HALF_UP).doubleValue();
                }

                item.setInventoryNum(purchaseNum);
            }
        };
        holder.editView.setTag(R.id.purchase_edit_watcher, watcher);
        holder.editView.addTextChangedListener(watcher);
        // The selected row's field takes focus.
        if (item.isSelect()) {
            holder.editView.requestFocus();
        }
    }

    public InventoryDetail getItem(int position) {
        // Returns null for any position outside 0 to size - 1.
        return (position >= 0 && position <= items.size() - 1) ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the row's views so each bind skips findViewById.
     */
    class ListViewViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView unitView;
        TextView descView;
        EditText editView;
        View dividerView;
        LinearLayout groupLayout;
        ListViewViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_goods_name);
            unitView = itemView.findViewById(R.id.txt_goods_unit);
            descView = itemView.findViewById(R.id.txt_goods_desc);
            editView = itemView.findViewById(R.id.edt_edit);
            dividerView = itemView.findViewById(R.id.view_divider);
            groupLayout = itemView.findViewById(R.id.llayout_group);
        }
    }
}
