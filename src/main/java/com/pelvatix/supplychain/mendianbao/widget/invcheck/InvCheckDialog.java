/*
 * Shows a centred dialog listing the pending items found for one store. From it the user can open
 * the page that handles an item, or else continue or cancel. The constructor builds the rows from
 * the InventoryTypeBean with VerifyItemAdapter.combineVerifiedItem and puts a header row in front
 * of them; onCreateView then wires up the list and the buttons. Tapping a row goes through
 * jumpToDetail, which fills a JumpBean with the row's dates and house ID and opens a page chosen
 * by the row's check type. Outcomes reach the caller through the OnSelectedListener given to
 * setOnSelectedListener.
 */
package com.pelvatix.supplychain.mendianbao.widget.invcheck;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.employeefood.EmployeeFoodListActivity;
import com.pelvatix.supplychain.mendianbao.app.machiningin.MachiningInActivity;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapListActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.ShopStorerPresenter;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.List;

public class InvCheckDialog extends BaseDialog {

    /**
     * Outcome callbacks. onContinue comes after a commit that passes, and onCancel comes after the
     * cancel button. onError comes when forced checking blocks the commit, and the dialog stays
     * open in that case.
     */
    public interface OnSelectedListener {

        void onContinue();

        void onCancel();

        void onError();
    }


    /**
     * Extra key for the JumpBean that jumpToDetail passes to target pages, used for both ARouter
     * routes and plain Intents.
     */
    public static final String JUMP_BEAN = "JumpBean";
    private final UserOrg mOrg;
    private final InventoryTypeBean mInventoryTypeBean;
    private OnSelectedListener mOnSelectedListener;
    private final VerifyItemAdapter mAdapter;

    /**
     * Both arguments are dereferenced here, so they must be non-null. The bean's house ID is
     * overwritten with the org's ID before any row is built.
     */
    public InvCheckDialog(@NonNull Activity context, InventoryTypeBean inventoryTypeBean, UserOrg org) {
        super(context);
        this.mInventoryTypeBean = inventoryTypeBean;
        this.mOrg = org;
        this.mInventoryTypeBean.setHouseID(String.valueOf(mOrg.getOrgID()));
        List<InvCheckBean> list = VerifyItemAdapter.combineVerifiedItem(inventoryTypeBean, false);
        // Inserted at index 0 so it is drawn above the combined check items as a header row.
        list.add(0, new InvCheckBean("检测结果", "检测项"));
        mAdapter = new VerifyItemAdapter(list, mActivity);
    }

    /**
     * Short-circuit order matters: get(0) runs only after the end-day list is known to be
     * non-empty. For example, a bean with every list empty returns false, because the end-day list
     * must hold at least one entry whose first status is "1".
     */
    public static boolean checkAll(InventoryTypeBean bean) {
        return CommonUitls.isCollectionEmpty(bean.getDiffList())
                && CommonUitls.isCollectionEmpty(bean.getUnInspectedData())
                && CommonUitls.isCollectionEmpty(bean.getReverseList())
                && CommonUitls.isCollectionEmpty(bean.getUncheckVoucherInfo())
                && CommonUitls.isCollectionEmpty(bean.getUnChainScrapList())
                && CommonUitls.isCollectionEmpty(bean.getStoreTransferNoCheckInList())
                && CommonUitls.isCollectionEmpty(bean.getNoSubtractedList())
                && !CommonUitls.isCollectionEmpty(bean.getEndDayCheckList())
                && "1".equals(bean.getEndDayCheckList().get(0).getStatus());
    }

