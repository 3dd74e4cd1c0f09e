/*
 * Shows one row per outbound voucher date in a RecyclerView, with a selection checkbox, a status
 * label, and log and commit buttons. Each bind turns the item's yyyyMMdd voucher date into a
 * yyyy.MM.dd checkbox label. It also picks the status text, colour and button style from
 * getIsOutStore. Checkbox toggles are written straight back into the OutBoundList item, so the
 * held list is the shared selection state that refresh and the presenter's selectAll work on. Log,
 * commit and row clicks go to the onItemViewClick listener and are dropped while none is set.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundList;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.List;

public class OutBoundListAdapter extends RecyclerView.Adapter<OutBoundListAdapter.DateViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<OutBoundList> dataList;

    public void setItemViewClickListener(onItemViewClick itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    /**
     * Stays null until setItemViewClickListener is called; every click handler checks for null, so
     * taps before then do nothing.
     */
    private onItemViewClick itemViewClickListener;

    /**
     * The list may be null, which is what the presenter passes when it creates the adapter;
     * getItemCount then reports zero rows until refresh supplies data.
     */
    public OutBoundListAdapter(Context context, List<OutBoundList> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the held list itself, so changes a caller makes to its items, such as selection
     * flags, appear on the next bind.
     */
    public List<OutBoundList> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(inflater.inflate(R.layout.item_out_bound_list, parent, false));
    }

    @Override public void onBindViewHolder(DateViewHolder holder, int position) {
        OutBoundList item = dataList.get(position);
        holder.dateCheckBox.setText(CalendarUtils.formatDate(CalendarUtils.parseDate(item.getVoucherDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        // Set the checked state before the new listener is attached. The old listener still
        // belongs to a previous item, so it is removed first to keep this state out of that item.
        holder.dateCheckBox.setOnCheckedChangeListener(null);
        holder.dateCheckBox.setChecked(item.isSelect());
        // A flag of 0 means the date has not been out-stored yet and gets the yellow status with
        // the base round button; every other value gets the green success status with the orange
        // re-run button.
        if (item.getIsOutStore() == 0) {
            holder.statusText.setText("未自动出库");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.base_yellow_FFB400));
            holder.commitText.setText("自动出库");
            holder.commitText.setBackgroundResource(R.drawable.base_bg_btn_round);
        } else {
            holder.statusText.setText("出库成功");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.base_green_2DC1AA));
            holder.commitText.setText("重新出库");
            holder.commitText.setBackgroundResource(R.drawable.bg_btn_round_orange);
        }
        // The listener captures the item bound now, and it is replaced on every bind, so a
        // recycled row only ever writes to the item it currently shows.
        holder.dateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
            }
        });
        holder.logText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (itemViewClickListener != null) itemViewClickListener.onLogClick(item);
            }
        });
        holder.commitText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (itemViewClickListener != null) itemViewClickListener.onCommitClick(item);
            }
        });
        holder.parentGroup.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (itemViewClickListener != null) itemViewClickListener.onItemClick(item);
            }
        });
    }

    /**
     * Swaps in the new list reference and rebinds every row, which also redraws checkbox states
     * after selection flags change.
     */
    public void refresh(List<OutBoundList> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public interface onItemViewClick {
        void onItemClick(OutBoundList checkList);

        void onCommitClick(OutBoundList checkList);

        void onLogClick(OutBoundList checkList);
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding only sets text, colours
     * and listeners.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {
        CheckBox dateCheckBox;
        TextView statusText, logText, commitText;
        View parentGroup;

        DateViewHolder(View itemView) {
            super(itemView);
            dateCheckBox = (CheckBox) itemView.findViewById(R.id.item_date);
            statusText = (TextView) itemView.findViewById(R.id.item_status);
            logText = (TextView) itemView.findViewById(R.id.item_log);
            commitText = (TextView) itemView.findViewById(R.id.item_commit);
            parentGroup = itemView.findViewById(R.id.parent_group);
        }
    }

}
