/*
 * Shows food estimate analysis records as list rows, each with seven day cells holding an estimate
 * difference and an adjustment difference followed by a percent sign. The constructor copies the
 * given records into a list the adapter owns. refreshData replaces that list's contents and
 * addData appends to it, and both then redraw every row. onBindViewHolder reads each record's
 * per-day list by position and attaches a click handler that reports the record and its position
 * to an optional listener.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyze;

import java.util.ArrayList;
import java.util.List;

public class FoodEstimateAnalyzeAdapter extends RecyclerView.Adapter<FoodEstimateAnalyzeAdapter.FoodEstimateAnalyzeViewHolder> {

    private Context context;
    /**
     * Holds the rows shown. Entries are copied in, so changing a list the caller passed in has no
     * effect until refreshData or addData is called.
     */
    private List<FoodEstimateAnalyze> foodEstimateAnalyzeList;
    /**
     * Optional. While it is null, tapping a row does nothing.
     */
    private OnItemOnClickListener onItemClickListener;

    public interface OnItemOnClickListener {
        void onItemClick(FoodEstimateAnalyze analyze, int position);
    }

    /**
     * Null data gives an adapter with no rows. Otherwise the entries are added to a fresh
     * ArrayList and the caller's list is not kept.
     */
    public FoodEstimateAnalyzeAdapter(Context context, List<FoodEstimateAnalyze> data) {
        this.context = context;
        if (foodEstimateAnalyzeList == null) {
            foodEstimateAnalyzeList = new ArrayList<>();
        }
        if (data == null) data = new ArrayList<>();
        foodEstimateAnalyzeList.addAll(data);
    }

    @NonNull
    @Override
    public FoodEstimateAnalyzeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the row to the RecyclerView itself.
        View layout = layoutInflater.inflate(R.layout.item_food_estimate_data, parent, false);
        return new FoodEstimateAnalyzeViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodEstimateAnalyzeViewHolder holder, final int position) {
        final FoodEstimateAnalyze foodEstimateAnalyze = foodEstimateAnalyzeList.get(position);
        // Indexes 0 to 6 of the per-day list fill Monday through Sunday. Every record needs at
        // least seven day entries with non-null diff strings, or binding throws. A diff of "12.5"
        // is shown as "12.5%".
        holder.mondayEstimate.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(0).getFoodEstimateDiff().concat("%"));
        holder.mondayAdjust.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(0).getFoodDdjustDiff().concat("%"));
        holder.tuesdayEstimate.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(1).getFoodEstimateDiff().concat("%"));
        holder.tuesdayAdjust.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(1).getFoodDdjustDiff().concat("%"));
        holder.wednesdayEstimate.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(2).getFoodEstimateDiff().concat("%"));
        holder.wednesdayAdjust.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(2).getFoodDdjustDiff().concat("%"));
        holder.thursdayEstimate.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(3).getFoodEstimateDiff().concat("%"));
        holder.thursdayAdjust.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(3).getFoodDdjustDiff().concat("%"));
        holder.fridayEstimate.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(4).getFoodEstimateDiff().concat("%"));
        holder.fridayAdjust.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(4).getFoodDdjustDiff().concat("%"));
        holder.saturdayEstimate.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(5).getFoodEstimateDiff().concat("%"));
        holder.saturdayAdjust.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(5).getFoodDdjustDiff().concat("%"));
        holder.sundayEstimate.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(6).getFoodEstimateDiff().concat("%"));
        holder.sundayAdjust.setText(foodEstimateAnalyze.getFoodEstimateAnalyzeByDayList().get(6).getFoodDdjustDiff().concat("%"));

        // The listener field is read when the tap happens, so a listener set after binding still
        // gets the call. The record and position passed to it are the ones captured when this row
        // was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(foodEstimateAnalyze, position);
                }
            }

        });
    }

    public void refreshData(List<FoodEstimateAnalyze> data) {
        // Clears the rows before adding, so a null or empty argument leaves the list empty and
        // redraws it.
        foodEstimateAnalyzeList.clear();
        if (data == null) data = new ArrayList<>();
        foodEstimateAnalyzeList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<FoodEstimateAnalyze> data) {
        // Used for paging to append rows. A null argument adds nothing but still triggers a full
        // redraw.
        if (data == null) data = new ArrayList<>();
        if (foodEstimateAnalyzeList == null) foodEstimateAnalyzeList = data;
        else foodEstimateAnalyzeList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return foodEstimateAnalyzeList.size();
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the fourteen day TextViews once for each inflated row, so binding does not search
     * the view tree again.
     */
    class FoodEstimateAnalyzeViewHolder extends RecyclerView.ViewHolder {

        public TextView mondayEstimate, mondayAdjust, tuesdayEstimate, tuesdayAdjust,
                wednesdayEstimate, wednesdayAdjust, thursdayEstimate, thursdayAdjust, fridayEstimate, fridayAdjust,
                saturdayEstimate, saturdayAdjust, sundayEstimate, sundayAdjust;

        public FoodEstimateAnalyzeViewHolder(@NonNull View itemView) {
            super(itemView);
            mondayEstimate = (TextView) itemView.findViewById(R.id.txt_estimate_monday);
            mondayAdjust = (TextView) itemView.findViewById(R.id.txt_ddjust_monday);
            tuesdayEstimate = (TextView) itemView.findViewById(R.id.txt_estimate_tuesday);
            tuesdayAdjust = (TextView) itemView.findViewById(R.id.txt_ddjust_tuesday);
            wednesdayEstimate = (TextView) itemView.findViewById(R.id.txt_estimate_wednesday);
            wednesdayAdjust = (TextView) itemView.findViewById(R.id.txt_ddjust_wednesday);
            thursdayEstimate = (TextView) itemView.findViewById(R.id.txt_estimate_thursday);
            thursdayAdjust = (TextView) itemView.findViewById(R.id.txt_ddjust_thursday);
            fridayEstimate = (TextView) itemView.findViewById(R.id.txt_estimate_friday);
            fridayAdjust = (TextView) itemView.findViewById(R.id.txt_ddjust_friday);
            saturdayEstimate = (TextView) itemView.findViewById(R.id.txt_estimate_saturday);
            saturdayAdjust = (TextView) itemView.findViewById(R.id.txt_ddjust_saturday);
            sundayEstimate = (TextView) itemView.findViewById(R.id.txt_estimate_sunday);
            sundayAdjust = (TextView) itemView.findViewById(R.id.txt_ddjust_sunday);
        }
    }
}
