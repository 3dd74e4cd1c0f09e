/*
 * A confirmation dialog for a payable bill that shows the total, the promotion discount, the
 * marketing account balance, the amount to pay and the promotion rules of the bill's detail lines
 * grouped by rule type. The themed constructor inflates the root view at once, so callers can fill
 * it through setButton and showMessage before show(). onCreate then installs that view in a window
 * 96% of the screen wide. show and dismiss fade the host activity's window alpha between 1 and 0.7
 * over 250 ms. Button clicks go to OnClickListener with 0 for cancel and 1 for confirm.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.SaleAccountTipBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan.MaxLineLinearLayoutManager;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionTipsDialog extends AlertDialog {
    /**
     * Root view that every findViewById in setButton and showMessage searches and that onCreate
     * sets as content; the themed constructor assigns it.
     */
    protected View mRootView;
    /**
     * Host activity whose window alpha is animated and whose screen width sizes this dialog.
     */
    protected Activity mActivity;

    protected PromotionTipsDialog(@NonNull Activity context) {
        super(context);

    }


    public PromotionTipsDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        mActivity = context;
        // Inflating here rather than in onCreate lets showMessage and setButton bind views before
        // the dialog is first shown.
        mRootView = onCreateView(LayoutInflater.from(mActivity));
    }

    /**
     * Changes the host activity's window, not the dialog's. At exactly 1 the dim flag is cleared
     * so the activity looks normal again, and any other value adds it. setAttributes is needed to
     * apply the changed params.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = alpha;
        if (alpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(attributes);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs 0.7 back to 1, so the last update passes exactly 1 and clears the dim flag.
            // Below Lollipop show made no change, so there is nothing to undo here.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1).setDuration(250);
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                float alpha = (float) valueAnimator1.getAnimatedValue();
                setWindowAlpha(alpha);
            });
            valueAnimator.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // For example, a 1080 px wide screen gives 1036.8, which the int cast truncates to
            // 1036.
            layoutParams.width = (int) (ViewUtils.getScreenWidth(mActivity) * 0.96);
        }
        setContentView(mRootView);
    }

    /**
     * Called from the constructor. An override must still provide every id that setButton and
     * showMessage look up.
     */
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_promotion_tips, null);
    }

    /**
     * 设置底部按钮
     * @param listener 监听事件
     */
    public void setButton(OnClickListener listener) {
        TextView txt_cancel;
        txt_cancel = mRootView.findViewById(R.id.txt_cancel);
        // The listener is read at click time and may be null. Neither button dismisses the dialog
        // itself, so the listener must do it if needed.
        txt_cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItem(this, 0);
            }
        });

        TextView txt_confirm;
        txt_confirm = mRootView.findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItem(this, 1);
            }
        });

    }

    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs opposite to dismiss, taking the activity from 1 down to 0.7 after the dialog is
            // on screen.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0.7f).setDuration(250);
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                float alpha = (float) valueAnimator1.getAnimatedValue();
                setWindowAlpha(alpha);
            });
            valueAnimator.start();
        }

    }

    /**
     * 展示提示消息
     * @param bill 应付单
     * @param list 应付单对应的入库单
     * @param purchasePromoInfo 优惠金额
     */
    public void showMessage(PurchaseBill bill,List<PurchaseDetail> list,  PurchasePromoInfo purchasePromoInfo) {
        TextView txtTips = mRootView.findViewById(R.id.txt_tips);
        // The chosen base is taken as already net of the discount, so adding the discount back
        // gives the pre-discount total. For example, 90 + 10 = 100.
        double allAdjustmentAmount = UserConfig.isNineDragonsBeadAdapter() || UserConfig.isOpenBillBoardShowUnCheck() ? bill.getAllAdjustmentAmount() : bill.getTotalPrice();
        double totalPrice = allAdjustmentAmount + purchasePromoInfo.getDiscountPrice();
        //     总金额
        TextView txtTotalPrice;
        txtTotalPrice = mRootView.findViewById(R.id.txt_totalPrice);
        // The shown total also includes delivery cost. For example, 100 + 5 shows 105.
        txtTotalPrice.setText(UserConfig.getPriceWithOutSymbol(totalPrice + bill.getDeliveryCostAmount()));
        //      营销优惠
        TextView txtDiscountAmount;
        txtDiscountAmount = mRootView.findViewById(R.id.txt_discountAmount);
        txtDiscountAmount.setText(UserConfig.getPriceWithOutSymbol(purchasePromoInfo.getDiscountPrice()));

//        营销账户余额
        TextView txtAvailableAmount = mRootView.findViewById(R.id.txt_availableAmount);
        // This is the balance compared with the discount below. In multi-account mode with an
        // empty account list it stays 0, so any positive discount then shows the used-up tip.
        double newAvailableAmount = 0;
//        多需求优惠区域
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        LinearLayout linear_recycler = mRootView.findViewById(R.id.linear_recycler);
//        实付
        TextView txt_shouldPay = mRootView.findViewById(R.id.txt_shouldPay);
        // In multi-account mode a per-demand table replaces the single balance text.
        if (UserConfig.isOpenMorePromotionAccount()) {
            txtAvailableAmount.setVisibility(View.GONE);
            linear_recycler.setVisibility(View.VISIBLE);
            ListAdapter listAdapter = new ListAdapter();
            recyclerView.addItemDecoration(new SimpleDecoration(Color.parseColor("#eeeeee"), ViewUtils.dip2px(mActivity, 1f)));
            recyclerView.setLayoutManager(new MaxLineLinearLayoutManager(mActivity, 4));
            recyclerView.setAdapter(listAdapter);
            List<SaleAccountTipBean> multipleSaleAccountTipsList = bill.getMultipleSaleAccountTipsList();
//            newMultipleSaleAccountTipsList复制一份数据用于展示，实际数据不干扰
            List<SaleAccountTipBean> newMultipleSaleAccountTipsList =new ArrayList<>();
            double allActualPromotionAmount = 0;
            if (!CommonUitls.isEmpty(multipleSaleAccountTipsList)) {
                SaleAccountTipBean allTotalSaleAccountTipBean;
                // A JSON round trip makes a deep copy, so appending the total row below leaves the
                // bill's own list untouched.
                newMultipleSaleAccountTipsList = JsonUtils.parseList(JsonUtils.toJson(multipleSaleAccountTipsList), SaleAccountTipBean.class);
                allTotalSaleAccountTipBean= new SaleAccountTipBean();
//                计算合计
                allTotalSaleAccountTipBean.setDemandName("合计");
                double allAvailableAmount = 0;
                double allPlanPromotionAmount = 0;
                // Sums are taken over the original list. For example, two accounts with actual
                // amounts 3 and 4 give a total row of 7.
                for (SaleAccountTipBean saleAccountTipBean : multipleSaleAccountTipsList) {
                    allAvailableAmount = allAvailableAmount + saleAccountTipBean.getAvailableAmount();
                    allPlanPromotionAmount = allPlanPromotionAmount + saleAccountTipBean.getPlanPromotionAmount();
                    allActualPromotionAmount = allActualPromotionAmount + saleAccountTipBean.getActualPromotionAmount();
                }
                newAvailableAmount = allAvailableAmount;
                allTotalSaleAccountTipBean.setAvailableAmount(allAvailableAmount);
                allTotalSaleAccountTipBean.setPlanPromotionAmount(allPlanPromotionAmount);
                allTotalSaleAccountTipBean.setActualPromotionAmount(allActualPromotionAmount);
                // The total row goes last. ListAdapter recognises it by the name "合计" and shows
                // its actual amount in red.
                newMultipleSaleAccountTipsList.add(allTotalSaleAccountTipBean);
            }
            // In this branch the amount to pay subtracts the summed actual promotion amounts (none
            // when the list is empty), not the discount price.
            txt_shouldPay.setText(UserConfig.getPriceWithOutSymbol(totalPrice + bill.getDeliveryCostAmount() - allActualPromotionAmount));
            listAdapter.setNewData(newMultipleSaleAccountTipsList);
        } else {
//            营销账户余额
            newAvailableAmount = bill.getAvailableAmount();

            txtAvailableAmount.setVisibility(View.VISIBLE);
            linear_recycler.setVisibility(View.GONE);
           txtAvailableAmount.setText(UserConfig.getPriceWithOutSymbol(newAvailableAmount));
            // The discount is capped at the balance and floored at 0. With a discount of 10, a
            // balance of 6 gives 6, a balance of -2 gives 0, and a discount of 4 against a balance
            // of 6 gives 4.
            double qualifyDiscount = purchasePromoInfo.getDiscountPrice() > newAvailableAmount ? newAvailableAmount >= 0 ? newAvailableAmount : 0 : purchasePromoInfo.getDiscountPrice();
            // For example, a total of 100, delivery of 5 and a qualifying discount of 6 give 99.
            txt_shouldPay.setText(UserConfig.getPriceWithOutSymbol(totalPrice + bill.getDeliveryCostAmount() - qualifyDiscount));
        }

//        优惠金额超过营销账户余额时提示
        if (purchasePromoInfo.getDiscountPrice() > newAvailableAmount) {
            txtTips.setText(newAvailableAmount <= 0 ? "优惠额度已用完，不能享受优惠" : "当前营销账户余额不足，不能完全享受优惠！");
            txtTips.setVisibility(View.VISIBLE);
        } else {
            // Clearing and hiding the tip keeps an earlier call's message from showing on a reused
            // dialog.
            txtTips.setText(null);
            txtTips.setVisibility(View.GONE);
        }


//        隐藏营销优惠金额
        if (UserConfig.isHidePromotionAmount()) {
            txtDiscountAmount.setVisibility(View.GONE);
            mRootView.findViewById(R.id.txt_discountAmount_title).setVisibility(View.GONE);
        } else {
            txtDiscountAmount.setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.txt_discountAmount_title).setVisibility(View.VISIBLE);
        }

