/*
 * Lists check-in goods in a RecyclerView inside a DialogFragment that is 90% of the screen width.
 * OK is reported to a listener and cancel dismisses. newInstance puts the list in a static field,
 * and onCreateView hands that field to the adapter, so the list must be given before the view is
 * created. setData replaces the adapter's list once the view exists. Each row shows the name, the
 * standard unit, and two quantities labelled for ordering and for inspection, all in red.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

import java.util.List;

public class StartCheckInDialog extends DialogFragment {
    /**
     * Static, so every instance shares it and it outlives them. It holds the last list passed to
     * newInstance.
     */
    private static List<ShopCheckIn> mData;
    private RecyclerView mRvGoodList;
    private StartCheckinAdapter mAdapter;

    public static StartCheckInDialog newInstance(List<ShopCheckIn> data) {
        mData = data;
        return new StartCheckInDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //加载布局
        View view = inflater.inflate(R.layout.dialog_start_checkin, null);
        // Called after inflate but still before DialogFragment sets the content view, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRvGoodList = view.findViewById(R.id.rv_goodList);
        mRvGoodList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the static list itself. The parameter is @Nullable, so a null list
        // is accepted.
        mAdapter = new StartCheckinAdapter(R.layout.item_scan_start_checkin, mData);
        mRvGoodList.setAdapter(mAdapter);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss. The listener gets the clicked view and decides what
                // follows.
                if (mListener != null) {
                    mListener.buttonClick(v);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 90% of the screen width, truncated: a 1080-pixel display gives 972 pixels.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

        }
    }

    public void setData(List<ShopCheckIn> list) {
        // Before onCreateView both are null and the call is silently ignored, so data for a fresh
        // dialog must go through newInstance.
        if (mAdapter != null && mRvGoodList != null) {
            mAdapter.setNewData(list);
        }
    }

    private class StartCheckinAdapter extends BaseQuickAdapter<ShopCheckIn, BaseViewHolder> {

        public StartCheckinAdapter(int layoutResId, @Nullable List<ShopCheckIn> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCheckIn item) {
            helper.setText(R.id.txt_good_name, item.getGoodsName());
            helper.setText(R.id.txt_goods_standard_unit, "(" + item.getStandardUnit() + ")");
            // With counts 5 and 3 and order unit kg, this builds "订货:5kg    验货:3kg". Both
            // quantities use the order unit.
            helper.setText(R.id.txt_goods_unit, "订货:" + item.getInspectionNum() + item.getOrderUnit() + "    验货:" + item.getCheckinNum() + item.getOrderUnit());
            // Every row uses the same red, and the colour string is parsed again on each bind.
            helper.setTextColor(R.id.txt_good_name, Color.parseColor("#F41717"));
            helper.setTextColor(R.id.txt_goods_standard_unit, Color.parseColor("#F41717"));
            helper.setTextColor(R.id.txt_goods_unit, Color.parseColor("#F41717"));
        }
    }

    private OnButtonClickListener mListener;

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    public void showDialog(AppCompatActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The tag only identifies this fragment in the manager. commitAllowingStateLoss avoids an
        // exception when the dialog is shown after the activity has saved its state.
        transaction.add(this, "AccountPayIncomeFragment");
        transaction.commitAllowingStateLoss();
    }

    public interface OnButtonClickListener {
        void buttonClick(View view);
    }
}
