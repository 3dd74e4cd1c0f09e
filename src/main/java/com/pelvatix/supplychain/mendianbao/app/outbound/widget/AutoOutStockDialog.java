/*
 * A confirmation dialog that lists per-day error lines and, when table data is supplied, a summary
 * line of dates, a clickable tip and one AutoOutStockTableView per entry. Callers fill the nested
 * Builder and call build(), which copies title, table data, callback and errors into the dialog's
 * fields. Those fields are only read inside onCreateView, so they must be set before the view is
 * created; changing them later does not redraw anything. Both buttons dismiss the dialog before
 * calling the optional CallBack.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

public class AutoOutStockDialog extends BaseDialog {

    /**
     * Starts true while the tables are visible: the first tip click hides them and sets it to
     * false, the next shows them again and sets it back to true.
     */
    private boolean collapsed = true;

    private LinearLayout contentLayout;
    private TextView cancelView, verifyView, titleView;

    private CallBack callBack;
    private String title;
    private List<AutoOutStockTableView> tableViews;
    /**
     * Package-private and written only through the private setDayErrors, which only the nested
     * Builder calls.
     */
    List<String> dayErrors;
    List<AutoOutStockTableView.TableData> tableDatas;

    public AutoOutStockDialog(@NonNull Activity context) {
        super(context);
    }

    public AutoOutStockDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
    }

    public AutoOutStockDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builds the content in a fixed order: title, then error lines, then the table section, so
     * errors always sit above the tables in contentLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.auto_out_stock_dialog, null);
        contentLayout = view.findViewById(R.id.content_ll);
        cancelView = view.findViewById(R.id.dialog_cancel);
        verifyView = view.findViewById(R.id.dialog_verify);
        titleView = view.findViewById(R.id.dialog_title);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the dialog is already closing when onCancel
                // runs; a null callback just closes the dialog.
                dismiss();
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });

        verifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });

        titleView.setText(title);

        addDayErrors(dayErrors);
        addTableViews(tableDatas);

        return view;
    }

    private void setDayErrors(List<String> dayErrors) {
        this.dayErrors = dayErrors;
    }

    /**
     * Adds one wrap-content TextView per error string, in list order; a null or empty list, or a
     * call before the layout exists, adds nothing.
     */
    private void addDayErrors(List<String> errors) {
        if (contentLayout == null || CommonUitls.isCollectionEmpty(errors)) return;

        for (String error : errors) {
            TextView errorView = new TextView(getContext());
            errorView.setText(error);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.addView(errorView, params);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTableDatas(List<AutoOutStockTableView.TableData> tableDatas) {
        this.tableDatas = tableDatas;
    }

    /**
     * Adds the summary TextView first and fills its text after the loop, so it appears above the
     * tip and tables while still containing every date.
     */
    private void addTableViews(List<AutoOutStockTableView.TableData> tableData) {
        if (contentLayout == null || CommonUitls.isCollectionEmpty(tableData)) return;

        TextView textView = new TextView(getContext());
        contentLayout.addView(textView);

        View tipView = LayoutInflater.from(getContext()).inflate(R.layout.auto_out_stock_table_tip, null);
        contentLayout.addView(tipView);

        // Rebuilt on each call so the tip's click handler only toggles the tables added by this
        // call.
        tableViews = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tableData.size(); i++) {
            AutoOutStockTableView.TableData data = tableData.get(i);
            // Joins dates with "、" except after the last one, e.g. three entries give "d1、d2、d3",
            // and the fixed suffix is appended afterwards.
            builder.append(i < tableData.size() - 1 ? MessUtils.formatDateCompact(data.getDate(), false) + "、" : MessUtils.formatDateCompact(data.getDate(), false));
            AutoOutStockTableView tableView = new AutoOutStockTableView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tableView.setTableData(data);

            tableViews.add(tableView);
            contentLayout.addView(tableView, params);
        }

        textView.setText(builder.toString() + "门店菜品销售数据上传异常");

        // Clicking the tip toggles the visibility of all table views and flips the arrow icon
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (AutoOutStockTableView tableView : tableViews) {
                    tableView.setVisibility(collapsed ? View.GONE : View.VISIBLE);
                }
                collapsed = !collapsed;
                ImageView arrowView = tipView.findViewById(R.id.down_arrow_iv);
                arrowView.setImageResource(collapsed ? R.drawable.up : R.drawable.down);
            }
        });
    }

    @Data
    @Accessors(chain = true)
    public static class Builder {
        List<AutoOutStockTableView.TableData> tableDatas;
        List<String> dayErrors;
        CallBack callback;
        Activity context;
        String title;

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder callback(CallBack callback) {
            this.callback = callback;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder dayErrors(List<String> dayErrors) {
            this.dayErrors = dayErrors;
            return this;
        }

        public AutoOutStockDialog build() {
            // getContext() here is the Lombok getter for the Activity passed to the constructor,
            // not a dialog method.
            AutoOutStockDialog dialog = new AutoOutStockDialog(getContext());
            dialog.setTitle(title);
            dialog.setTableDatas(tableDatas);
            dialog.setCallBack(callback);
            dialog.setDayErrors(dayErrors);
            return dialog;
        }
    }

    public interface CallBack {
        void onConfirm();

        void onCancel();
    }
}
