/*
 * Hosts the screen for adding an order bill. onCreate reads the stall flag and an optional Bill
 * from the intent, sets up the toolbar and starts a timer. On the first resume it checks the add
 * right and then places a text or image fragment, chosen by billType, into bill_content. The
 * toolbar menu asks that fragment to load bills, and back presses close search first and confirm
 * before discarding unsaved input. A sticky BuriedPointBean event ends the timer with the bill ID
 * and quantity.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.CountlyUtils;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.BuriedPointBean;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.util.buriedpoint.BuriedPointUtil;
import com.pelvatix.supplychain.util.CommonUitls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PageName(value = "添加订货单")
public class BillActivity extends BaseLoadActivity {

    private boolean isStallBill;
    // 1: 文字订货单, 其他: 图片订货单
    private int billType = 1;
    private ToolbarNew toolbar;
    private FragmentManager fragmentManager;
    private BaseBillFragment contentFragment;
    private BuriedPointUtil buriedPointUtil;
    private Bill bill;
    private boolean firstResume = true;

    /**
     * The Bill travels as a Parcelable extra and may be null, which leaves the text fragment
     * empty.
     */
    public static void start(Context context, boolean isStallBill, Bill bill) {
        Intent starter = new Intent(context, BillActivity.class);
        starter.putExtra("isStallBill", isStallBill);
        starter.putExtra("INTENT_BILL", bill);
        context.startActivity(starter);
    }

    private void initToolbar() {
        toolbar = (ToolbarNew) findView(R.id.toolbar);
        toolbar.setTitle("添加订货单");
        toolbar.showLeft(v -> onBackPressed());
        toolbar.showRight(R.drawable.base_menu_new, v -> showMenu());
    }

    private void showBillFragment() {
        String event;
        // billType 1 selects the text fragment, prefilled from the passed bill when one exists;
        // any other value gives the image fragment, which ignores the bill.
        if (billType == 1) {
            contentFragment = bill == null ? TxtBillFragment.newInstance() : TxtBillFragment.newInstanceWithBill(isStallBill, bill);
            event = "BillText";
        } else {
            contentFragment = ImgBillFragment.newInstance();
            event = "BillImage";
        }
        // The chosen variant is recorded as an analytics event before the fragment replaces
        // whatever bill_content holds.
        CountlyUtils.recordEvent(event);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.bill_content, contentFragment);
        ft.commit();
    }

    private void showMenu() {
        // Needs contentFragment, which is only set once showBillFragment has run on the first
        // resume.
        contentFragment.loadBills();
    }

    @Override
    public void onBackPressed() {
        // An open search bar is closed first and consumes the back press.
        if (toolbar.isShowSearching()) {
            toolbar.hideSearchBar();
            return;
        }
        // When isEditable returns true the activity leaves at once; otherwise a dialog asks first,
        // and only the second button (index 1) finishes the activity.
        if (contentFragment.isEditable()) {
            super.onBackPressed();
        } else {
            TipsDialog.newBuilder(this)
                    .setMessage("有未保存的信息，是否确定退出？")
                    .setButton((d, t) -> {
                        d.dismiss();
                        if (t == 1) finish();
                    }, "取消", "确定")
                    .create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        fragmentManager = getSupportFragmentManager();
        isStallBill = getIntent().getBooleanExtra("isStallBill", false);
        bill = getIntent().getParcelableExtra("INTENT_BILL");
        initToolbar();
        UserConfig.checkUser();
        //注册 EventBus
        EventBus.getDefault().register(this);
        // Timing starts at creation; the sticky event finishes it with bill data and onDestroy
        // pauses it.
        buriedPointUtil = new BuriedPointUtil("1");
        buriedPointUtil.startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        buriedPointUtil.pause();
    }

    @Subscribe(sticky = true)
    public void onEvent(BuriedPointBean bean) {
        // Removing the sticky event keeps it from being delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(bean);
        buriedPointUtil.finish(bean.getBillID(), CommonUitls.parseIntOrZero(bean.getQuantity()));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume proceeds, so coming back from another screen neither repeats the
        // rights check nor rebuilds the fragment.
        if (firstResume) {
            firstResume = false;
        } else {
            return;
        }

        // When checkRight fails for this comma-separated right list, the dialog's button closes
        // the activity and no fragment is ever shown.
        if (!RightUtils.checkRight("mendianbao.mendianbaodinghuodan.add,mendianbao.dandiandinghuodan.add")) {
            DialogUtils.showDialog(this, "无权限", "您没有订货权限", "确定", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            return;
        }

        showBillFragment();
    }

}