//        规则类型
        TextView txt_ruleType = mRootView.findViewById(R.id.txt_ruleType);
        // Lets long rule text scroll inside the TextView instead of growing the dialog.
        txt_ruleType.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Null or empty details hide the rule text and stop here. All amounts above are already
        // set.
        if (CommonUitls.isEmpty(list)) {
            txt_ruleType.setVisibility(View.GONE);
            return;
        }

        // Each rule type maps to its "goodsName,ruleName" lines, and duplicate lines are kept.
        // Because this is a HashMap, the order of the groups is not fixed.
        Map<String, List<String>> map = new HashMap<>();
        for (PurchaseDetail purchaseDetail : list) {
            if (map.containsKey(purchaseDetail.getRuleTypeStr())) {
                List<String> ruleNameList = map.get(purchaseDetail.getRuleTypeStr());
                ruleNameList.add(purchaseDetail.getGoodsName() + "," + purchaseDetail.getRuleName());
            } else {
                List<String> ruleNameList = new ArrayList<>();
                ruleNameList.add(purchaseDetail.getGoodsName() + "," + purchaseDetail.getRuleName());
                map.put(purchaseDetail.getRuleTypeStr(), ruleNameList);
            }
        }
        if (map.isEmpty()) {
            txt_ruleType.setVisibility(View.GONE);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (String key : map.keySet()) {
            spannableStringBuilder.append(key).append("\n");
            // The span covers only the key just appended, not its newline. For example, a key of
            // length 4 added to an empty builder makes the length 5, so both spans cover 0 to 4.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#585858")), spannableStringBuilder.length() - key.length() - 1, spannableStringBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.1f), spannableStringBuilder.length() - key.length() - 1, spannableStringBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            List<String> ruelName = map.get(key);
            if (CommonUitls.isEmpty(ruelName)) {
                continue;
            }
            for (String ruleName : ruelName) {
                spannableStringBuilder.append(ruleName).append("\n");
            }
        }
        // Removes the trailing newline the loop leaves after the last line; the check only passes
        // when the builder holds at least two characters.
        if (spannableStringBuilder.length() - 1 > 0) {
            spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
        }
        txt_ruleType.setText(spannableStringBuilder);
    }


    public interface OnClickListener {
        /**
         * 点击事件
         * @param dialog 弹窗
         * @param position  位置 0:取消，1:确定
         */
        void onItem(PromotionTipsDialog dialog, int position);
    }


    /**
     * Binds each SaleAccountTipBean, including the appended total row, to one table row, with the
     * amounts formatted by CommonUitls.formatNumber.
     */
    private static class ListAdapter extends BaseQuickAdapter<SaleAccountTipBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_promotion_tips);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaleAccountTipBean item) {
            helper.setText(R.id.txt_demandName, item.getDemandName())
                    .setText(R.id.txt_availableAmount, CommonUitls.formatNumber(item.getAvailableAmount()))
                    .setText(R.id.txt_planPromotionAmount, CommonUitls.formatNumber(item.getPlanPromotionAmount()))
                    .setText(R.id.txt_actualPromotionAmount, CommonUitls.formatNumber(item.getActualPromotionAmount()));
            // The colour is set on every bind because holders are recycled. Without the dark
            // branch, a row reused after the total row would keep its red.
            helper.setTextColor(R.id.txt_actualPromotionAmount, Color.parseColor(TextUtils.equals(item.getDemandName(), "合计") ? "#FF4040" : "#33373D"));

        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // These three columns never change colour by item, so they are set once when each
            // holder is created rather than on every bind.
            BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
            helper.setTextColor(R.id.txt_demandName, Color.parseColor("#33373D"))
                    .setTextColor(R.id.txt_availableAmount,Color.parseColor("#33373D"))
                    .setTextColor(R.id.txt_planPromotionAmount,Color.parseColor("#33373D"));
            return helper;
        }
    }

}
