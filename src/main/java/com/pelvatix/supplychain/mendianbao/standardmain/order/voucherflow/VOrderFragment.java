/*
 * Drives a purchase-ordering screen built from a three-page ViewPager (recent, all categories,
 * templates) kept in step with a tab strip. A header shows the supplier, category and cart count,
 * and a fly-to-cart animation is drawn on an overlay attached to the activity's decor view. The
 * fragment is the view for a presenter created in onCreate: clicks and selections go to the
 * presenter, which calls back into the show methods. Cart state lives in the PurchaseCartManager
 * singleton, which the fragment listens to between onCreateView and onDestroyView. Sticky EventBus
 * events, received between onStart and onStop, deliver goods to add and cart-clear notices.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.event.CartClearEvent;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.InspectionListActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.update.AddPurchaseDetail;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.root.IRefreshEnable;
import com.pelvatix.supplychain.mendianbao.standardmain.order.BaseOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.FastOrderEditActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.OrderFragmentAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.ICartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all.VAllFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart.PurchaseCartActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.recent.VRecentFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template.VTemplateFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.voicebill.VoicePurchaseActivity;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.widget.ordercheck.OrderCheckDialog;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the click handler for the header controls and the cart change
 * listener, all on this one instance.
 */
public class VOrderFragment extends BaseLoadFragment implements VOrderContract.IOrderView, View.OnClickListener, ICartManager.OnChangeListener {

    /**
     * Used as the tag of the operation log written on every click.
     */
    protected static final String TAG = "VOrderFragment";

    /**
     * Both popup windows are rebuilt on each load, so these fields only hold the most recently
     * shown window.
     */
    protected SingleSelectWindow<PurchaseCategoryType> categoryWindow;
    protected SingleSelectWindow<ShopSupply> supplierWindow;
    private TextView supplierNameText;
    private ViewPager viewPager;
    private CommonTabLayout tabLayout;

    private OrderFragmentAdapter pagerAdapter;
    private VOrderContract.IOrderPresenter presenter;
    /**
     * Kept apart from the adapter's list so onPageSelected can refresh it when page 1 is chosen;
     * assigned in createFragments.
     */
    private VAllFragment allFragment;
    /**
     * A transparent full-size FrameLayout added to the decor view, so flying images draw above the
     * fragment's own layout.
     */
    private FrameLayout animLayer;

    /**
     * True from the moment the last pending animation ends until animHandler has cleared the
     * overlay.
     */
    private boolean animating = false;
    /**
     * Counts animation sets that have started but not ended. Two quick taps go 1, 2, then 1 and 0
     * as they end, and only reaching 0 schedules the clear.
     */
    private int pendingAnims = 0;

    private TextView categoryText;
    private TextView cartCountText;

    /**
     * Set by refreshAndLoad while hidden and consumed in onHiddenChanged once the fragment is
     * shown again.
     */
    private boolean needsRefresh;

    // Clears the overlay once all running fly animations have finished
    @SuppressLint("HandlerLeak")
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only one sent, from startFlyAnimation.
            if (msg.what == 0) {
                animLayer.removeAllViews();
                animating = false;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and bound here, before onCreateView calls start, so its
        // callbacks always have a view to reach.
        presenter = VOrderPresenter.newInstance();
        presenter.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is the inherited field that findView and setVisible read, so it must be set
        // before initView runs.
        rootView = inflater.inflate(R.layout.fragment_standard_v_order, container, false);
        initView();
        animLayer = createOverlayLayer();
        // Started only after initView, because presenter callbacks such as showSupply write into
        // the text views found there.
        presenter.start();
        // Paired with the removal in onDestroyView so the badge listener never outlives the view
        // it updates.
        PurchaseCartManager.INSTANCE.addOnChangeListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PurchaseCartManager.INSTANCE.removeOnChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the cart screen and voice purchase are started with request code 1. Neither the
        // request code nor the result code is checked, so any return re-enables the pages.
        super.onActivityResult(requestCode, resultCode, data);
        refreshAfterCartChange();
    }

    public int getCurrentPageIndex() {
        // Index 0 is recent, 1 is all categories and 2 is templates, following the order in
        // createFragments.
        return viewPager.getCurrentItem();
    }

