/*
 * Shows a dish-sales audit card. The constructor inflates view_audit_food_sale, caches its
 * widgets, and registers this view as the click listener for the two top-ten labels and the
 * collapse toggle. Data arrives through two independent calls: setFsAbnormalData fills
 * cancellation, return, price-change and rise/decline figures from an FsAbnormalResp.
 * showFoodLists fills the period title and the sizes of six dish lists from an FsDetailResp. Taps
 * on the top-ten labels are forwarded, with the label's current text, to the registered
 * OnFoodListClick, and the toggle collapses or expands the grouped section.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.FsAbnormalResp;
import com.pelvatix.supplychain.report.model.FsDetailResp;
import com.pelvatix.supplychain.util.CommonUitls;

public class FoodSaleView extends BaseAuditView implements View.OnClickListener {
    //菜品取消次数
    private TextView txtCancelCount;
    //取消金额
    private TextView txtCancelAmt;
    //菜品取消次数 快速退菜
    private TextView txtQuickCancel;
    //菜品取消次数 取消上菜
    private TextView txtCancelLater;
    //菜品退单退菜次数
    private TextView txtSendCount;
    //菜品退单退菜次数 已传送
    private TextView txtSendMore;
    //改价次数
    private TextView txtChangePriceCount;
    //改价单数
    private TextView txtChangePriceOrderCount;
    //菜品上升总量
    private TextView txtIncreaseCount;
    //菜品上升总量 上升总额
    private TextView txtIncreaseAmt;
    //菜品下降总量
    private TextView txtDecreaseCount;
    //菜品下降总量 下降总额
    private TextView txtDecreaseAmt;
    //新增菜品
    private TextView txtNewFoodList;
    //销售上升菜品
    private TextView txtSalesRiseFoodList;
    //销售下降菜品
    private TextView txtSalesDeclineFoodList;
    //高销量菜品
    private TextView txtHighSaleFoodList;
    //低销量菜品
    private TextView txtLowSaleFoodList;
    //未销售菜品
    private TextView txtUnsoldFoodList;
    //最高销量菜品
    private TextView txtMostFoodList;
    //最热门菜品
    private TextView txtPopularFoodList;
    //开关
    private ImageView imgClose;
    /**
     * The section that the toggle in onClick hides and shows.
     */
    private LinearLayout llayoutGroup;
    /**
     * Optional receiver of the top-ten label taps; while it is null, those taps do nothing.
     */
    private OnFoodListClick onFoodListClick;

    public FoodSaleView(Context context) {
        this(context, null);
    }

    public FoodSaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodSaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated root is added to this view before the lookups below, which would otherwise
        // return null. The layout transition on the root animates the siblings that move when the
        // grouped section appears or disappears.
        ViewGroup root = (ViewGroup) inflate(context, R.layout.view_audit_food_sale, null);
        addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT));

        txtCancelCount = findViewById(R.id.txt_cancelCount);
        txtCancelAmt = findViewById(R.id.txt_cancelAmt);
        txtQuickCancel = findViewById(R.id.txt_quickCancel);
        txtCancelLater = findViewById(R.id.txt_cancelLater);
        txtSendCount = findViewById(R.id.txt_sendCount);
        txtSendMore = findViewById(R.id.txt_sendMore);
        txtChangePriceCount = findViewById(R.id.txt_changePriceCount);
        txtChangePriceOrderCount = findViewById(R.id.txt_changePriceOrderCount);
        txtIncreaseCount = findViewById(R.id.txt_increaseCount);
        txtIncreaseAmt = findViewById(R.id.txt_increaseAmt);
        txtDecreaseCount = findViewById(R.id.txt_decreaseCount);
        txtDecreaseAmt = findViewById(R.id.txt_decreaseAmt);
        txtNewFoodList = findViewById(R.id.txt_newFoodList);
        txtSalesRiseFoodList = findViewById(R.id.txt_salesRiseFoodList);
        txtSalesDeclineFoodList = findViewById(R.id.txt_salesDeclineFoodList);
        txtHighSaleFoodList = findViewById(R.id.txt_highSaleFoodList);
        txtLowSaleFoodList = findViewById(R.id.txt_lowSaleFoodList);
        txtUnsoldFoodList = findViewById(R.id.txt_unsoldFoodList);
        imgClose = findViewById(R.id.img_close);
        txtMostFoodList = findViewById(R.id.txt_mostFoodList);
        // One listener, this view, serves all three clickable widgets; onClick tells them apart by
        // id.
        txtMostFoodList.setOnClickListener(this);
        txtPopularFoodList = findViewById(R.id.txt_popularFoodList);
        txtPopularFoodList.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        llayoutGroup = findViewById(R.id.llayout_group);

        LayoutTransition layoutTransition = new LayoutTransition();
        ObjectAnimator appearingAnim = ObjectAnimator.ofFloat(null, "alpha", 0, 1);
        layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, appearingAnim);
        ObjectAnimator disappearingAnim = ObjectAnimator.ofFloat(null, "alpha", 1, 0);
        layoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, disappearingAnim);
        root.setLayoutTransition(layoutTransition);
    }

    /**
     * Only counts are shown, not dish names: each list shows its size, or "0" when
     * isCollectionEmpty reports it empty, in which case size() is not called. A null result
     * returns early and keeps the earlier values. reportType "1", "2" or "3" sets the day, week or
     * month wording of the top-ten label. Other non-null codes keep the old wording, and a null
     * code throws NullPointerException in the String switch.
     */
    public void showFoodLists(FsDetailResp result, String reportType) {
        if (result == null) {
            return;
        }

        switch (reportType) {
            case "1":
                txtMostFoodList.setText("今日最高销量菜品TOP10");
                break;
            case "2":
                txtMostFoodList.setText("本周最高销量菜品TOP10");
                break;
            case "3":
                txtMostFoodList.setText("本月最高销量菜品TOP10");
                break;
        }

        txtNewFoodList.setText(CommonUitls.isCollectionEmpty(result.getNewFoodList()) ? "0" : String.valueOf(result.getNewFoodList().size()));
        txtSalesRiseFoodList.setText(CommonUitls.isCollectionEmpty(result.getSalesRiseFoodList()) ? "0" : String.valueOf(result.getSalesRiseFoodList().size()));
        txtSalesDeclineFoodList.setText(CommonUitls.isCollectionEmpty(result.getSalesDeclineFoodList()) ? "0" : String.valueOf(result.getSalesDeclineFoodList().size()));
        txtHighSaleFoodList.setText(CommonUitls.isCollectionEmpty(result.getHighSaleFoodList()) ? "0" : String.valueOf(result.getHighSaleFoodList().size()));
        txtLowSaleFoodList.setText(CommonUitls.isCollectionEmpty(result.getLowSaleFoodList()) ? "0" : String.valueOf(result.getLowSaleFoodList().size()));
        txtUnsoldFoodList.setText(CommonUitls.isCollectionEmpty(result.getUnsoldFoodList()) ? "0" : String.valueOf(result.getUnsoldFoodList().size()));
    }

    @Override
    public void onClick(View v) {
        // The listener receives the label text as currently displayed, including the period
        // wording set by showFoodLists, so it gets the same title the user saw.
        if (v.getId() == R.id.txt_mostFoodList){
            if (onFoodListClick != null) {
                onFoodListClick.onMostFoodClick(txtMostFoodList.getText().toString());
            }
        } else if (v.getId() == R.id.txt_popularFoodList){
            if (onFoodListClick != null) {
                onFoodListClick.onPopularFoodClick(txtPopularFoodList.getText().toString());
            }
        } else if (v.getId() == R.id.img_close) {
            // Each tap flips the section. The icon shows the open drawable while the section is
            // hidden and the close drawable while it is shown.
            if (llayoutGroup.getVisibility() == View.VISIBLE) {
                llayoutGroup.setVisibility(View.GONE);
                imgClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_open));
            } else {
                llayoutGroup.setVisibility(View.VISIBLE);

                imgClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_close));
            }
        }
    }

    /**
     * A null data returns early and leaves the previous figures. Counts are shown as formatted,
     * and amounts also get a ￥ prefix. This call is independent of showFoodLists, so the two may
     * come in either order.
     */
    public void setFsAbnormalData(FsAbnormalResp data) {

        if (data == null) {
            return;
        }

        //菜品取消次数
        txtCancelCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getCancelCount()));
        //取消金额
        txtCancelAmt.setText(String.format("￥%s", CommonUitls.formatTwoDecimalsFromString(data.getCancelAmt())));
        //菜品取消次数 快速退菜
        txtQuickCancel.setText(CommonUitls.formatTwoDecimalsFromString(data.getQuickCancel()));
        //菜品取消次数 取消上菜
        txtCancelLater.setText(CommonUitls.formatTwoDecimalsFromString(data.getCancelLater()));
        //菜品退单退菜次数
        txtSendCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getSendCount()));
        //菜品退单退菜次数 已传送
        txtSendMore.setText(CommonUitls.formatTwoDecimalsFromString(data.getSendMore()));
        //改价次数
        txtChangePriceCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getChangePriceCount()));
        //改价单数
        txtChangePriceOrderCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getChangePriceOrderCount()));
        //菜品上升总量
        txtIncreaseCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getIncreaseCount()));
        //菜品上升总量 上升总额
        txtIncreaseAmt.setText(String.format("￥%s", CommonUitls.formatTwoDecimalsFromString(data.getIncreaseAmt())));
        //菜品下降总量
        txtDecreaseCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getDecreaseCount()));
        //菜品下降总量 下降总额
        txtDecreaseAmt.setText(String.format("￥%s", CommonUitls.formatTwoDecimalsFromString(data.getDecreaseAmt())));
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnFoodListClick(OnFoodListClick onFoodListClick) {
        this.onFoodListClick = onFoodListClick;
    }

    /**
     * Callbacks for the two top-ten labels; each receives the label's text at the moment of the
     * tap.
     */
    public interface OnFoodListClick {
        void onMostFoodClick(String title);

        void onPopularFoodClick(String title);
    }
}
