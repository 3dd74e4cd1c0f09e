/*
 * Edits signed and refused quantities against a sent quantity, for either a store sign record or a
 * return sign record, and shows the resulting difference. Each setData overload stores its record,
 * detaches that mode's two watchers, fills the labels and both input fields, computes the starting
 * difference, then reattaches the watchers. After that, each edit is validated, parsed as a
 * decimal, written into the stored record together with the recomputed difference, shown in the
 * difference label, and reported to an optional OnNumChangeListener. The store-mode watchers read
 * mSignDetail and the return-mode watchers read mBackSignDetail, so the matching setData must be
 * called before the user types.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.ShopSignDetailRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsBackSignDetailRes;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;

/**
 * 门店签收
 */

public class TmsShopSignWindow extends BaseShadowPopupWindow {

    /**
     * There is one watcher per input field per mode. Each is created once in initView, so setData
     * can remove and re-add the same instances.
     */
    private SignTextWatcher mSignTextWatcher;
    private RefuseTextWatcher mRefuseTextWatcher;
    private  BackSignTextWatcher mBackSignTextWatcher;
    private  BackRefuseTextWatcher mBackRefuseTextWatcher;

    private TextView mTxtHouseName;
    private TextView mTxtSendNum;
    private TextView mTxtPickNum;
    private TextView mTxtDifferenceNum;
    private ClearEditText mEdtSignNum;
    private ClearEditText mEdtmRefuseNum;
    private TextView mTxtContainerName;

