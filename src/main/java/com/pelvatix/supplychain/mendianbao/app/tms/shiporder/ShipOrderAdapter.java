/*
 * A list adapter over a list it either receives or creates. setOrders clears that list and refills
 * it through addOrders, addOrders appends and notifies, and each row recycles its view and rebinds
 * all five text fields on every call.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the ship order history: package number, status, demand, line and send time.
 * setOrders replaces the rows, addOrders appends a further page.
 */
public class ShipOrderAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShipOrderListRes> orders;

    public ShipOrderAdapter(Context context, List<ShipOrderListRes> orders) {
        this.context = context;
        // The passed list is kept, not copied, so setOrders and addOrders clear and grow the
        // caller's own list.
        this.orders = orders == null ? new ArrayList<>() : orders;
    }

    public void setOrders(List<ShipOrderListRes> data) {
        orders.clear();
        // This goes through addOrders, so a null page still ends with the list cleared, a notify
        // call and no rows.
        addOrders(data);
    }

    public void addOrders(List<ShipOrderListRes> data) {
        // Null data appends nothing, but the adapter still notifies.
        if (data != null) {
            orders.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public ShipOrderListRes getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is offered for reuse. No holder is kept, so
            // findViewById runs on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ship_order, parent, false);
        }
        ShipOrderListRes order = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_packageNo)).setText(order.getPackageNo());
        ((TextView) convertView.findViewById(R.id.txt_status)).setText(order.getStatusStr());
        ((TextView) convertView.findViewById(R.id.txt_demandName)).setText(order.getDemandName());
        ((TextView) convertView.findViewById(R.id.txt_lineName)).setText(order.getLineName());
        ((TextView) convertView.findViewById(R.id.txt_sendTime)).setText(order.getSendTime());
        return convertView;
    }
}
