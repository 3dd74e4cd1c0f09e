/*
 * Hosts the standard edition's main screen: a pull-to-refresh layout around a fragment container,
 * with a bottom radio group that switches among home, order, data and personal fragments. On each
 * resume the activity checks the developer setting that finishes activities, then starts the
 * presenter, which loads user data. onUserReady runs from the presenter contract or from a sticky
 * RefreshUser event. It picks the first page, sets tab visibility from UserConfig and rights,
 * refreshes fragments that are already active, and requests runtime permissions. After a grant, at
 * most one first-run dialog is shown per activity instance, chosen in a fixed priority order and
 * remembered through GlobalPreference flags; the static addDataViews builds data cards in a
 * container from a list of keys.
 */
package com.pelvatix.supplychain.mendianbao.standardmain;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.jobs.MoveViewJob;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.DefaultRationale;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.base.widget.PermissionSetting;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.analyze.GainLossPresenter;
import com.pelvatix.supplychain.mendianbao.app.analyze.GainLossView;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.DhPersonFragment;
import com.pelvatix.supplychain.mendianbao.app.personal.PersonFragment;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshUser;
import com.pelvatix.supplychain.mendianbao.dialog.PrivacyDialog;
import com.pelvatix.supplychain.mendianbao.dialog.WXQrcodeDialog;
import com.pelvatix.supplychain.mendianbao.root.IRefreshEnable;
import com.pelvatix.supplychain.mendianbao.shop.customer.consume.ConsumeTrendPresenter;
import com.pelvatix.supplychain.mendianbao.shop.customer.consume.ConsumeTrendView;
import com.pelvatix.supplychain.mendianbao.shop.customer.data.CustomerDataPresenter;
import com.pelvatix.supplychain.mendianbao.shop.customer.data.CustomerDataView;
import com.pelvatix.supplychain.mendianbao.shop.customer.foodestimate.FoodEstimateTopFivePresenter;
import com.pelvatix.supplychain.mendianbao.shop.customer.foodestimate.FoodEstimateTopFiveView;
import com.pelvatix.supplychain.mendianbao.shop.customer.increase.IncreaseTrendPresenter;
import com.pelvatix.supplychain.mendianbao.shop.customer.increase.IncreaseTrendView;
import com.pelvatix.supplychain.mendianbao.shop.sales.SalesAmountPresenter;
import com.pelvatix.supplychain.mendianbao.shop.sales.SalesAmountView;
import com.pelvatix.supplychain.mendianbao.shop.turnover.TurnOverPresenter;
import com.pelvatix.supplychain.mendianbao.shop.turnover.TurnOverView;
import com.pelvatix.supplychain.mendianbao.standardmain.data.StandardDataFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.home.StandardHomeFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.DOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderFragment;
import com.pelvatix.supplychain.mendianbao.widget.NewVersionDialog;
import com.pelvatix.supplychain.mendianbao.widget.ProgressDialog;
import com.pelvatix.supplychain.mendianbao.widget.RlInventoryDialog;
import com.pelvatix.supplychain.mendianbao.widget.TeachDialog;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.StatusBarUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.Date;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements IRefreshEnable so hosted pages can switch pull-to-refresh on or off, and implements
 * the presenter's view contract so loading, errors, the QR code and the user-ready signal come
 * back here.
 */
