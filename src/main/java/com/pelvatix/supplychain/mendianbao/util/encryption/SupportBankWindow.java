/*
 * Shows a full-screen popup listing the supported banks, split into a debit list and a credit
 * list. The constructor sorts the given BankInfo list into debitCards and creditCards first, then
 * inflates the layout, sets up the window, and binds each list to a BankInfoAdapter. Sorting has
 * to come first because the adapters are built from those two lists. Tapping the content view
 * dismisses the window, and the credit section is hidden when no credit cards were found.
 */
package com.pelvatix.supplychain.mendianbao.util.encryption;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.pay.BankInfo;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持的银行卡 window
 */

public class SupportBankWindow extends PopupWindow {

    private Activity activity;
    private View contentView;

    private List<BankInfo> debitCards; // 借记卡列表
    private List<BankInfo> creditCards;  // 信用卡列表

    /**
     * With no bank list, both lists stay empty. The debit list then shows no rows and the credit
     * section is hidden.
     */
    public SupportBankWindow(Activity context) {
        this(context, null);
    }

    public SupportBankWindow(Activity context, List<BankInfo> bankInfos) {
        this.activity = context;
        // This must run before setupBankLists, which hands these lists to the adapters.
        classifyBanks(bankInfos);

        contentView = View.inflate(context, R.layout.window_support_bank, null);

        // A tap anywhere on the content view that no child consumes closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The colour value has alpha 0, so the window adds no background of its own and the
        // layout's background shows through.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setupBankLists();

    }

    /**
     * 根据卡的类型分类信用卡/借记卡
     *
     * @param bankInfos 银行列表
     */
    private void classifyBanks(List<BankInfo> bankInfos) {
        // Both lists are always created, even for null or empty input, so setupBankLists never
        // receives null.
        debitCards = new ArrayList<>();
        creditCards = new ArrayList<>();

        if (CommonUitls.isCollectionEmpty(bankInfos)) {
            return;
        }
        // A dcType of 0 goes to debit, 1 goes to credit, and 9 goes to both lists; any other value
        // is dropped. For example, types [0, 9, 2] give two debit entries and one credit entry.
        for (BankInfo bankInfo : bankInfos) {
            if (0 == bankInfo.getDcType()) {
                debitCards.add(bankInfo);
            } else if (1 == bankInfo.getDcType()) {
                creditCards.add(bankInfo);
            } else if (9 == bankInfo.getDcType()) {
                debitCards.add(bankInfo);
                creditCards.add(bankInfo);
            }
        }
    }

    private void setupBankLists() {
        // 借记卡列表
        ListView lvDebit = (ListView) contentView.findViewById(R.id.support_debit_card);
        lvDebit.setAdapter(new BankInfoAdapter(activity, debitCards));

        // 信用卡列表
        LinearLayout llayoutCredit = (LinearLayout) contentView.findViewById(R.id.llayout_credit_card);
        // Only the credit section can be hidden; the debit list is always shown, even when it is
        // empty.
        if (CommonUitls.isCollectionEmpty(creditCards)) {
            llayoutCredit.setVisibility(View.GONE);

        } else {
            llayoutCredit.setVisibility(View.VISIBLE);
            ListView lvCredit = (ListView) contentView.findViewById(R.id.support_credit_card);
            lvCredit.setAdapter(new BankInfoAdapter(activity, creditCards));
        }
    }

    private class BankInfoAdapter extends CommonAdapter<BankInfo> {

        BankInfoAdapter(Context context, List<BankInfo> datas) {
            super(context, R.layout.item_support_bank_layout, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, BankInfo item, int position) {
            viewHolder.setText(R.id.txt_bank_name, item.getBankName());
            // 按银行ID查找图标，找不到时使用默认图标
            String imgName = "zhpay_bank_" + item.getBankId();
            int imgId = activity.getResources().getIdentifier(imgName, "drawable", activity.getPackageName());
            viewHolder.setImageResource(R.id.item_bank_img, imgId == 0 ? R.drawable.zhpay_bank_default : imgId);
            // Both limits are shown exactly as BankInfo returns them, with no formatting.
            viewHolder.setText(R.id.txt_bank_perLimitMax, item.getPerLimitMax());
            viewHolder.setText(R.id.txt_bank_dayLimitAmt, item.getDayLimitAmt());
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }
    }
}
