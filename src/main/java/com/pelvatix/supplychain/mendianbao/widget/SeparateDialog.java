/*
 * Shows a dialog that reports how many split bills exist for a date and house, how many are still
 * unchecked, and lists each bill number; tapping the acknowledge text closes it. The constructor
 * only stores the response, date and name. onCreateView inflates the layout, binds the three text
 * views and then calls initData, which reads those stored values, so initData must run after the
 * views are found.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.pay.SeparateVaildateResp;

public class SeparateDialog extends BaseDialog implements View.OnClickListener {

    private String date;
    private String houseName;
    private SeparateVaildateResp resp;
    private TextView mTxtContent;
    private TextView mTxtGot;
    private TextView mTxtList;

    public SeparateDialog(@NonNull BaseLoadActivity activity, SeparateVaildateResp resp,String date,String houseName) {
        super(activity);
        this.resp = resp;
        this.date = date;
        this.houseName = houseName;
    }

    private SpannableString getString(String str) {
        SpannableString spanStr = new SpannableString(str);
        return spanStr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_separate, null);
        mTxtContent = view.findViewById(R.id.txt_content);
        mTxtGot = view.findViewById(R.id.txt_got);
        mTxtList = view.findViewById(R.id.txt_list);
        mTxtGot.setOnClickListener(this);
        initData();
        return view;
    }

    private void initData() {
        // The summary is built by string concatenation, so a null date or house name appears as
        // the text "null" instead of throwing.
        String content = date + " " + houseName + " 未生成盘点单的分量盘点单共" + resp.getAllBillsNum() + "张" + "，尚有" + resp.getUncheckedNum() + "未选中，为避免盘点数据错误，请全部选中。";
        mTxtContent.setText(content);

        StringBuilder builder = new StringBuilder();
        // Each record's bill number goes on its own line, so the list ends with a trailing
        // newline; a null data object or record list would throw here.
        for (SeparateVaildateResp.DATA.record_ record : resp.getData().getRecords()) {
            builder.append(record.getBillNo() + "\n");
        }
        mTxtList.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        // Only the acknowledge view is registered with this listener, so other ids fall through
        // and are ignored.
        if (v.getId() == R.id.txt_got) {
            dismiss();
        }
    }
}
