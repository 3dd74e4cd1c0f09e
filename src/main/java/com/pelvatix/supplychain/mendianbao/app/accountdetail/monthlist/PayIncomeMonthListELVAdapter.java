/*
 * Expandable list adapter with one group per day and one child per entry of that day. Groups are
 * PayIncomeMonthHandleBean objects. A group row shows the yyyyMMdd key reformatted as yyyy.MM.dd,
 * the weekday and the day total. A child row shows a MonthPayOutListBean's cost name, its amount
 * and an icon looked up by that name. The adapter keeps the caller's list object itself, so
 * replaceGroups changes that list in place.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.monthlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.AccountIconManager;
import com.pelvatix.supplychain.mendianbao.model.payout.MonthPayOutListBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;
import java.util.List;

public class PayIncomeMonthListELVAdapter extends BaseExpandableListAdapter {
    private Context context;

    /**
     * This is the same list object passed to the constructor; replaceGroups clears and refills it
     * and never swaps the reference.
     */
    private List<PayIncomeMonthListPresenter.PayIncomeMonthHandleBean> groups;


    public PayIncomeMonthListELVAdapter(Context context, List<PayIncomeMonthListPresenter.PayIncomeMonthHandleBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * newgroups must not be the same object as groups, because clear would empty both and leave
     * the adapter with no groups.
     */
    public void replaceGroups(List<PayIncomeMonthListPresenter.PayIncomeMonthHandleBean> newgroups) {
        groups.clear();
        groups.addAll(newgroups);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child IDs are plain positions, so an ID names an item only until the groups
        // are replaced or reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_account_detail_group, null);
            holder = new GroupViewHolder();

            holder.costView = (TextView) convertView.findViewById(R.id.tv_cost);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.weekView = (TextView) convertView.findViewById(R.id.tv_week);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        String dStr = groups.get(groupPosition).date;
        // The group key is parsed as yyyyMMdd and shown again with dots between year, month and
        // day; the same Date also produces the weekday label.
        Date date = CalendarUtils.parse(dStr, "yyyyMMdd");
        holder.dateView.setText(CalendarUtils.format(date, "yyyy.MM.dd"));
        holder.weekView.setText(CalendarUtils.getWeekDay(date));
        // The presenter sets this total from at least one item, so it is not null. Unlike the
        // child amounts, it is shown with BigDecimal.toString and not toPlainString.
        holder.costView.setText(String.valueOf(groups.get(groupPosition).total));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_account_detail_child, null);
            holder = new ChildViewHolder();

            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.costView = (TextView) convertView.findViewById(R.id.tv_cost);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_dict);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The cast holds because each group's items list is built from MonthPayOutListBean
        // entries.
        MonthPayOutListBean item = (MonthPayOutListBean) getChild(groupPosition, childPosition);
        holder.nameView.setText(item.getCostName());
        // The cost string is converted with CommonUitls.toBigDecimal and shown with toPlainString,
        // so no exponent notation appears.
        holder.costView.setText(CommonUitls.toBigDecimal(item.getCost()).toPlainString());
        // The cost name shown in the row is also the key for the icon lookup in
        // AccountIconManager.
        holder.iconView.setImageResource(AccountIconManager.getInstance().getBean(item.getCostName()).iconRes);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        public TextView costView;
        public TextView dateView;
        public TextView weekView;
    }

    class ChildViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView costView;
    }
}
