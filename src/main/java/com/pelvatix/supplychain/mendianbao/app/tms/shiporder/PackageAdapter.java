/*
 * Binds each package row to a name label and an editable send number that writes straight back
 * into its TmsPackageRes item.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsPackageRes;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class PackageAdapter extends BaseQuickAdapter<TmsPackageRes, BaseViewHolder> {
    public PackageAdapter(@Nullable List<TmsPackageRes> data) {
        super(R.layout.item_tms_package, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TmsPackageRes item) {
        helper.setText(R.id.txt_packageName, item.getContainerName());
        EditText edtSendNum = helper.getView(R.id.edt_sendNum);
        // Rows are recycled, so the watcher left by the previous bind is removed first; otherwise
        // setText below would write this item's value into the old item.
        if (edtSendNum.getTag() instanceof TextWatcher)
            edtSendNum.removeTextChangedListener(((TextWatcher) edtSendNum.getTag()));
        edtSendNum.setText(CommonUitls.formatTrimmedNumber(item.getSendNum(), 2));
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that fails isDecimal loses its last character, so "12a" becomes "12", and
                // that deletion fires this watcher again with the shorter text. An empty field
                // skips the deletion.
                if (!CommonUitls.isDecimal(s.toString())&&s.length()-1>=0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showToast(App.context, "请输入正确的数值");
                    return;
                }
                String sendNum = s.toString().trim();
                // Clearing the field stores 0 instead of keeping the old number.
                if (TextUtils.isEmpty(sendNum)) sendNum = "0";
                item.setSendNum(new BigDecimal(sendNum).doubleValue());

            }
        };
        edtSendNum.addTextChangedListener(textWatcher);
        // The tag holds this watcher so the next bind of this row can detach it.
        edtSendNum.setTag(textWatcher);
    }

}