    /**
     * These are the records being edited. The watchers write signed, refused and lost quantities
     * straight into them, so a caller holding the same object sees the changes.
     */
    private ShopSignDetailRes.ShopSignDetail mSignDetail;
    private TmsBackSignDetailRes.BackSignDetail mBackSignDetail;
    private OnNumChangeListener mListener;
    private class SignTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Blank text counts as 0. The lost quantity is sent − signed − refused, and it is stored
         * and shown as an absolute value. For example, sent 10, signed 7 and refused 1 give 2,
         * while signed 12 gives |−3| = 3.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Text that CommonUitls.isDecimal rejects loses its last character and a toast is
            // shown. Deleting from the Editable changes it, so Android calls this method again
            // with the shorter text.
            if (!CommonUitls.isDecimal(s.toString())) {
                // If the rejected text is empty, nothing is deleted and processing continues
                // below, where blank becomes 0.
                if (s.length() - 1 >= 0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showToast(App.context, "请输入正确的数值");
                    return;
                }
            }
            String text = s.toString().trim();
            if (TextUtils.isEmpty(text)) {
                text = "0";
            }
            BigDecimal signNum = new BigDecimal(text);
            // BigDecimal.valueOf(double) goes through the double's shortest string form, so a
            // stored 0.1 stays 0.1 in the arithmetic.
            BigDecimal refuseNub = BigDecimal.valueOf(mSignDetail.getRejectionNum());
            BigDecimal sendNum = BigDecimal.valueOf(mSignDetail.getSendNum());
            BigDecimal lossNum = sendNum.subtract(signNum).subtract(refuseNub);
            mSignDetail.setSignNum(signNum.doubleValue());
            mSignDetail.setLoseNum(lossNum.abs().doubleValue());
            mTxtDifferenceNum.setText(CommonUitls.stripTrailingZeros(lossNum.abs().toPlainString()));
            if (mListener != null) {
                mListener.numChange();
            }
        }
    }

    private class RefuseTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Handles the refused field in store mode. Here the local signNum holds the typed refused
         * quantity and refuseNub holds the stored signed quantity. The loss formula, sent − signed
         * − refused, is the same, and the typed value is stored through setRejectionNum.
         */
        @Override
        public void afterTextChanged(Editable s) {

            if (!CommonUitls.isDecimal(s.toString())) {
                if (s.length() - 1 >= 0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showToast(App.context, "请输入正确的数值");
                    return;
                }
            }
            String text = s.toString().trim();
            if (TextUtils.isEmpty(text)) {
                text = "0";
            }
            BigDecimal signNum = new BigDecimal(text);
            BigDecimal refuseNub = BigDecimal.valueOf(mSignDetail.getSignNum());
            BigDecimal sendNum = BigDecimal.valueOf(mSignDetail.getSendNum());
            BigDecimal lossNum = sendNum.subtract(refuseNub).subtract(signNum);
            mSignDetail.setRejectionNum(signNum.doubleValue());
            mSignDetail.setLoseNum(lossNum.abs().doubleValue());
            mTxtDifferenceNum.setText(CommonUitls.stripTrailingZeros(lossNum.abs().toPlainString()));
            if (mListener!=null){
                mListener.numChange();
            }

        }
    }

    private class  BackSignTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * The return-mode difference is |returnSent − returnSigned| + |originalRejection −
         * currentRejection|, with each part made absolute before adding. For example, sent 10,
         * signed 8, old rejection 3 and current rejection 2 give 2 + 1 = 3. The typed value is
         * stored as the return signed quantity.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (!CommonUitls.isDecimal(s.toString())) {
                if (s.length() - 1 >= 0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showToast(App.context, "请输入正确的数值");
                    return;
                }
            }
            String text = s.toString().trim();
            if (TextUtils.isEmpty(text)) {
                text = "0";
            }
            BigDecimal signNum = new BigDecimal(text);
            BigDecimal sendNum = BigDecimal.valueOf(mBackSignDetail.getBackSendNum());
            BigDecimal refuseNub = BigDecimal.valueOf(mBackSignDetail.getRejectionNum());
            BigDecimal rejectNum = BigDecimal.valueOf(mBackSignDetail.getRejectionNumOld());
            BigDecimal backLossNub = sendNum.subtract(signNum).abs();
            BigDecimal rejectLossNum = rejectNum.subtract(refuseNub).abs();
            BigDecimal totalNum = backLossNub.add(rejectLossNum);
            mBackSignDetail.setBackSignNum(signNum.doubleValue());
            mBackSignDetail.setBackLoseNum(totalNum.abs().doubleValue());
            mTxtDifferenceNum.setText(CommonUitls.stripTrailingZeros(totalNum.abs().toPlainString()));
            if (mListener!=null){
                mListener.numChange();
            }
        }
    }

    private class BackRefuseTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Uses the same return-mode difference as BackSignTextWatcher. Here the typed value is the
         * current rejection, and the stored return signed quantity supplies the other part. The
         * typed value is stored through setRejectionNum.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (!CommonUitls.isDecimal(s.toString())) {
                if (s.length() - 1 >= 0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showToast(App.context, "请输入正确的数值");
                    return;
                }
            }
            String text = s.toString().trim();
            if (TextUtils.isEmpty(text)) {
                text = "0";
            }
            BigDecimal refuseNum = new BigDecimal(text);
            BigDecimal sendNum = BigDecimal.valueOf(mBackSignDetail.getBackSendNum());
            BigDecimal signNum = BigDecimal.valueOf(mBackSignDetail.getBackSignNum());
            BigDecimal rejectNum = BigDecimal.valueOf(mBackSignDetail.getRejectionNumOld());
            BigDecimal backLossNub = sendNum.subtract(signNum).abs();
            BigDecimal rejectLossNum = rejectNum.subtract(refuseNum).abs();
            BigDecimal totalNum = backLossNub.add(rejectLossNum);
            mBackSignDetail.setRejectionNum(refuseNum.doubleValue());
            mBackSignDetail.setBackLoseNum(totalNum.abs().doubleValue());
            mTxtDifferenceNum.setText(CommonUitls.stripTrailingZeros(totalNum.abs().toPlainString()));
            if (mListener!=null){
                mListener.numChange();
            }
        }
    }

    /**
     * Only inflates the layout, configures the window and looks up views. No record is bound yet,
     * so no watcher is attached until setData runs.
     */
    public TmsShopSignWindow(Activity context) {
        super(context);
        this.mActivity = context;
        View contentView = View.inflate(context, R.layout.window_tms_shop_sign, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x0b000000);
        setBackgroundDrawable(dw);

        initView(contentView);

    }

    private void initView(View contentView) {
        mTxtHouseName = (TextView) contentView.findViewById(R.id.txt_houseName);
        mTxtContainerName = (TextView) contentView.findViewById(R.id.txt_containerName);
        mTxtSendNum = (TextView) contentView.findViewById(R.id.txt_sendNum);
        mTxtPickNum = (TextView) contentView.findViewById(R.id.txt_pickNum);
        mTxtDifferenceNum = (TextView) contentView.findViewById(R.id.txt_differenceNum);
        mEdtSignNum = (ClearEditText) contentView.findViewById(R.id.edt_signNum);
        mEdtmRefuseNum = (ClearEditText) contentView.findViewById(R.id.edt_refuseNum);

        mSignTextWatcher = new SignTextWatcher();
        mRefuseTextWatcher = new RefuseTextWatcher();
        mBackSignTextWatcher = new BackSignTextWatcher();
        mBackRefuseTextWatcher = new BackRefuseTextWatcher();
    }

    /**
     * The watchers are removed first, so the setText calls below don't run them and rewrite the
     * record from the formatted text. The house-name and container-name labels both show
     * getContainerName.
     */
    public void setData(ShopSignDetailRes.ShopSignDetail detail, String signTime) {
        mSignDetail = detail;

        mEdtSignNum.removeTextChangedListener(mSignTextWatcher);
        mEdtmRefuseNum.removeTextChangedListener(mRefuseTextWatcher);

        mTxtHouseName.setText(detail.getContainerName());
        mTxtSendNum.setText(CommonUitls.formatTrimmedNumber(detail.getSendNum(), 2));
        mTxtPickNum.setText(CommonUitls.formatTrimmedNumber(detail.getPickNum(), 2));
        mTxtDifferenceNum.setText(CommonUitls.formatTrimmedNumber(detail.getLoseNum(), 2));
        mEdtSignNum.setText(CommonUitls.formatTrimmedNumber(detail.getSignNum(), 2));
        mEdtmRefuseNum.setText(CommonUitls.formatTrimmedNumber(detail.getRejectionNum(), 2));
        mTxtContainerName.setText(detail.getContainerName());
        // Recomputes |sent − signed − refused| from the stored quantities with the watchers'
        // formula. This replaces the difference text set from getLoseNum above.
        BigDecimal rejectionBd = BigDecimal.valueOf(mSignDetail.getRejectionNum());
        BigDecimal sendBd = BigDecimal.valueOf(mSignDetail.getSendNum());
        BigDecimal signBd = BigDecimal.valueOf(mSignDetail.getSignNum());
        BigDecimal lossBd = sendBd.subtract(signBd).subtract(rejectionBd);
        mTxtDifferenceNum.setText(CommonUitls.stripTrailingZeros(lossBd.abs().toPlainString()));


        // The watchers are attached only after the fields are filled, so only later typing
        // triggers the recalculation.
        mEdtSignNum.addTextChangedListener(mSignTextWatcher);
        mEdtmRefuseNum.addTextChangedListener(mRefuseTextWatcher);
    }

    /**
     * Return-mode counterpart of the store-mode setData. It also removes its watchers first, then
     * fills the labels and fields from the return quantities.
     */
    public void setData(TmsBackSignDetailRes.BackSignDetail detail){
        mBackSignDetail = detail;
        mEdtSignNum.removeTextChangedListener(mBackSignTextWatcher);
        mEdtmRefuseNum.removeTextChangedListener(mBackRefuseTextWatcher);

        mTxtHouseName.setText(detail.getContainerName());
        mTxtSendNum.setText(CommonUitls.formatTrimmedNumber(detail.getBackSendNum(),2));
        mTxtPickNum.setText(CommonUitls.formatTrimmedNumber(detail.getBackPickNum(),2));
        mTxtDifferenceNum.setText(CommonUitls.formatTrimmedNumber(detail.getBackLoseNum(),2));
        mEdtSignNum.setText(CommonUitls.formatTrimmedNumber(detail.getBackSignNum(),2));
        mEdtmRefuseNum.setText(CommonUitls.formatTrimmedNumber(detail.getRejectionNum(),2));
        mTxtContainerName.setText(detail.getContainerName());

        // new BigDecimal(double) keeps the exact binary value of the double; 0.1 becomes
        // 0.1000000000000000055…. The sum is shown through formatTwoDecimalsFromString rather than
        // stripTrailingZeros.
        BigDecimal signNum = new BigDecimal(mBackSignDetail.getBackSignNum());
        BigDecimal sendNum = new BigDecimal(mBackSignDetail.getBackSendNum());
        BigDecimal backLossNum = sendNum.subtract(signNum).abs();

        BigDecimal rejectionNum = new BigDecimal(mBackSignDetail.getRejectionNum());
        BigDecimal rejectionNumOld = new BigDecimal(mBackSignDetail.getRejectionNumOld());
        BigDecimal rejectionLossNum = rejectionNumOld.subtract(rejectionNum).abs();

        BigDecimal totalNumBd = backLossNum.add(rejectionLossNum);
        mTxtDifferenceNum.setText(CommonUitls.formatTwoDecimalsFromString(totalNumBd.toPlainString()));

        mEdtSignNum.addTextChangedListener(mBackSignTextWatcher);
        mEdtmRefuseNum.addTextChangedListener(mBackRefuseTextWatcher);

    }

    /**
     * The listener is optional, and the watchers check it for null. It fires after each accepted
     * edit, once the record and the difference label have been updated.
     */
    public void setOnNumChangeListener(OnNumChangeListener listener){
        this.mListener = listener;
    }



    /**
     * The callback takes no arguments, so a listener reads the new values from the record it
     * passed to setData.
     */
    public interface OnNumChangeListener{
        void numChange();
    }


}
