/*
 * Feeds an ExpandableListView with one group per day and one child per payout item of that day.
 * Each group is a PayoutMonthHandleBean from the presenter. Its date and total fill the group row,
 * and each of its items fills a child row with a cost name, a negated amount and a matching icon.
 * Both row kinds reuse recycled views through a holder stored in the view's tag. Group and child
 * ids are their plain positions.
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

public class PayoutMonthListELVAdapter extends BaseExpandableListAdapter
{
    public PayoutMonthListELVAdapter(Context context, List<PayoutMonthListPresenter.PayoutMonthHandleBean> payoutGroups)
    {
        this.context = context;
        this.payoutGroups = payoutGroups;
    }

    private Context context;
    private List<PayoutMonthListPresenter.PayoutMonthHandleBean> payoutGroups;

    /**
     * Clears and refills the list object handed to the constructor instead of swapping the
     * reference, so any caller still holding that list sees it change too. notifyDataSetChanged
     * then redraws the rows.
     */
    public void replaceData(List<PayoutMonthListPresenter.PayoutMonthHandleBean> groups)
    {
        this.payoutGroups.clear();
        this.payoutGroups.addAll(groups);
        this.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return (payoutGroups.get(groupPosition)).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // The id is the child's position within its group, and hasStableIds reports true on that
        // basis.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        PayoutMonthListELVAdapter.ChildViewHolder holder;
        // A fresh row is inflated and its three views are cached in a ChildViewHolder set as the
        // tag. A recycled row reuses that tag, so the findViewById lookups run once per row view.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.item_account_detail_child, null);
            holder = new PayoutMonthListELVAdapter.ChildViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.costText = (TextView)convertView.findViewById(R.id.tv_cost);
            holder.costName = (TextView)convertView.findViewById(R.id.tv_dict);
            convertView.setTag(holder);
        }
        else
        {
            holder = (PayoutMonthListELVAdapter.ChildViewHolder)convertView.getTag();
        }

        MonthPayOutListBean child = (MonthPayOutListBean)this.getChild(groupPosition, childPosition);
        holder.costName.setText(child.getCostName());
        // The cost string goes through CommonUitls.parseAmountCeiling and is written in plain
        // notation without an exponent, then shown with a leading minus sign.
        String cost = CommonUitls.parseAmountCeiling(child.getCost()).toPlainString();
        holder.costText.setText("-".concat(cost));
        // The icon is picked by the item's cost name through the AccountIconManager singleton, so
        // items with the same name share an icon.
        holder.icon.setImageResource(AccountIconManager.getInstance().getBean(child.getCostName()).iconResId);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return (payoutGroups.get(groupPosition)).items.size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return payoutGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return payoutGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        PayoutMonthListELVAdapter.GroupViewHolder holder;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.item_account_detail_group, null);
            holder = new PayoutMonthListELVAdapter.GroupViewHolder();
            holder.costText = (TextView)convertView.findViewById(R.id.tv_cost);
            holder.dateText = (TextView)convertView.findViewById(R.id.tv_date);
            holder.weekText = (TextView)convertView.findViewById(R.id.tv_week);
            convertView.setTag(holder);
        }
        else
        {
            holder = (PayoutMonthListELVAdapter.GroupViewHolder)convertView.getTag();
        }

        // The group date is stored as yyyyMMdd. It is parsed once, then shown as yyyy.MM.dd and as
        // a weekday, and the same local variable is reused to hold the weekday text.
        String dateText = (payoutGroups.get(groupPosition)).date;
        Date date = CalendarUtils.parseDate(dateText, "yyyyMMdd");
        holder.dateText.setText(CalendarUtils.formatDate(date, "yyyy.MM.dd"));
        dateText = CalendarUtils.getWeekDay(date);
        holder.weekText.setText(dateText);
        // The day total is the BigDecimal summed by the presenter, shown as it is through
        // String.valueOf.
        String total = String.valueOf((payoutGroups.get(groupPosition)).total);
        holder.costText.setText(total);
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    /**
     * Holder cached in each child row's tag so that rebinding a recycled row skips the view
     * lookups.
     */
    class ChildViewHolder
    {
        public TextView costText;
        public TextView costName;
        public ImageView icon;
    }

    class GroupViewHolder
    {
        public TextView costText;
        public TextView dateText;
        public TextView weekText;
    }
}
