/*
 * Backs the list of unit rows for one goods item. Each row shows a unit-type label picked by its
 * position, the unit name, and an editable conversion rate. Views are recycled through a
 * ViewHolder, and its one TextWatcher is moved to the bound position on each bind, so typed rates
 * are written straight back into the matching GoodsUnit of the shared list. focusPosition is set
 * when a rate field is touched, and getView uses it to put focus back after notifyDataSetChanged
 * rebuilds the rows. setEditable switches whether rows after the first take input and whether the
 * last unit can be hidden.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.base.model.goods.GoodsUnit;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.NumberUtils;

import java.util.List;

public class GoodsUnitAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so getUnits returns the same list that the watchers
     * have been editing.
     */
    private List<GoodsUnit> units;
    private ViewHolder holder;
    private LayoutInflater inflater;
    private int layoutId;
    private boolean editable = false;
    /**
     * -1 means no rate field is focused. Otherwise it holds the position read from the tag of the
     * last touched rate field.
     */
    private int focusPosition = -1;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(GoodsUnit unit, int position);
    }

    public GoodsUnitAdapter(Context context, int layoutId, List<GoodsUnit> units) {
        this.units = units;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public List<GoodsUnit> getUnits() {
        return units;
    }

    /**
     * List.set needs a position inside the list; the list is then redrawn.
     */
    public void setUnit(int position, GoodsUnit unit) {
        units.set(position, unit);
        notifyDataSetChanged();
    }

    public void setUnits(List<GoodsUnit> units) {
        this.units = units;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * For example, with five units: when editable, five rows show. When not editable and the last
     * unit's assist flag is "0", four rows show; when the flag is "1", five rows show. A list of
     * one unit shows no rows while not editable.
     */
    @Override
    public int getCount() {
        // When not editable, the last (assist) unit is only shown if it is set
        if (editable) {
            return units == null ? 0 : units.size();
        } else {
            return (units == null || units.size() - 1 <= 0) ? 0 :
                    "1".equals(units.get(units.size() - 1).getAssistUnit()) ? units.size() : units.size() - 1;
        }
    }

    @Override
    public GoodsUnit getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(layoutId, null);

            holder.unitType = (TextView) convertView.findViewById(R.id.unit_type);
            holder.unitName = (TextView) convertView.findViewById(R.id.unit_name);
            holder.unitRate = (EditText) convertView.findViewById(R.id.unit_rate);
            // The tag read here is the one set during the latest bind. Returning false lets the
            // EditText still handle the touch for focus and cursor.
            holder.unitRate.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    focusPosition = (Integer) view.getTag();
                    return false;
                }
            });
            // The watcher is added only once per inflated view, and later binds just move its
            // position, so watchers never pile up on a recycled field.
            holder.watcher = new MyTextWatcher();
            holder.unitRate.addTextChangedListener(holder.watcher);
            // The position is updated before the setText calls below because those calls fire
            // afterTextChanged. Row 0 therefore stores "1.00", and every other row stores its
            // formatted number or an empty string into its own unit.
            holder.setPosition(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.setPosition(position);
        }

        GoodsUnit unit = getItem(position);

        String unitName = unit.getTransUnit();
        String unitType = "标准单位";

        // Positions 0 to 4 map to the standard, order, cost, purchase and assist unit. For rows 1
        // to 4, a flag of "0" on that role blanks the shown name. Any position past 4 keeps the
        // standard label.
        switch (position) {
            case 0:
                unitType = "标准单位";
                break;
            case 1:
                unitType = "订货单位";
                if ("0".equals(unit.getOrderUnit())) {
                    unitName = "";
                }
                break;
            case 2:
                unitType = "成本单位";
                if ("0".equals(unit.getCostUnit())) {
                    unitName = "";
                }
                break;
            case 3:
                unitType = "采购单位";
                if ("0".equals(unit.getPurchaseUnit())) {
                    unitName = "";
                }
                break;
            case 4:
                unitType = "辅助单位";
                if ("0".equals(unit.getAssistUnit())) {
                    unitName = "";
                }
                break;
        }
        holder.unitType.setText(unitType);
        holder.unitName.setText(unitName);

        // The first row is the base unit, so its rate is fixed at 1.00 and never editable.
        if (position == 0) {
            holder.unitRate.setText("1.00");
            holder.unitRate.setEnabled(false);
        } else {
            // A rate that is missing or not numeric shows as an empty field.
            if (!TextUtils.isEmpty(unit.getUnitper()) && NumberUtils.isNumber(unit.getUnitper())) {
                holder.unitRate.setText(NumberUtils.formatNumber(unit.getUnitper()));
            } else {
                holder.unitRate.setText("");
            }
            holder.unitRate.setEnabled(editable);
        }
        holder.unitName.setEnabled(editable);
        // Tagged after binding so the touch listener records this row's current position, even on
        // a recycled view.
        holder.unitRate.setTag(position);
        // Only the row that was last touched takes focus back, with the cursor at the end. Every
        // other row drops focus so a recycled field does not keep it.
        if (focusPosition == position) {
            holder.unitRate.requestFocus();
            holder.unitRate.setSelection(holder.unitRate.getText().length());
        } else {
            holder.unitRate.clearFocus();
        }
        // A new listener on each bind captures this row's unit and position. The rate field's
        // focus is cleared before the callback, and only when a listener is set.
        holder.unitName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    holder.unitRate.clearFocus();
                    itemClickListener.onItemClick(unit, position);
                }
            }
        });

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static final class ViewHolder {

        TextView unitType;
        TextView unitName;
        EditText unitRate;
        MyTextWatcher watcher;

        public void setPosition(int position) {
            watcher.setPosition(position);
        }
    }

    /**
     * Not static, so it can reach the adapter's current units list.
     */
    class MyTextWatcher implements TextWatcher {
        private int position;

        public void setPosition(int pos) {
            position = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The text is stored as typed, including empty or non-numeric text.
            units.get(position).setUnitper(editable.toString());
        }
    }

}