@PageName("标准版首页")
public class StandardMainActivity extends BaseLoadActivity implements IRefreshEnable, StandardMainContract.IStandardMainView,
  SwipeRefreshLayout.OnRefreshListener {

  /**
   * Runtime permissions requested together by requestPermissions: storage read and write plus
   * phone state. A grant that includes any of them unlocks the startup dialogs.
   */
  private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  /**
   * Each page id serves two roles: showFragment's switch key, and, through String.valueOf, the
   * FragmentManager tag ("1" for HOME), so an added fragment is found again rather than created
   * twice.
   */
  public final class PageType {
    public static final int HOME = 1;
    public static final int DATA = 2;
    public static final int PERSON = 3;
    public static final int ORDER = 4;

    private PageType() {
      throw new IllegalStateException("Utility class");
    }
  }

  private SwipeRefreshLayout refreshLayout;

  /**
   * Starts at 0, which matches no PageType, so the first showFragment call always goes past its
   * early return.
   */
  private int currentType;
  private Fragment currentFragment;

  /**
   * The page fields are assigned only when showFragment creates a fragment. A fragment that the
   * FragmentManager already holds under its tag is reused without updating them, so onUserReady
   * refreshes only pages this instance created and that report isActive.
   */
  private PersonFragment personFragment;
  private DhPersonFragment dhPersonFragment;
  private StandardHomeFragment homeFragment;
  private StandardDataFragment dataFragment;
  private DOrderFragment dOrderFragment;
  private VOrderFragment vOrderFragment;

  private RadioGroup typeGroup;
  private RadioButton homeRadio;
  private RadioButton orderRadio;
  private RadioButton dataRadio;

  /**
   * Maps each tab's radio id to a page. showFragment itself calls typeGroup.check, which fires
   * this listener again; that nested call returns early because currentType has already been
   * updated.
   */
  private class TypeOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
      switch (checkedId) {
        case R.id.rbtn_person:
          showFragment(PageType.PERSON);
          break;

        case R.id.rbtn_home:
          showFragment(PageType.HOME);
          break;

        case R.id.rbtn_order:
          showFragment(PageType.ORDER);
          break;

        case R.id.rbtn_data:
          showFragment(PageType.DATA);
          break;
      }

    }
  }

  private StandardMainPresenter presenter;

  /**
   * Time of the last back press that showed the exit toast; 0 at start, so the first press always
   * shows the toast.
   */
  private long lastBackPressTime = 0;

  /**
   * dialogsShown limits showStartupDialogs to one run per activity instance, even though
   * onUserReady and the permission grant can happen many times.
   */
  private boolean dialogsShown = false;
  /**
   * stateSaved is true between onSaveInstanceState and the next onResume. While it is set,
   * showFragment builds its transaction but never commits it, since commitNow after state is saved
   * throws IllegalStateException.
   */
  private boolean stateSaved = false;

  /**
   * Cancel closes the activity. Only acceptance stores init_privacy, so a user who cancels sees
   * the dialog again on the next startup.
   */
  private void showPrivacyDialog() {
    new PrivacyDialog(this)
            .setOnClickListener(new PrivacyDialog.OnClickListener() {

              @Override
              public void onCancel() {
                finish();
              }

              @Override
              public void onVerify() {
                GlobalPreference.putParam("init_privacy", true);
              }
            }).show();
  }

  private void showRlInventoryDialog() {
    // Formats today's date as eight digits (year, month, day). Storing it in
    // init_rl_inventory_date when the dialog appears limits the dialog to once per calendar day.
    String today = CalendarUtils.formatTime(new Date(), "yyyyMMdd");
    // Same skip conditions as needRlInventoryDialog, minus its isOnlyShop check. Either completion
    // flag stops the dialog for good; a matching date stops it for the rest of today.
    if (GlobalPreference.getParam("init_rl_inventory", false)
      || GlobalPreference.getParam("init_rl_inventory_success", false)
      || TextUtils.equals(GlobalPreference.getParam("init_rl_inventory_date", ""), today)) {
      return;
    }
    // The one-second delay lets the window finish appearing. The isActive check inside skips the
    // dialog and leaves the date unwritten if the activity is no longer active when the runnable
    // fires.
    getWindow().getDecorView().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isActive()) {
          return;
        }
        GlobalPreference.putParam("init_rl_inventory_date", today);
        new RlInventoryDialog(StandardMainActivity.this).show();
      }
    }, 1000);
  }

  private void showGuideDialog() {
    if (GlobalPreference.getParam("init_guid", false)) {
      return;
    }
    // init_guid is written only when the teach dialog is actually shown after the delay. If the
    // activity goes inactive first, the guide stays pending for a later startup.
    getWindow().getDecorView().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isActive()) {
          return;
        }
        GlobalPreference.putParam("init_guid", true);
        new TeachDialog(StandardMainActivity.this).show();
      }
    }, 1000);
  }

  /**
   * Reverse of the tab listener: turns a fragment's class into its radio id. Both person classes
   * map to the person tab and both order classes map to the order tab; anything else, including
   * null, falls back to the home tab.
   */
  private int getRadioIdForFragment(Fragment fragment) {
    if (fragment instanceof StandardDataFragment) {
      return R.id.rbtn_data;
    } else if ((fragment instanceof PersonFragment) || (fragment instanceof DhPersonFragment)) {
      return R.id.rbtn_person;
    } else if ((fragment instanceof VOrderFragment) || (fragment instanceof DOrderFragment)) {
      return R.id.rbtn_order;
    }
    return R.id.rbtn_home;
  }

  /**
   * Appends one card per recognised key, in array order. For each key it checks rights, skips the
   * key if a view with that tag already exists in the container, then adds the view, tags it and
   * starts its presenter. An empty array returns before anything is added; unknown keys are
   * ignored. Example: {"customer", "food_top", "customer"} adds at most two cards, because the
   * second "customer" finds the tag.
   */
  public static void addDataViews(String[] item, LinearLayout dataContainer, Activity activity) {
    if (item.length <= 0) {
      return;
    }
    for (String type : item) {
      switch (type) {
        case "customer": {// 店铺数据分析
          // Each card is gated by RightUtils.checkRight on a comma-joined pair of right names.
          // Without the rights, the key adds nothing and the loop moves to the next key.
          if (!RightUtils.checkRight("mendianbao.yingyeshuju.query,mendianbao.dandianyingyeshuju.query")) {
            break;
          }
          if (dataContainer.findViewWithTag("customer") != null){
            break;
          }
          CustomerDataView customerDataView = new CustomerDataView(activity, activity);
          CustomerDataPresenter customerDataPresenter = new CustomerDataPresenter(customerDataView);
          // The tag is set after addView, but both run before the next key is handled, so a
          // duplicate key later in the same array still finds the view by tag.
          dataContainer.addView(customerDataView);
          customerDataView.setTag("customer");
          customerDataPresenter.start();
          break;
        }

        case "customer_increa": {// 店铺数据分析
          if (!RightUtils.checkRight("mendianbao.yingyeshuju.query,mendianbao.dandianyingyeshuju.query")) {
            break;
          }
          if (dataContainer.findViewWithTag("customer_increa") != null){
            break;
          }
          IncreaseTrendView increaseTrendView = new IncreaseTrendView(activity);
          IncreaseTrendPresenter increaseTrendPresenter = new IncreaseTrendPresenter(increaseTrendView);
          dataContainer.addView(increaseTrendView);
          increaseTrendView.setTag("customer_increa");
          increaseTrendPresenter.start();
          break;
        }

        case "customer_consum": {// 用户消费近况
          if (!RightUtils.checkRight("mendianbao.yingyeshuju.query,mendianbao.dandianyingyeshuju.query")) {
            break;
          }
          if (dataContainer.findViewWithTag("customer_consum") != null){
            break;
          }
          ConsumeTrendView consumeTrendView = new ConsumeTrendView(activity);
          ConsumeTrendPresenter consumeTrendPresenter = new ConsumeTrendPresenter(consumeTrendView);
          dataContainer.addView(consumeTrendView);
          consumeTrendView.setTag("customer_consum");
          consumeTrendPresenter.start();
          break;
        }

        case "yingkuiFenXi": {// 盈亏分析
          if (!RightUtils.checkRight("mendianbao.yingyeshuju.query,mendianbao.dandianyingyeshuju.query")) {
            break;
          }
          if (dataContainer.findViewWithTag("yingkuiFenXi") != null){
            break;
          }
          GainLossView gainLossView = new GainLossView(activity);
          GainLossPresenter gainLossPresenter = new GainLossPresenter(gainLossView);
          dataContainer.addView(gainLossView);
          gainLossView.setTag("yingkuiFenXi");
          gainLossPresenter.start();
          break;
        }

        case "sale_amount": {
          if (!RightUtils.checkRight("mendianbao.yingyeshuju.query,mendianbao.dandianyingyeshuju.query")) {
            break;
          }
          if (dataContainer.findViewWithTag("sale_amount") != null){
            break;
          }
          SalesAmountView salesAmountView = new SalesAmountView(activity);
          SalesAmountPresenter salesAmountPresenter = new SalesAmountPresenter(salesAmountView);
          dataContainer.addView(salesAmountView);
          salesAmountView.setTag("sale_amount");
          salesAmountPresenter.start();
          break;
        }

        case "food_top": {// 菜品估清前五
          if (!RightUtils.checkRight("mendianbao.caipinyugu.query,mendianbao.dandiancaipinyugu.query")) {
            break;
          }
         if (dataContainer.findViewWithTag("food_top") != null){
            break;
          }
          FoodEstimateTopFiveView foodEstimateTopFiveView = new FoodEstimateTopFiveView(activity);
          FoodEstimateTopFivePresenter foodEstimateTopFivePresenter = new FoodEstimateTopFivePresenter(foodEstimateTopFiveView);
          dataContainer.addView(foodEstimateTopFiveView);
          foodEstimateTopFiveView.setTag("food_top");
          foodEstimateTopFivePresenter.start();
          break;
        }

        // Both keys produce the same turnover card tagged "kucun_zhouzhuan", so an array holding
        // both yields only one card. The card is built only when SCM auth and auth state are both
        // true.
        case "kucun_zhouzhuan":
        case "topN": {
          if (UserConfig.isScmAuth() && UserConfig.isAuthState()) {

            int turnOverPosition = 0;
            for (int i = 0; i < dataContainer.getChildCount(); i++) {
              if (dataContainer.getChildAt(i) instanceof TurnOverView) {
                break;
              }
              turnOverPosition = i;
            }
            if (dataContainer.findViewWithTag("kucun_zhouzhuan") != null) {
              break;
            }

            TurnOverView turnOverView = new TurnOverView(activity);
            TurnOverPresenter turnOverPresenter = new TurnOverPresenter(turnOverView);
            dataContainer.addView(turnOverView);
            turnOverView.setTag("kucun_zhouzhuan");
            turnOverPresenter.start();
          }
          break;
        }
      }
    }


    // Spacer strip added after the cards: width -1 (match parent in LinearLayout params), height
    // 12 dp converted to pixels. It is added on every non-empty call, even when every key was
    // skipped, so repeated calls stack spacers.
    View view = new View(activity);
    view.setLayoutParams(new LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(Utils.getContext(), 12)));
    view.setBackgroundResource(R.color.base_color_activity);
    dataContainer.addView(view);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The status bar is made translucent before the content view is set. On API 23 and later the
    // window flag is cleared and the status bar colour set to 0, which is fully transparent since
    // its alpha is zero.
    StatusBarUtils.setTranslucentStatusBar(this);
    if (Build.VERSION.SDK_INT >= 23) {
      ViewUtils.setWindowFlag(this, 0x04000000, false);
      getWindow().setStatusBarColor(0);
    }
    setContentView(R.layout.activity_main_standard);
    initView();

    // The presenter is registered only after initView, because its callbacks use refreshLayout,
    // the radios and the container that initView looks up.
    presenter = StandardMainPresenter.create();
    presenter.register(this);
  }

  private void initView() {
    setOnClickListener(R.id.txt_reload, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The reload text is the retry path after showDialog hides the container. It passes true
        // to loadUserData, while a pull-to-refresh passes false.
        presenter.loadUserData(true);
      }
    });
    refreshLayout = findView(R.id.swipe_refresh_layout);
    refreshLayout.setColorSchemeResources(R.color.base_holo_blue);
    refreshLayout.setOnRefreshListener(this);
    // The spinner's end position and the pull distance that triggers a refresh are both 128 dp.
    refreshLayout.setProgressViewEndTarget(false, ViewUtils.dp2px(this, 128));
    refreshLayout.setDistanceToTriggerSync(ViewUtils.dp2px(this, 128));

    typeGroup = findViewById(R.id.group_type);
    typeGroup.setOnCheckedChangeListener(new TypeOnCheckedChangeListener());
    homeRadio = (RadioButton) findViewById(R.id.rbtn_home);
    orderRadio = (RadioButton) findViewById(R.id.rbtn_order);
    dataRadio = (RadioButton) findViewById(R.id.rbtn_data);

    // The new-version button appears only for a non-empty role that is not order-only,
    // distribution or third-group. Its click opens a ProgressDialog that outside touches cannot
    // cancel.
    boolean canNew = !UserConfig.getUserRole().equals("") && !UserConfig.isOnlyOrder() &&
      !UserConfig.isDistribution() && !UserConfig.isThirdGroup();
    setVisible(R.id.iv_new_version, canNew);
    setOnClickListener(R.id.iv_new_version, v -> {
      ProgressDialog progressDialog = new ProgressDialog(this, true);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.show();
    });
  }

  @Override
  public void setEnabled(boolean enable) {
    // The null check covers calls from hosted pages before initView has assigned the layout.
    if (refreshLayout != null) {
      refreshLayout.setEnabled(enable);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A null intent closes the activity. The two extras are independent, so one intent can both
    // log out and open the purchase list.
    if (intent == null) {
      finish();
      return;
    }

    if (intent.getBooleanExtra("logout", false)) {
      MDBApp.logout();
    }

    if (intent.getBooleanExtra("jump", false)) {
      Intent i = new Intent(this, PurchaseListActivity.class);
      startActivity(i);
    }
  }

  @Override
  public void showDialog(UseCaseException e) {
    // Error code "990001" gets a non-cancelable dialog whose only button logs the user out. Any
    // other error uses the base dialog, then swaps the fragment container for the reload text.
    if ("990001".equals(e.getCode())) {
      TipsDialog.newBuilder(this)
        .setMessage(e.getMsg())
        .setCancelable(false)
        .setButton(new TipsDialog.OnClickListener() {
          @Override
          public void onItem(TipsDialog dialog, int position) {
            dialog.dismiss();
            MDBApp.logout();
          }
        }, "确定")
        .create().show();
    } else {
      super.showDialog(e);

      setVisible(R.id.flayout_container, false);
      setVisible(R.id.txt_reload, true);
    }
  }

  @Override
  public void onBackPressed() {
    // Two presses within 2000 ms exit. Example: a press at t=5000 shows the toast and records
    // 5000. A press at t=6500 (gap 1500) finishes and calls System.exit(0). A press at t=7500
    // instead (gap 2500) shows the toast again and records 7500.
    if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
      ToastUtils.showToast(this, "再按一次退出应用程序");
      lastBackPressTime = System.currentTimeMillis();
    } else {
      this.finish();
      System.exit(0);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registration is checked because onStart runs on every return to the foreground. The
    // registered check in onDestroy mirrors this.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    MoveViewJob.getInstance(null, 0f, 0f, null, null);
  }

  /**
   * Sticky, so a RefreshUser posted before registration in onStart is still delivered. Removing it
   * right away stops it from re-firing on later registrations.
   */
  @Subscribe(sticky = true)
  public void onEvent(RefreshUser event) {
    EventBus.getDefault().removeStickyEvent(event);
    onUserReady();
  }

  @TargetApi(17)
  private void checkDeveloperOptions() {
    // When the developer setting that finishes activities is 1, a warning replaces the presenter
    // start. Button position 1 ("设置") opens developer settings without starting the presenter; the
    // next onResume checks the setting again. Position 0 ("取消") starts it anyway.
    if (Settings.Global.getInt(getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1) {
      //开发者选项中，不保留活动为 true
      TipsDialog.newBuilder(this)
        .setTitle("警告")
        .setMessage(getString(R.string.warn_home))
        .setButton(new TipsDialog.OnClickListener() {
          @Override
          public void onItem(TipsDialog dialog, int position) {
            dialog.dismiss();
            if (position == 1) {
              Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
              startActivity(intent);
            } else {
              presenter.start();
            }
          }
        }, "取消", "设置")
        .create().show();
    } else {
      presenter.start();
    }
  }

  private boolean needNewVersionDialog() {
    return !GlobalPreference.getParam("init_new_version", false);
  }

  private boolean needPrivacyDialog() {
    return !GlobalPreference.getParam("init_privacy", false);
  }

  private boolean needRlInventoryDialog() {
    // Only for single-shop users. The remaining checks repeat showRlInventoryDialog's, so a dialog
    // that would be skipped is never chosen over the dialogs after it in priority.
    if (!UserConfig.isOnlyShop()) {
      return false;
    }
    String today = CalendarUtils.formatTime(new Date(), "yyyyMMdd");
    if (GlobalPreference.getParam("init_rl_inventory", false)
      || GlobalPreference.getParam("init_rl_inventory_success", false)
      || TextUtils.equals(GlobalPreference.getParam("init_rl_inventory_date", ""), today)) {
      return false;
    }
    return true;
  }

  private boolean needGuideDialog() {
    return !GlobalPreference.getParam("init_guid", false)
      && !UserConfig.isOnlyOrder();
  }

  /**
   * The seen flag is keyed by organisation id, so each organisation is checked on its own. This
   * method only reads the flag; nothing in this class writes it.
   */
  private boolean needWxQrcodeDialog() {
    return (!UserConfig.isDistribution() && !UserConfig.isOnlyOrder())
      && !GlobalPreference.getParam("init_wx_qrcode_" + UserConfig.getOrgID(), false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Cleared before the presenter starts, so fragment switches that come from this resume can
    // commit again.
    stateSaved = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      checkDeveloperOptions();
    } else {
      presenter.start();
    }
  }

  @Override
  public void onRefresh() {
    presenter.loadUserData(false);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    stateSaved = true;
  }

  /**
   * Priority is privacy, guide, inventory, WeChat QR code, new version. Only the first one that is
   * needed runs, and dialogsShown is then set whether or not a dialog actually appears (the
   * delayed ones can still skip themselves). Later items wait for a future activity instance.
   */
  public void showStartupDialogs() {
    if (dialogsShown) {
      return;
    }
    if (needPrivacyDialog()) {
      showPrivacyDialog();
    } else if (needGuideDialog()) {
      showGuideDialog();
    } else if (needRlInventoryDialog()) {
      showRlInventoryDialog();
    } else if (needWxQrcodeDialog()) {
      presenter.loadWxQrcode();
    } else if (needNewVersionDialog()) {
      showNewVersionDialog();
    }
    dialogsShown = true;
  }

  private void requestPermissions() {
    // The denied callback asks again until the library reports a permission as always denied, then
    // sends the user to the settings screen instead. Startup dialogs run only from a grant
    // callback with a non-empty permission list.
    AndPermission.with(this).runtime().permission(PERMISSIONS).rationale(new DefaultRationale())
      .onDenied(permissions -> {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
          new PermissionSetting(this).showSetting(permissions);
        } else {
          requestPermissions();
        }
      }).onGranted(permissions -> {
      if (!CommonUitls.isCollectionEmpty(permissions)) {
        showStartupDialogs();
      }
    }).start();
  }

  private void showNewVersionDialog() {
    // Repeats the role and order-only checks from initView. init_new_version is written only when
    // the delayed dialog actually shows.
    if (!UserConfig.getUserRole().equals("") && !UserConfig.isOnlyOrder() &&
            !GlobalPreference.getParam("init_new_version", false)) {
      getWindow().getDecorView().postDelayed(() -> {
        if (!isActive()) {
          return;
        }
        GlobalPreference.putParam("init_new_version", true);
        NewVersionDialog newVersionDialog = new NewVersionDialog(this);
        newVersionDialog.setCanceledOnTouchOutside(false);
        newVersionDialog.show();
      }, 1000);
    }
  }

  @Override
  public void onUserReady() {
    LogUtil.log("MainActivity", "loadFragment thread : " + Thread.currentThread().getName());
    // isH5Scm is true unless SCM auth and auth state both hold, and distribution always forces it
    // true. Example: auth true, auth state true, not distribution gives false, so the order tab
    // can show; an order-only user then lands on ORDER with the home tab hidden.
    boolean isH5Scm = !(UserConfig.isScmAuth() && UserConfig.isAuthState()) || UserConfig.isDistribution();
    showFragment(UserConfig.isOnlyOrder() && !isH5Scm ? PageType.ORDER : PageType.HOME);
    setVisible(R.id.flayout_container, true);
    setVisible(R.id.txt_reload, false);

    homeRadio.setVisibility(UserConfig.isOnlyOrder() && !isH5Scm ? View.GONE : View.VISIBLE);
    dataRadio.setVisibility(UserConfig.isDistribution() || UserConfig.isThirdGroup()
            || UserConfig.isOnlyOrder() ? View.GONE : View.VISIBLE);

    // Only fragments created by this instance and still active are refreshed; pages not yet opened
    // load fresh on their first showFragment.
    if (homeFragment != null && homeFragment.isActive()) {
      homeFragment.refreshIfVisible();
    }
    if (null != dataFragment && dataFragment.isActive()) {
      dataFragment.getData();
    }
    if (null != personFragment && personFragment.isActive()) {
      personFragment.refreshUserAndShop();
    }
    if (null != dhPersonFragment && dhPersonFragment.isActive()) {
      dhPersonFragment.refreshAll();
    }

    // Order tab rule: hidden for H5 SCM. Otherwise a chain shop outside voucher flow needs an
    // order-add right and uses DOrderFragment, and every other case needs a purchase-add right and
    // uses VOrderFragment, the same split showFragment uses to build the page.
    orderRadio.setVisibility(isH5Scm ? View.GONE : View.VISIBLE);
    if (orderRadio.getVisibility() == View.VISIBLE) {
      if (!UserConfig.isVoucherFlow() && UserConfig.isChainShop()) {
        if (RightUtils.checkRight("mendianbao.mendianbaodinghuodan.add")
          || RightUtils.checkRight("mendianbao.dandiandinghuodan.add")) {
          if (null != dOrderFragment && dOrderFragment.isActive()) {
            dOrderFragment.requestRefresh();
          }
        } else {
          orderRadio.setVisibility(View.GONE);
        }
      } else {
        if (RightUtils.checkRight("mendianbao.caigou.add")
          || RightUtils.checkRight("mendianbao.dandiancaigou.add")) {// 有新建采购单权限，则显示采购列表tab
          if (null != vOrderFragment && vOrderFragment.isActive()) {
            vOrderFragment.refreshData();
          }
        } else {
          orderRadio.setVisibility(View.GONE);
        }
      }
    }

    // Runs on every user-ready signal, so each reload asks for permissions again. Startup dialogs
    // still show only once because of dialogsShown.
    requestPermissions();
  }

  @Override
  public void showQrCode(String qr) {
    WXQrcodeDialog.newBuilder(this)
      .ticket(qr)
      .create().show();
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // refreshLayout is used without a null check here, so this expects initView to have run.
    if (refreshLayout.isRefreshing()) {
      refreshLayout.setRefreshing(false);
    }
  }

  public void showFragment(int type) {
    // Re-selecting the current page does nothing, which also absorbs the nested call from
    // typeGroup.check further down.
    if (type == currentType) {
      return;
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(type));
    if (currentFragment != null) {
      transaction.hide(currentFragment);
    }
    // A new fragment is added and hidden in the same transaction, then shown below. A fragment
    // that already exists under the tag is only shown.
    if (fragment == null) {
      switch (type) {
        case PageType.PERSON:
          if (UserConfig.isOnlyOrder()) {
            dhPersonFragment = new DhPersonFragment();
            fragment = dhPersonFragment;
          } else {
            personFragment = new PersonFragment();
            fragment = personFragment;
          }
          break;

        case PageType.HOME:
          fragment = homeFragment = StandardHomeFragment.newInstance();
          break;

        case PageType.ORDER:
          if (!UserConfig.isVoucherFlow() && UserConfig.isChainShop()) {
            fragment = dOrderFragment = new DOrderFragment();
            // Both order fragments receive "from" = "home" as an argument.
            Bundle bundle = new Bundle();
            bundle.putString("from", "home");
            fragment.setArguments(bundle);
          } else {
            fragment = vOrderFragment = new VOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "home");
            fragment.setArguments(bundle);
          }
          break;

        case PageType.DATA:
          fragment = dataFragment = StandardDataFragment.newInstance();
          break;
      }
      if (fragment != null) {
        transaction.add(R.id.flayout_container, fragment, String.valueOf(type));
        transaction.hide(fragment);
      }
    }
    transaction.show(fragment);
    // Returning here drops the transaction uncommitted and leaves currentType, currentFragment and
    // the checked radio unchanged, so a later call for the same type still goes through.
    if (stateSaved) {
      return;
    }
    // HOME and DATA use the translucent status bar; ORDER and PERSON switch to the light status
    // bar.
    if (type == PageType.HOME || type == PageType.DATA) {
      StatusBarUtils.setTranslucentStatusBar(this);
    } else {
      StatusBarUtils.setLightStatusBar(this);
    }
    // currentType must be set before check, which re-enters showFragment through the tab listener.
    // commitNow applies the change synchronously, before the window insets are requested again for
    // the container.
    currentType = type;
    currentFragment = fragment;
    typeGroup.check(getRadioIdForFragment(fragment));
    transaction.commitNow();
    ViewCompat.requestApplyInsets(findViewById(R.id.flayout_container));
  }

}