    /**
     * Re-enables editing on every page, which showContent may have locked. Zero-quantity items
     * are pruned only outside the fast edit screen, where the cart is handed back to the caller
     * instead.
     */
    private void refreshAfterCartChange() {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                pagerAdapter.getItem(i).setEditable(true);
            }
        }

        if (!isFastOrderEdit()) {
            PurchaseCartManager.INSTANCE.removeZeroItems();
        }
    }

    private void returnCartToCaller() {
        // Posted as sticky so a subscriber that registers after this activity finishes still
        // receives the details.
        EventBus.getDefault().postSticky(new AddPurchaseDetail(PurchaseCartManager.INSTANCE.getDetails()));
        requireActivity().finish();
    }

    /**
     * Places the view as a 90dp square whose top-left corner sits at the given window location.
     * Plain margins match window coordinates because the overlay fills the decor view. The view is
     * added first and its layout params are set afterwards.
     */
    private View addAnimationView(ViewGroup container, View view, int[] location) {
        int x = location[0];
        int y = location[1];

        container.addView(view);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewUtils.dp2px(getContext(), 90), ViewUtils.dp2px(getContext(), 90));
        lp.leftMargin = x;
        lp.topMargin = y;
        // Padding is in raw pixels, not dp.
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(lp);
        return view;
    }

    private void selectSupplierWithConfirm(ShopSupply it) {
        // Compared by reference, so choosing the same supply instance does nothing, while an equal
        // but different object is treated as a change.
        if (PurchaseCartManager.INSTANCE.getSupply() == it) {
            return;
        }

        if (PurchaseCartManager.INSTANCE.getCount() > 0) {
            // Index 1 is the second button label passed to setButton. Only that button clears the
            // cart and then selects the supply, so the cart is empty before the presenter reacts.
            TipsDialog.newBuilder(getActivity()).setTitle("提示").setMessage("如果修改供应商将会清空购物车的品项").setButton((dialog, which) -> {
                dialog.dismiss();
                if (which == 1) {
                    PurchaseCartManager.INSTANCE.clearCart();
                    presenter.selectSupply(it);
                }
            }, "取消", "确定").create().show();

        } else {
            presenter.selectSupply(it);
        }
    }

    @NonNull
    private ArrayList<CustomTabEntity> createTabEntities() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "最近订购";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "全部分类";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "模板收藏";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        return tabEntities;
    }

    private void startFlyAnimation(Drawable drawable, int[] askLocation) {
        // Shrinks from 1.5x to nothing around a point 10% in from the view's top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        long duration = 500;
        scaleAnimation.setDuration(duration);
        // fillAfter keeps the final shrunken state, so the image stays invisible until the overlay
        // is cleared.
        scaleAnimation.setFillAfter(true);

        ImageView view = new ImageView(getContext());
        view.setImageDrawable(drawable);
        addAnimationView(animLayer, view, askLocation);

        view.setAlpha(0.6f);

        int[] shopCarLocation = new int[2];
        // Assumes askLocation uses the same window coordinates as getLocationInWindow.
        findView(R.id.img_cart).getLocationInWindow(shopCarLocation);
        // Offsets the image so it ends 8dp inside the cart icon's corner. At density 3, with
        // askLocation x 600 and cart x 100, dx = -(600 - 100 - 24) = -476, leaving the image's
        // left edge at 124.
        int dx = -(askLocation[0] - shopCarLocation[0] - ViewUtils.dp2px(getContext(), 8));
        int dy = -(askLocation[1] - shopCarLocation[1] - ViewUtils.dp2px(getContext(), 8));

        TranslateAnimation translateAnimation = new TranslateAnimation(0, dx, 0, dy);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        translateAnimation.setDuration(duration);
        // Passing true makes the children share the set's interpolator; each child carries its own
        // 500 ms duration.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                pendingAnims += 1;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pendingAnims -= 1;
                if (pendingAnims == 0) {
                    // Marks the overlay as being cleared; the handler resets the flag after
                    // removing the views.
                    animating = true;
                    animHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);
    }

    @NonNull
    private List<BaseOrderFragment> createFragments() {
        // The order here fixes the page indices used everywhere else. Only the all-categories page
        // is handed the presenter.
        LogUtil.log("FragmentInit", "getFragments: create fragment");
        List<BaseOrderFragment> fragments = new ArrayList<>();
        fragments.add(new VRecentFragment());
        allFragment = new VAllFragment();
        allFragment.setPresenter(presenter);
        fragments.add(allFragment);
        fragments.add(new VTemplateFragment());
        return fragments;
    }

    private void initView() {
        setVisible(R.id.ll_container, true);
        setVisible(R.id.txt_reload, false);

        setOnClickListener(R.id.txt_voice_order, this);
        setOnClickListener(R.id.ll_search, this);
        setOnClickListener(R.id.rl_car, this);
        setOnClickListener(R.id.txt_reload, this);
        supplierNameText = rootView.findViewById(R.id.txt_supplierName);
        categoryText = rootView.findViewById(R.id.txt_categoryType);
        cartCountText = (TextView) findView(R.id.tips_sum);
        // Seeds the badge before onCreateView registers the change listener, so the first value
        // does not depend on a change event.
        cartCountText.setText(String.valueOf(PurchaseCartManager.INSTANCE.getCount()));


        tabLayout = (CommonTabLayout) findView(R.id.tl_title);
        tabLayout.setTabData(createTabEntities());
        tabLayout.setOnTabSelectListener(new TabSelectListener());

        viewPager = (ViewPager) findView(R.id.view_pager);
        // With three pages, a limit of 2 keeps every page alive from any position, so adapter
        // items stay created while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        if (getActivity() != null) {
            pagerAdapter = new OrderFragmentAdapter(getChildFragmentManager(), createFragments());
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new TabChangeListener());
        }

        // Inside a host implementing IRefreshEnable, the host's refresh is turned off and the back
        // button hidden. Otherwise back returns the cart in fast edit, or simply finishes the
        // activity.
        if (getActivity() instanceof IRefreshEnable) {
            ((IRefreshEnable) getActivity()).setEnabled(false);
            setVisible(R.id.img_back, false);
        } else {
            setOnClickListener(R.id.img_back, v -> {
                if (isFastOrderEdit()) {
                    returnCartToCaller();
                } else {
                    getActivity().finish();
                }
            });
        }

        // Fast edit hides voice ordering and the title, and never wires the supplier and category
        // selectors.
        if (isFastOrderEdit()) {
            setVisible(R.id.txt_voice_order, false);
            setVisible(R.id.linear_title, false);
        } else {
            setOnClickListener(R.id.ll_suppliers, this);
            setOnClickListener(R.id.ll_categoryType, this);
            setVisible(R.id.linear_title, !UserConfig.isOpenConvenientRouter());
        }

        // Jumps to the template page without animation when the cart is a shop order and delivery
        // schedules, template-only purchasing or bill control for the cart's category applies.
        // showContent repeats this check without the bill-control clause.
        boolean usesTemplateOrder = (UserConfig.isDeliverySchedule() || UserConfig.isPurchaseTemplateOnly()) || BillControlManager.needsBillControl(PurchaseCartManager.INSTANCE.getCategoryCode());
        boolean afterAddingGoods = PurchaseCartManager.isShopOrder();
        boolean needsTemplateMode = usesTemplateOrder && afterAddingGoods;
        if (needsTemplateMode) {
            viewPager.setCurrentItem(2, false);
        }
    }

    @Override
    public boolean isFastOrderEdit() {
        return getActivity() instanceof FastOrderEditActivity;
    }

    @Override
    public void showContent() {
        setVisible(R.id.ll_container, true);
        setVisible(R.id.txt_reload, false);

        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // Only pages whose isActive returns true are locked; refreshAfterCartChange
                // unlocks every page.
                if (pagerAdapter.getItem(i).isActive()) {
                    pagerAdapter.getItem(i).setEditable(false);
                }
            }
        }

        boolean usesTemplateOrder = UserConfig.isDeliverySchedule() || UserConfig.isPurchaseTemplateOnly();
        boolean afterAddingGoods = PurchaseCartManager.isShopOrder();
        boolean needsTemplateMode = usesTemplateOrder && afterAddingGoods;
        if (needsTemplateMode) {
            viewPager.setCurrentItem(2, false);
        }
    }

    @Override
    public void showGoodsDetails(List<PurchaseDetail> goodsList) {
        // overwrite true makes each detail's quantity replace, rather than merge with, what the
        // cart holds.
        showCartDetails(goodsList, true);
    }

    public void playAddAnimation(Drawable drawable, int[] askLocation) {
        // When idle, it starts at once. During a pending clear it empties the overlay itself and
        // starts again, and the finally block leaves animating true whether or not the start
        // threw.
        if (!animating) {
            startFlyAnimation(drawable, askLocation);
        } else {
            try {
                animLayer.removeAllViews();
                animating = false;
                startFlyAnimation(drawable, askLocation);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                animating = true;
            }
        }
    }

    @Override
    public void showCategory(PurchaseCategoryType it) {
        categoryText.setText(it.getItemvalue());
    }

    @Override
    public void onChanged(ICartManager.TYPE type) {
        cartCountText.setText(String.valueOf(PurchaseCartManager.INSTANCE.getCount()));
    }

    @Override
    public void showSupply(ShopSupply shopSupply) {
        supplierNameText.setText(shopSupply.getSupplierName());
        // The category selector appears only when order control, associated control types and a
        // shop order all hold.
        setVisible(R.id.ll_categoryType, BillControlManager.isOrderControlled() && UserConfig.isOpenAssociateControlType() && PurchaseCartManager.isShopOrder());
    }

    @Override
    public void showHasDetails(List<HasDetailsResp> result) {
        // The dialog cannot be cancelled by back or an outside tap. Picking an entry dismisses it
        // and opens InspectionListActivity with that entry under the extra key "HasDetailsResp".
        OrderCheckDialog dialog = new OrderCheckDialog(getActivity(), result);
        dialog.setOnItemClickListener(data -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), InspectionListActivity.class);
            intent.putExtra("HasDetailsResp", data);
            startActivity(intent);
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showSupplies(List<ShopSupply> supplies) {
        // An empty or null list shows no popup; otherwise a new window is anchored under the
        // supplier name.
        if (CommonUitls.isEmpty(supplies)) {
            return;
        }

        supplierWindow = new SingleSelectWindow<>(getActivity(), supplies, ShopSupply::getSupplierName);
        supplierWindow.setOnSingleSelectListener(this::selectSupplierWithConfirm);
        supplierWindow.showAsDropDownFix(supplierNameText, Gravity.CENTER);
    }

    @Override
    public void showCategories(List<PurchaseCategoryType> categories) {
        // No empty check here; requireActivity throws if the fragment is detached when categories
        // arrive.
        categoryWindow = new SingleSelectWindow<>(requireActivity(), categories, PurchaseCategoryType::getItemvalue);
        categoryWindow.setOnSingleSelectListener(this::selectCategoryWithConfirm);
        categoryWindow.showAsDropDownFix(categoryText, Gravity.CENTER);
    }

    private void selectCategoryWithConfirm(PurchaseCategoryType it) {
        // Mirrors selectSupplierWithConfirm: same reference check, and only the second button
        // clears the cart before selecting.
        if (PurchaseCartManager.INSTANCE.getCategory() == it) {
            return;
        }

        if (PurchaseCartManager.INSTANCE.getCount() > 0) {
            TipsDialog.newBuilder(getActivity()).setTitle("提示").setMessage("如果修改订单类型将会清空购物车的品项").setButton((dialog, which) -> {
                dialog.dismiss();
                if (which == 1) {
                    PurchaseCartManager.INSTANCE.clearCart();
                    presenter.selectCategory(it);
                }
            }, "取消", "确定").create().show();
        } else {
            presenter.selectCategory(it);
        }
    }

    @Override
    public void showCartDetails(List<PurchaseDetail> goodsList, boolean overwrite) {
        // Empty or null input leaves the cart untouched.
        if (CommonUitls.isEmpty(goodsList)) {
            return;
        }

        for (PurchaseDetail detail : goodsList) {
            // Each detail's own goods number is passed back with the overwrite flag before the
            // detail is added to the cart.
            GoodsUtils.setPurchaseGoodsNum(detail, detail.getGoodsNum(), overwrite);
            PurchaseCartManager.INSTANCE.add(detail);
        }
    }

    @Override
    public void onClick(View v) {
        // Logs the clicked view's content description before dispatching by id.
        ElkLog.log(new OperationLog(TAG, "Click：" + v.getContentDescription()));
        ViewUtils.onViewClicked(v);
        // When isRight is false, a search tap matches no branch and does nothing.
        if (v.getId() == R.id.ll_search && UserConfig.isRight()) {
            // Checked in order: schedule or bill control first, then template-only. Either blocks
            // free search for shop orders, and search otherwise needs a supplier unless the
            // convenient router is on.
            if (PurchaseCartManager.isShopOrder() && (BillControlManager.needsBillControl(PurchaseCartManager.INSTANCE.getCategoryCode()) || UserConfig.isDeliverySchedule())) {
                ToastUtils.showToast(MDBApplication.getAppContext(), "您已开启配送班表或订货控制，请使用模板订货");
            } else if (PurchaseCartManager.isShopOrder() && UserConfig.isPurchaseTemplateOnly()) {
                ToastUtils.showToast(MDBApplication.getAppContext(), "您已开启根据采购模板分单保存，请使用模板订货");
            } else if (PurchaseCartManager.INSTANCE.getSupply() != null || UserConfig.isOpenConvenientRouter()) {
                // shopCustom is "0" for shop orders and empty otherwise.
                ARouter.getInstance().build("/goods/V/search")
                        .withString("shopCustom", PurchaseCartManager.isShopOrder() ? "0" : "")
                        .withString("TYPE", "voucher")
                        .navigation();
            } else {
                ToastUtils.showToast(getActivity(), "请选择供应商");
            }
        } else if (v.getId() == R.id.ll_suppliers) {
            presenter.loadSupplies();
        } else if (v.getId() == R.id.ll_categoryType) {
            presenter.loadCategories();
        } else if (v.getId() == R.id.rl_car) {
            Intent intent;
            // Fast edit returns the cart even when it is empty; otherwise an empty cart or a
            // missing supplier shows a toast instead of opening the cart.
            if (isFastOrderEdit()) {
                returnCartToCaller();
            } else if (PurchaseCartManager.INSTANCE.getCount() <= 0) {
                ToastUtils.showToast(MDBApplication.getAppContext(), "购物车为空");
            } else if (PurchaseCartManager.INSTANCE.getSupply() != null || UserConfig.isOpenConvenientRouter()) {
                intent = new Intent(getContext(), PurchaseCartActivity.class);
                startActivityForResult(intent, 1);
            } else {
                ToastUtils.showToast(getContext(), "请选择供应商");
            }
        } else if (v.getId() == R.id.txt_reload) {
            presenter.reloadCart();
        } else if (v.getId() == R.id.txt_voice_order) {
            Intent intent;
            // Voice ordering is refused for shop orders under delivery schedules or bill control,
            // and the refusal is shown through showDialog.
            if ((UserConfig.isDeliverySchedule() || BillControlManager.needsBillControl(PurchaseCartManager.INSTANCE.getCategoryCode())) && PurchaseCartManager.isShopOrder()) {
                showDialog(UseCaseException.newBuilder().setCode("提示").setMsg("您已启用配送班表/订货控制，无法通过语音订货").create());
            } else {
                intent = new Intent(getContext(), VoicePurchaseActivity.class);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Maps a tapped tab to the pager page; a reselected tab is ignored.
     */
    private class TabSelectListener implements OnTabSelectListener {

        @Override
        public void onTabReselect(int position) {

        }

        @Override
        public void onTabSelect(int position) {
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * Mirrors pager changes back onto the tab strip, so swiping and tapping stay in step.
     */
    private class TabChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.setCurrentTab(position);
            // Selecting the all-categories page asks it to refresh its presenter, provided
            // createFragments has run.
            if (position == 1 && allFragment != null) {
                allFragment.refreshCurrentPresenter();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private FrameLayout createOverlayLayer() {
        // The decor view is cast to ViewGroup so the overlay can sit over the whole window,
        // including the fragment.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        FrameLayout overlayLayout = new FrameLayout(getActivity());
        overlayLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(overlayLayout);
        return overlayLayout;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AddGoodsEvent event) {
        // The sticky event is removed first so it is handled once; an empty goods list is consumed
        // without reaching the presenter.
        EventBus.getDefault().removeStickyEvent(event);
        if (!CommonUitls.isEmpty(event.getGoodsList())) {
            presenter.addGoods(event.getGoodsList());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CartClearEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Clearing the cart re-enables editing and, outside fast edit, prunes zero-quantity items.
        refreshAfterCartChange();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Turns the host's refresh off again each time this fragment is shown.
        if (!hidden && getActivity() instanceof IRefreshEnable) {
            ((IRefreshEnable) getActivity()).setEnabled(false);
        }

        // Runs the reload deferred by refreshAndLoad and clears the flag so it happens once.
        if (needsRefresh && !isHidden()) {
            needsRefresh = false;
            presenter.reloadCart();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, hence the check. Sticky
        // events posted while stopped are delivered on the next start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showDialog(UseCaseException e) {
        // The dialog is shown only while the fragment is visible. A SERIOUS error swaps in the
        // reload view regardless, and tapping reload calls presenter.reloadCart().
        if (!isHidden()) {
            super.showDialog(e);
        }

        if (e.getLevel() == UseCaseException.Level.SERIOUS) {
            setVisible(R.id.ll_container, false);
            setVisible(R.id.txt_reload, true);
        }
    }

    public void refreshData() {
        // Undoes the reload view that a SERIOUS error in showDialog puts in place.
        setVisible(R.id.ll_container, true);
        setVisible(R.id.txt_reload, false);

        if (pagerAdapter == null) {
            return;
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Only pages whose isActive returns true are refreshed.
            if (pagerAdapter.getItem(i).isActive()) {
                pagerAdapter.getItem(i).refreshData();
            }
        }
    }

    public boolean canSubmit() {
        // Submission rules live in the presenter; the fragment only forwards the question.
        return presenter.canSubmit();
    }

    public void refreshAndLoad() {
        refreshData();
        // A hidden fragment defers the cart reload through needsRefresh until onHiddenChanged
        // reports it visible.
        if (!isHidden()) {
            presenter.reloadCart();
        } else {
            needsRefresh = true;
        }
    }
}