    /**
     * Same test as checkAll, but without the no-subtracted list or the end-day condition. A bean
     * whose only non-empty list is getNoSubtractedList passes here but fails checkAll.
     */
    public static boolean checkHaveTo(InventoryTypeBean bean) {
        return CommonUitls.isCollectionEmpty(bean.getDiffList())
                && CommonUitls.isCollectionEmpty(bean.getUnInspectedData())
                && CommonUitls.isCollectionEmpty(bean.getReverseList())
                && CommonUitls.isCollectionEmpty(bean.getUncheckVoucherInfo())
                && CommonUitls.isCollectionEmpty(bean.getUnChainScrapList())
                && CommonUitls.isCollectionEmpty(bean.getStoreTransferNoCheckInList());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window can be null, so it is styled only when present. Width is 92% of the screen,
        // truncated by the int cast: a 1080 px screen gives 0.92 * 1080 = 993.6, which becomes 993
        // px.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.bg_photo_item);
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                int screenWidth = ViewUtils.getScreenWidth(mActivity);
                lp.width = (int) (0.92 * screenWidth);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.window_inventory_type, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        // If either value is missing, the view comes back with no title, list or click handlers.
        if (mOrg == null || mInventoryTypeBean == null) {
            return;
        }
        ((TextView) rootView.findViewById(R.id.txt_name)).setText(String.format("【%s】检测到有未处理的数据", mOrg.getOrgName()));
        RecyclerView verifierRv = rootView.findViewById(R.id.verified_item_rv);
        // Only a successful jump dismisses the dialog and also finishes the host activity. A
        // denied right or an unmatched check type leaves both open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            InvCheckBean item = mAdapter.getItem(position);
            if (item == null) return;
            if (jumpToDetail(item, mActivity)) {
                dismiss();
                mActivity.finish();
            }
        });
        // Light grey divider 0.75 dp thick between rows.
        verifierRv.addItemDecoration(new SimpleDecoration(Color.parseColor("#eeeeee"), ViewUtils.dp2px(mActivity, 0.75F)));
        verifierRv.setAdapter(mAdapter);
        // Cancel dismisses first, then notifies the listener if one is set.
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(v -> {
            dismiss();
            if (mOnSelectedListener != null) {
                mOnSelectedListener.onCancel();
            }
        });
        rootView.findViewById(R.id.txt_commit).setOnClickListener(v -> {
            // With forced inventory checking on, commit needs checkAll to pass; on failure it
            // calls onError and leaves the dialog showing. With the setting off, commit dismisses
            // and continues even when items are pending.
            if (UserConfig.isForceCheckInventory() && !checkAll(mInventoryTypeBean)) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onError();
                }
            } else {
                dismiss();
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onContinue();
                }
            }
        });
    }

    /**
     * Each branch starts from a fresh JumpBean holding the row's start date, end date and house
     * ID. Returns true when a page was launched, and false for DaySettle without the query right
     * or for a check type with no branch.
     */
    private boolean jumpToDetail(InvCheckBean item, Activity activity) {
        JumpBean jumpBean = new JumpBean();
        jumpBean.setStartDate(item.getStartDate());
        jumpBean.setEndDate(item.getEndDate());
        jumpBean.setHouseID(item.getHouseID());
        if (item.getCheckType() == InvCheckBean.CheckType.ToVerified) {
            // ToVerified adds voucher status "1" and the TYPE_YEAR type extra on top of the shared
            // fields.
            jumpBean.setVoucherStatus("1");
            ARouter.getInstance()
                    .build(item.getRotePath())
                    .withParcelable(JUMP_BEAN, jumpBean)
                    .withInt("type", ShopStorerPresenter.TYPE_YEAR)
                    .navigation();
        } else if (item.getCheckType() == InvCheckBean.CheckType.ToCheck) {
            ARouter.getInstance()
                    .build(item.getRotePath())
                    .withParcelable(JUMP_BEAN, jumpBean)
                    .navigation();
        } else if (item.getCheckType() == InvCheckBean.CheckType.ToRefund) {
            ARouter.getInstance()
                    .build(item.getRotePath())
                    .withParcelable(JUMP_BEAN, jumpBean)
                    .navigation();
        } else if (item.getCheckType() == InvCheckBean.CheckType.TransWaitOtherStore) {
            // Same route call as ToVerified, but this branch sets voucher type "10" in place of a
            // voucher status.
            jumpBean.setVoucherType("10");
            ARouter.getInstance()
                    .build(item.getRotePath())
                    .withParcelable(JUMP_BEAN, jumpBean)
                    .withInt("type", ShopStorerPresenter.TYPE_YEAR)
                    .navigation();
        } else if (item.getCheckType() == InvCheckBean.CheckType.ToCheckMeal) {
            // The meal and scrap pages ignore the row's route path. The scrap page receives only
            // the two dates.
            EmployeeFoodListActivity.start(activity);
        } else if (item.getCheckType() == InvCheckBean.CheckType.ToCheckScrap) {
            ScrapListActivity.start(activity, jumpBean.getStartDate(), jumpBean.getEndDate());
        } else if (item.getCheckType() == InvCheckBean.CheckType.DaySettle) {
            // DaySettle needs this right; without it the user sees a toast and the dialog stays
            // open. When allowed, the dates go as separate string extras rather than a JumpBean,
            // along with INTELLIGENCE_TYPE 1.
            if (!RightUtils.checkRight("mendianbao.zidongchuku.query")) {
                ToastUtils.showToast(activity, "您没有日结查看权限");
                return false;
            } else {
                ARouter.getInstance()
                        .build(item.getRotePath())
                        .withString(InvCheckRouteParam.INTELLIGENCE_START_DATE, jumpBean.getStartDate())
                        .withString(InvCheckRouteParam.INTELLIGENCE_END_DATE, jumpBean.getEndDate())
                        .withInt(InvCheckRouteParam.INTELLIGENCE_TYPE, 1)
                        .navigation();
            }
        } else if (item.getCheckType() == InvCheckBean.CheckType.ToDistributeDiff) {
            ARouter.getInstance()
                    .build(item.getRotePath())
                    .withParcelable(JUMP_BEAN, jumpBean)
                    .navigation();
        } else if (item.getCheckType() == InvCheckBean.CheckType.NoSubtracted) {
            // The only caller passes mActivity as activity, so both name the same activity.
            MachiningInActivity.start(mActivity, jumpBean);
        } else if (item.getCheckType() == InvCheckBean.CheckType.UnSubmitBill) {
            // The voucher flow setting picks the purchase list page, otherwise OrderActivity. The
            // page opens preset to the "未审核" bill status.
            Intent intent = new Intent(getContext(), UserConfig.isVoucherFlow() ? PurchaseListActivity.class : OrderActivity.class);
            intent.putExtra("type", ShopStorerPresenter.TYPE_YEAR);
            intent.putExtra(JUMP_BEAN, jumpBean);
            intent.putExtra("INTENT_BILL_STATUS", "未审核");
            // Example: a row with house ID "12" while the logged-in org ID is 12 sends
            // BillSource.ADD; any other house sends STALL_ADD.
            intent.putExtra("INTENT_BILL_FROM", TextUtils.equals(jumpBean.getHouseID(), String.valueOf(UserConfig.getOrgID())) ? BillSource.ADD : BillSource.STALL_ADD);//判断当前操作的单据是否在订货店内操作
            mActivity.startActivity(intent);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Optional; every callback site checks it for null first.
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mOnSelectedListener = listener;
    }
}
