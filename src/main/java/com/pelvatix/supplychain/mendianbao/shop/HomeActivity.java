/*
 * The home screen of a shop account: it shows the store name and logo, the current weather, a
 * strip of time-of-day scene tabs with one ContentFragment per scene, and a series of first-run
 * dialogs. onCreate builds the views and then registers a HomePresenter. onResume starts the
 * presenter, after a developer-option check on newer devices. The presenter then calls back into
 * showScenes, showSceneInfo, showWeather and showUserInfo. showUserInfo requests runtime
 * permissions, and once location is granted the presenter is told and the startup dialogs are
 * checked once. The fields currentScene, fragments and sceneTabAdapter are filled by showScenes
 * and read again by tab selection.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.mendianbao.DefaultRationale;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.base.widget.PermissionSetting;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHomeSum;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshUser;
import com.pelvatix.supplychain.mendianbao.dialog.PrivacyDialog;
import com.pelvatix.supplychain.mendianbao.dialog.WXQrcodeDialog;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.standardmain.StandardMainActivity;
import com.pelvatix.supplychain.mendianbao.widget.RlInventoryDialog;
import com.pelvatix.supplychain.mendianbao.widget.SceneTabStrip;
import com.pelvatix.supplychain.mendianbao.widget.SceneView;
import com.pelvatix.supplychain.mendianbao.widget.TeachDialog;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/HomeActivity")
@PageName(value = "首页")
public class HomeActivity extends BaseLoadActivity implements HomeContract.IHomeView, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tracks the app bar's last known state, so the toolbar's visibility and alpha are changed
     * only when the state changes and not on every offset callback.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERNEDIATE
    }

    private Toolbar toolbar;
    private SwipeRefreshLayout refreshLayout;
    private TextView storeNameView;
    private TextView sceneNameView;
    private ImageView weatherImageView;
    private TextView weatherTextView;
    private TextView weatherNumView;
    private SceneTabStrip sceneTabStrip;
    private TextView reloadTextView;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its starting value
     * of 0 means the first press always shows the toast.
     */
    private long lastBackPressTime = 0;
    private SceneTabAdapter sceneTabAdapter;

    /**
     * Set by selectCurrentScene and by tab selection. showSceneInfo reads its times from this
     * field rather than from its own argument.
     */
    private SceneModel currentScene;
    /**
     * Matches the adapter's scenes by index, so switchFragment(position) shows the fragment for
     * the tab at that position.
     */
    private List<Fragment> fragments;
    private HomeContract.IHomePresenter presenter;

    /**
     * Null until the first offset callback, so a first callback at offset 0 still counts as a
     * change and hides the toolbar.
     */
    private CollapsingToolbarLayoutState collapsingState;

    /**
     * Makes checkStartupDialogs act once per activity instance. This matters because showUserInfo,
     * and so a location grant, can happen many times.
     */
    private boolean startupChecked = false;

    /**
     * Requested together. Only the location permission being among those granted moves startup
     * forward.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Tapping the store name or the logo opens the person page through ARouter. The reload link
     * refreshes the user with the loading indicator and hides itself; showDialog shows it again on
     * a non-logout error.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.store_name || v.getId() == R.id.icon_shop) {
            ARouter.getInstance().build("/main/person").navigation();
        }else if (v.getId()==R.id.txt_reload){
            presenter.refreshUser(true);
            reloadTextView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home);
        // On KitKat only, the status bar is made translucent. From KitKat on, the layout is drawn
        // under the status bar. From Lollipop on, the translucent flag is cleared again and a
        // transparent status bar color is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initToolbar();
        initView();

        // Created after the views exist, because the presenter's callbacks write to them. start()
        // is not called here but from onResume.
        presenter = HomePresenter.newInstance(HomeRepository.getInstance());
        presenter.register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshHomeSum data) {
        // The sticky event is only removed, so it is not delivered again when the activity
        // re-registers in the next onStart.
        EventBus.getDefault().removeStickyEvent(data);
    }


    @Subscribe(sticky = true)
    public void onEvent(RefreshUser data) {
        // Removed first so that a later onStart does not replay it. The user info is then redrawn
        // without the RIS reload, and the scenes are reloaded with the loading indicator.
        EventBus.getDefault().removeStickyEvent(data);
        showUserInfo(false);
        presenter.loadScenes(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent finishes the activity. The "logout" and "jump" extras are checked one
        // after the other, so both can take effect from one intent.
        if (intent == null) {
            finish();
            return;
        }
        if (intent.getBooleanExtra("logout", false)) {
            MDBApp.logout();
        }
        if (intent.getBooleanExtra("jump", false)) {
            startActivity(new Intent(this, PurchaseListActivity.class));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MoveViewJob.getInstance(null, 0f, 0f, null, null);
    }

    @Override
    public void onRefresh() {
        presenter.refreshUser(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the presenter's start() is called again each time. On API 17
        // and up it is called only after the always-finish-activities check allows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            checkAlwaysFinishActivities();
        } else {
            presenter.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop. Sticky events posted while the activity is
        // stopped arrive on the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    private void initToolbar() {
        toolbar = findView(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar starts fully transparent, and the offset listener below fades it in as the
        // app bar collapses.
        toolbar.setAlpha(0);

        AppBarLayout appBarLayout = findView(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll fraction, from 0 when expanded to 1 when collapsed. For example, an
                // offset of -150 with a scroll range of 300 gives 15000 / 30000f = 0.5.
                float alpha = Math.abs(verticalOffset) * 100 / (appBarLayout.getTotalScrollRange() * 100f);
                // The offset is 0 when the bar is fully expanded and negative while scrolling.
                // Pull-to-refresh is therefore allowed only when the bar is fully expanded, so the
                // pull gesture does not compete with collapsing.
                refreshLayout.setEnabled(verticalOffset >= 0);
                toolbar.setAlpha(alpha);
                // Fully expanded hides the toolbar, fully collapsed forces alpha to 1, and
                // anything in between makes the toolbar visible again. Each action runs only on
                // entering its state.
                if (verticalOffset == 0) {
                    if (collapsingState != CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = CollapsingToolbarLayoutState.EXPANDED;
                        toolbar.setVisibility(View.GONE);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsingState != CollapsingToolbarLayoutState.COLLAPSED) {
                        toolbar.setAlpha(1f);
                        collapsingState = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else if (collapsingState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (toolbar.getVisibility() != View.VISIBLE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    collapsingState = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
        });
    }

    private void initView() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.base_holo_blue);
        refreshLayout.setOnRefreshListener(this);
        storeNameView = findView(R.id.store_name);
        storeNameView.setOnClickListener(this);
        // The shop icon shares onClick with the store name, and both open the person page.
        findView(R.id.icon_shop).setOnClickListener(this);

        sceneNameView = findView(R.id.scene_name);
        weatherImageView = findView(R.id.weather_img);
        weatherTextView = findView(R.id.weather_txt);
        weatherNumView = findView(R.id.weather_num);
        reloadTextView = findView(R.id.txt_reload);
        reloadTextView.setOnClickListener(this);

        sceneTabStrip = findView(R.id.tab_strip);
        sceneTabStrip.setOnTabSelectedListener(new SceneOnTabSelectedListener());
    }

    /**
     * Picks the scene that matches the current clock time, tells the presenter, then highlights
     * the tab and shows its fragment. It needs sceneTabAdapter to be set and to hold at least one
     * scene, because index 0 is fetched when no scene matches.
     */
    public void selectCurrentScene() {
        int index = sceneTabAdapter.currentSceneIndex();
        currentScene = sceneTabAdapter.getItem(index);

        presenter.selectScene(currentScene);

        sceneTabStrip.setCurrentItem(index);
        switchFragment(index);

    }

    private void switchFragment(int index) {
        // Does nothing when fragments is null or empty, which is the case after clearScenes.
        if (CommonUitls.isEmpty(fragments)) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.home_content, fragments.get(index));
        // The state-loss variant lets the swap happen even when it runs after the activity state
        // has been saved, such as from a late presenter callback, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Toggles the selected look of SceneView tabs, then does the same steps as selectCurrentScene
     * for the tapped position.
     */
    private class SceneOnTabSelectedListener implements SceneTabStrip.OnTabSelectedListener {

        @Override
        public void onTabSelected(View view, int position) {
            if (view == null) return;
            if (view instanceof SceneView) {
                ((SceneView) view).setSelected(true);
            }

            currentScene = sceneTabAdapter.getItem(position);
            presenter.selectScene(currentScene);

            sceneTabStrip.setCurrentItem(position);
            switchFragment(position);
        }

        @Override
        public void onTabUnselected(View view, int position) {
            if (view == null) return;
            if (view instanceof SceneView) {
                ((SceneView) view).setSelected(false);
            }
        }
    }

    /**
     * getView builds a fresh SceneView each time without reusing convertView. Each tab is one
     * fifth of the screen width, so five tabs fill the strip.
     */
    private static class SceneTabAdapter extends BaseAdapter {
        private List<SceneModel> scenes;
        private Context context;

        public SceneTabAdapter(Context context, List<SceneModel> scenes) {
            this.context = context;
            this.scenes = scenes;
        }

        @Override
        public int getCount() {
            // A null scene list counts as empty.
            return scenes == null ? 0 : scenes.size();
        }

        @Override
        public SceneModel getItem(int position) {
            return scenes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SceneView sceneView = new SceneView(context);
            sceneView.setSceneModel(getItem(position));
            ViewGroup.LayoutParams params = sceneView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.width = ViewUtils.getScreenWidth(context) / 5;
            sceneView.setLayoutParams(params);
            return sceneView;
        }

        /**
         * Clock times are compared as HHmm integers, so 14:30 becomes 1430. A scene whose end is
         * before its start crosses midnight, and its end gets 2400 added: a scene from 2200 to
         * 0200 becomes 2200 to 2600, so 2330 matches it. When several scenes match, the last one
         * wins; when none match, 0 is returned.
         */
        public int currentSceneIndex() {
            int max = 0;
            int time = Integer.valueOf(CalendarUtils.formatTime(new Date(), "HHmm"));
            for (int i = 0; i < getCount(); i++) {
                SceneModel sceneModel = getItem(i);
                int endDate = sceneModel.getEndDate();
                // 跨过零点的场景
                if (endDate < sceneModel.getStartDate()) {
                    endDate += 2400;
                }
                if (time < endDate && time >= sceneModel.getStartDate()) {
                    max = i;
                }
            }
            return max;
        }
    }

    /**
     * Empties the fragment list so switchFragment becomes a no-op, detaches the adapter, and
     * removes the fragment being shown, if any.
     */
    @Override
    public void clearScenes() {
        if (this.fragments != null) {
            this.fragments.clear();
        }

        sceneTabStrip.setAdapter(null);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_content);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void navigateToStandardMain() {
        startActivity(new Intent(this, StandardMainActivity.class));
        // Finishing the activity keeps the back button from returning to this screen.
        finish();
    }

    @Override
    public void showScenes(List<SceneModel> scenes) {
        // Shows the content area again, because showDialog hides it on errors.
        setVisible(R.id.home_content, true);
        sceneTabAdapter = new SceneTabAdapter(this, scenes);
        sceneTabStrip.setAdapter(sceneTabAdapter);

        fragments = new ArrayList<>();
        // Builds one ContentFragment per scene, in the same order as the adapter, each carrying
        // its scene under "SCENE_MODEL_DATA". The list must not be null.
        for (int i = 0; i < scenes.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("SCENE_MODEL_DATA", scenes.get(i));
            fragments.add(ContentFragment.newInstance(bundle));
        }
        selectCurrentScene();
    }

    @Override
    public void showSceneInfo(SceneModel sceneModel) {
        sceneNameView.setText(sceneModel.getSceneName());
        TextView time = findView(R.id.time);
        TextView timeName = findView(R.id.time_name);
        // Pads the times to four digits and puts a colon after the hours. For example, 930 becomes
        // "0930" and then "09:30", so 930 and 1400 display as "09:30-14:00".
        String startTime = String.format("%04d", currentScene.getStartDate());
        String endTime = String.format("%04d", currentScene.getEndDate());
        time.setText(new StringBuilder(startTime).insert(2, ":").toString() + "-" + new StringBuilder
                (endTime).insert(2, ":").toString());
        timeName.setText("【" + currentScene.getSceneName() + "】");

    }

    @Override
    public void showWeather(XinZhiResult.Weather weather) {
        weatherTextView.setText(weather.getText());
        weatherNumView.setText(weather.getTemperature() + "℃");
        weatherImageView.setImageResource(presenter.weatherIcon(weather));
    }

    @Override
    public void showUserInfo(boolean reload) {
        // The RIS data is loaded only on an explicit reload for a RIS account, and skipped while
        // no presenter exists yet.
        if (presenter != null && reload && UserConfig.isRisAccount()) {
            presenter.loadRisData();
        }
        reloadTextView.setVisibility(View.GONE);
        storeNameView.setText(UserConfig.getOrgName());
        ImageView logoImg = findView(R.id.icon_shop);
        UserBean userBean = UserConfig.getUser();
        RequestCreator req;
        // With a brand logo path, the image is loaded from IMAGEHOST plus that path and falls back
        // to temp_icon on error. Without one, temp_icon is shown directly.
        if (userBean != null && !TextUtils.isEmpty(userBean.getBrandLogoImg())) {
            req = Picasso.with(this).load(HttpConfig.IMAGEHOST + userBean.getBrandLogoImg()).error(R.drawable.temp_icon);
        } else {
            req = Picasso.with(this).load(R.drawable.temp_icon);
        }
        req.into(logoImg);

        // Runs on every call, so permissions are requested again each time the user info is
        // redrawn.
        requestPermissions();
    }

    private boolean needsPrivacy() {
        // The flags below are kept in GlobalPreference and default to false, so each prompt is due
        // until its flag is stored.
        return !GlobalPreference.getParam("init_privacy", false);
    }

    /**
     * Due only for shop-only accounts, and only while neither inventory flag is set and the dialog
     * has not already been shown today. The date is stored as yyyyMMdd.
     */
    private boolean needsRlInventory() {
        boolean showDialog = true;
        boolean onlyShop = UserConfig.isOnlyShop();
        String date = CalendarUtils.format(new Date(), "yyyyMMdd");
        if (!onlyShop
                || GlobalPreference.getParam("init_rl_inventory", false)
                || GlobalPreference.getParam("init_rl_inventory_success", false)
                || android.text.TextUtils.equals(GlobalPreference.getParam("init_rl_inventory_date", ""), date)) {
            showDialog = false;
        }
        return showDialog;
    }

    private boolean needsGuide() {
        return !GlobalPreference.getParam("init_guid", false);
    }

    private boolean needsWxQrcode() {
        // Skipped for distribution accounts. The flag key includes the org ID, so each org is
        // tracked on its own.
        return !UserConfig.isDistribution() && !GlobalPreference.getParam("init_wx_qrcode_" + UserConfig.getOrgID(), false);
    }

    @Override
    public void showWxQrcode(String url) {
        WXQrcodeDialog.newBuilder(this).ticket(url).create().show();
    }

    private void requestPermissions() {

        // If any permission is denied for good, a settings prompt is shown. Otherwise the request
        // is asked again, and this repeats until the permissions are granted or denied for good.
        AndPermission.with(this)
                .runtime()
                .permission(requiredPermissions)
                .rationale(new DefaultRationale())
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        new PermissionSetting(this).showSetting(permissions);
                    } else {
                        requestPermissions();
                    }
                })
                .onGranted(permissions -> {
                    // Progress depends on location being among the granted permissions. Grants of
                    // storage or phone state alone do nothing here.
                    if(permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)){
                        presenter.onLocationGranted();
                        checkStartupDialogs();
                    }
                })
                .start();
    }

    private void showPrivacyDialog() {
        // Cancel closes the screen. Verify stores the flag, so needsPrivacy is false from then on.
        // Later steps in the startup chain wait for a later activity instance, because
        // startupChecked is already set.
        new PrivacyDialog(this).setOnClickListener(new PrivacyDialog.OnClickListener() {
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

    /**
     * Shown one second later. The flag is stored only if the activity is still active when the
     * delay ends, so the guide stays due if the user leaves first.
     */
    private void showTeachDialog() {
        if (!GlobalPreference.getParam("init_guid", false)) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isActive()) {
                        GlobalPreference.putParam("init_guid", true);
                        new TeachDialog(HomeActivity.this).show();
                    }
                }
            }, 1000);
        }

    }

    /**
     * Checks the same stored flags as needsRlInventory, apart from the shop-only test. Storing
     * today's date when the dialog is shown limits it to once per day.
     */
    private void showRlInventoryDialog() {
        final String date = CalendarUtils.format(new Date(), "yyyyMMdd");
        if (GlobalPreference.getParam("init_rl_inventory", false)
                || GlobalPreference.getParam("init_rl_inventory_success", false)
                || android.text.TextUtils.equals(GlobalPreference.getParam("init_rl_inventory_date", ""), date)) {
            return;
        }
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    GlobalPreference.putParam("init_rl_inventory_date", date);
                    new RlInventoryDialog(HomeActivity.this).show();
                }
            }
        }, 1000);

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe-refresh spinner when the load came from a pull.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds of the toast exits. For example, presses at 0 ms and
        // 1500 ms finish the activity, while a press at 2500 ms shows the toast again and resets
        // the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            ToastUtils.showToast(this, "再按一次退出应用程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void checkAlwaysFinishActivities() {
        // When the developer option that destroys activities on leave is on, a warning is shown.
        // pos 1, the second label passed ("设置"), opens the development settings without starting
        // the presenter. The other button starts the presenter.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1) {
            TipsDialog.newBuilder(this).setTitle("警告").setMessage(getString(R.string.warn_home))
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int pos) {
                            dialog.dismiss();
                            if (pos == 1) {
                                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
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

    /**
     * Shows at most one prompt per instance, in priority order: privacy, then guide, then
     * inventory, then the WeChat QR code.
     */
    public void checkStartupDialogs() {
        if(startupChecked) return;
        if (needsPrivacy()) {
            showPrivacyDialog();
        } else if (needsGuide()) {
            showTeachDialog();
        } else if (needsRlInventory()) {
            showRlInventoryDialog();
        } else if (needsWxQrcode()) {
            presenter.requestWxQrcode();
        }
        startupChecked = true;
    }

    @Override
    public void showDialog(UseCaseException e) {
        // Code "990001" gets a dialog that cannot be cancelled and whose button logs the user out.
        // Any other error hides the content, shows the reload link, and hands off to the base
        // dialog.
        if ("990001".equals(e.getCode())) {
            TipsDialog.newBuilder(this).setMessage(e.getMsg()).setCancelable(false)
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int pos) {
                            dialog.dismiss();
                            MDBApp.logout();
                        }
                    }, "确定").create().show();
        }else {
            setVisible(R.id.home_content, false);
            reloadTextView.setVisibility(View.VISIBLE);
            super.showDialog(e);
        }

    }
}
