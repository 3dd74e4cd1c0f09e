/*
 * Builds the order-entry screen: three tab pages (recent orders, all categories, templates) in a
 * ViewPager kept in step with a tab bar, a cart-count badge read from the shared BillCartManager
 * singleton, and an animation that flies a goods image into the cart icon. onCreateView builds the
 * views and overlay, registers as a cart listener and starts the presenter, which then calls back
 * through the view methods such as showContent, showCategory, showDictionaries, showDetails and
 * showDialog. Sticky EventBus events add goods to the cart or report it cleared, and each one
 * refreshes the pages. Reload requests made while the fragment is hidden wait in pendingRefresh
 * until it is shown again.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow;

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
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.event.CartClearEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.bill.GoodsTextWatcher;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.ShopSupplyActivity;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.root.IRefreshEnable;
import com.pelvatix.supplychain.mendianbao.standardmain.order.BaseOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.OrderFragmentAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.ICartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.all.DAllFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart.BillCartActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.recent.DRecentFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template.DTemplateFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.voicebill.VoiceBillActivity;
import com.pelvatix.supplychain.mendianbao.widget.ordercheck.OrderCheckDialog;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the click handler for its own buttons, and as a listener on the
 * shared cart so the badge follows cart changes made anywhere.
 */
public class DOrderFragment extends BaseLoadFragment implements DOrderContract.IDOrderView, View.OnClickListener, ICartManager.OnChangeListener
{

    protected static final String TAG = "DOrderFragment";

    /**
     * Built on the first showDictionaries call and kept; later calls reuse this window with the
     * list it was built from.
     */
    protected SingleSelectWindow<QueryDictionaryRes.Dictionary> dictionaryWindow;

    private DOrderContract.IDOrderPresenter presenter;

    private OrderFragmentAdapter pagerAdapter;

    private CommonTabLayout tabLayout;

    private ViewPager viewPager;

    private TextView cartCountText;

    private TextView categoryTypeText;

    private FrameLayout overlayLayout;

    /**
     * Set to true by showContent and not reset anywhere in this class; read through isLoaded.
     */
    private boolean loaded;

    /**
     * Number of fly-to-cart animations in flight: raised in onAnimationStart and lowered in
     * onAnimationEnd, so the overlay is cleared only after the last one ends.
     */
    private int animatingCount = 0;

    /**
     * True from the moment the last running animation ends until the handler has cleared the
     * overlay; flyToCart checks it to decide whether to clear the overlay itself first.
     */
    private boolean animationIdle = false;

    /**
     * Message 0 is sent when the animation count reaches zero; handling it here rather than inside
     * onAnimationEnd removes the finished image views after the animation callback has returned.
     */
    @SuppressLint( "HandlerLeak" )
    private Handler animationHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                overlayLayout.removeAllViews();
                animationIdle = false;
            }
        }
    };

    /**
     * Marks every page editable again and refreshes the badge; called after a started activity
     * returns and on AddGoodsEvent and CartClearEvent, whereas showContent sets the active pages
     * to not editable.
     */
    private void refreshAllFragments()
    {
        if (pagerAdapter != null)
        {
            for (int i = 0; i < pagerAdapter.getCount(); i++)
            {
                ( pagerAdapter.getItem(i) ).setEditable(true);
            }
        }
        updateCartCount();
    }

    private void updateCartCount()
    {
        if (cartCountText != null)
        {
            // The count comes from the singleton cart, so the badge shows items added from other
            // screens too.
            cartCountText.setText(String.valueOf(BillCartManager.INSTANCE.getCount()));
        }
    }

    /**
     * Adds the view to root as a 90dp square whose top-left corner, not its centre, is placed at
     * the given point, because the point is used as the left and top margins.
     */
    private View placeView(ViewGroup root, View view, int[] startCenter)
    {
        int sx = startCenter[0];
        int sy = startCenter[1];
        root.addView(view);
        // The margins take effect because root is the FrameLayout overlay, which positions
        // children by their margins.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams( ViewUtils.dip2px(getContext(), 90.0f), ViewUtils.dip2px(getContext(), 90.0f));
        params.leftMargin = sx;
        params.topMargin = sy;
        // Padding is in raw pixels, not dp.
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Draws a copy of the goods image on the overlay at the start point, then over 500 ms shrinks
     * it from 1.5x to nothing around a pivot near its top-left, turns it 180 degrees about its
     * centre and slides it to the cart icon.
     */
    private void animateToCart(Drawable drawable, int[] start)
    {
        Animation scaleAnimation = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.1f);
        long duration = 500;
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        placeView(overlayLayout, imageView, start);
        imageView.setAlpha(0.6f);

        int[] end = new int[2];
        findView(R.id.img_cart).getLocationInWindow(end);
        // Offsets are end minus start plus 8dp; e.g. start (400,900), cart (60,1700) and 8dp =
        // 24px give toX = -(400-60-24) = -316 and toY = -(900-1700-24) = 824, i.e. 316px left and
        // 824px down.
        int toX = -( start[0] - end[0] - ViewUtils.dip2px(getContext(), 8.0f) );
        int toY = -( start[1] - end[1] - ViewUtils.dip2px(getContext(), 8.0f) );

        Animation translateAnimation = new TranslateAnimation(0.0f, toX, 0.0f, toY);

        Animation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);

        translateAnimation.setDuration(duration);

        // Passing true makes the children share the set's interpolator; fillAfter keeps the image
        // at its final zero scale so it stays invisible until the overlay is cleared.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);

        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                animatingCount++;
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Only the end that brings the count back to zero marks the overlay idle and posts
                // the cleanup message, so overlapping flights are not cut short.
                animatingCount--;
                if (animatingCount == 0)
                {
                    animationIdle = true;
                    animationHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        imageView.startAnimation(animationSet);
    }

    /**
     * Changing the order type with a non-empty cart first asks the user, since the cart is
     * cleared; with an empty cart the new type is selected at once.
     */
    private void changeOrderType(QueryDictionaryRes.Dictionary dictionary)
    {
        if (BillCartManager.INSTANCE.getCount() > 0)
        {
            TipsDialog.newBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage("如果修改订单类型将会清空购物车的品项")
                    .setButton((dialogInterface, i) ->
                    {
                        dialogInterface.dismiss();
                        // Index 1 is the second label, "确定"; the cart is cleared before the
                        // presenter selects the new type. Any other button only closes the dialog
                        // and keeps the current type.
                        if (i == 1)
                        {
                            BillCartManager.INSTANCE.clearAll();
                            presenter.selectDictionary(dictionary);
                        }
                    }, "取消", "确定")
                    .create()
                    .show();
        } else
        {
            presenter.selectDictionary(dictionary);
        }
    }

    private void initView()
    {
        setOnClickListener(R.id.ll_search, this);
        setOnClickListener(R.id.txt_reload, this);
        setOnClickListener(R.id.txt_voice_order, this);
        setOnClickListener(R.id.ll_categoryType, this);
        categoryTypeText = (TextView) findViewById(R.id.txt_categoryType);
        findView(R.id.rl_car).setOnClickListener(this);
        tabLayout = (CommonTabLayout) findView(R.id.tl_title);
        tabLayout.setTabData(createTabEntities());
        tabLayout.setOnTabSelectListener(new TabSelectListener());
        viewPager = (ViewPager) findView(R.id.view_pager);
        // A limit of 2 keeps all three tab pages alive, so refreshAllFragments and showContent
        // reach fragments that are not on screen.
        viewPager.setOffscreenPageLimit(2);
        // Without an attached activity no adapter is made and pagerAdapter stays null, which the
        // null checks in refreshAllFragments and showContent guard against.
        if (getActivity() != null)
        {
            pagerAdapter = new OrderFragmentAdapter(getChildFragmentManager(), createFragments());
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new TabChangeListener());
        }
        // Inside a host that supports refresh the host's refresh is turned off and the back button
        // hidden; otherwise back closes the activity.
        if (getActivity() instanceof IRefreshEnable)
        {
            ( (IRefreshEnable) getActivity() ).setEnabled(false);
            setVisible(R.id.img_back, false);
        } else
        {
            setOnClickListener(R.id.img_back, (view) ->
            {
                getActivity().finish(); });
        }
        setVisible(R.id.ll_container, true);
        setVisible(R.id.txt_reload, false);
        cartCountText = (TextView) findView(R.id.tips_sum);
        updateCartCount();
        // When the cart is under order control or delivery scheduling is on, the pager opens on
        // page 2, the template page, without animation; showContent repeats this after loading.
        if (BillCartManager.INSTANCE.isControlled() || UserConfig.isDeliverySchedule())
        {
            viewPager.setCurrentItem(2, false);
        }
    }

    /**
     * A transparent full-size layer added on top of the window's decor view, so flying images draw
     * above every part of the screen, tabs and toolbar included.
     */
    private FrameLayout createOverlayLayout()
    {
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundResource(android.R.color.transparent);
        decorView.addView(frameLayout);
        return frameLayout;
    }


    /**
     * Tab titles are in the same order as the pages from createFragments; the listeners rely on
     * tab index i matching page index i. Both icon getters return 0 for every tab.
     */
    @NonNull
    private ArrayList<CustomTabEntity> createTabEntities()
    {
        ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
        arrayList.add(new CustomTabEntity()
        {
            @Override
            public String getTabTitle()
            {
                return "最近订购";
            }

            @Override
            public int getTabSelectedIcon()
            {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon()
            {
                return 0;
            }
        });

        arrayList.add(new CustomTabEntity()
        {
            @Override
            public String getTabTitle()
            {
                return "全部分类";
            }

            @Override
            public int getTabSelectedIcon()
            {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon()
            {
                return 0;
            }
        });

        arrayList.add(new CustomTabEntity()
        {
            @Override
            public String getTabTitle()
            {
                return "模板收藏";
            }

            @Override
            public int getTabSelectedIcon()
            {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon()
            {
                return 0;
            }
        });

        return arrayList;
    }


    /**
     * Page order is recent, all categories, templates; the all-categories page is kept in a field
     * so the page listener can call it when it is selected.
     */
    @NonNull
    private List<BaseOrderFragment> createFragments()
    {
        List<BaseOrderFragment> list = new ArrayList<>();
        list.add(new DRecentFragment());
        allFragment = new DAllFragment();
        list.add(allFragment);
        templateFragment = new DTemplateFragment();
        list.add(templateFragment);
        return list;
    }

    /**
     * Called by the presenter once data is loaded: the order-type selector shows only when order
     * control and associated control type are both on, and each active page is set to not
     * editable.
     */
    @Override
    public void showContent()
    {
        loaded = true;
        setVisible(R.id.ll_categoryType, BillControlManager.isOrderControlled() && UserConfig.isOpenAssociateControlType());
        setVisible(R.id.ll_container, true);
        setVisible(R.id.txt_reload, false);
        updateCartCount();
        if (pagerAdapter != null)
        {
            for (int i = 0; i < pagerAdapter.getCount(); i++)
            {
                if (pagerAdapter.getItem(i).isActive())
                {
                    pagerAdapter.getItem(i).setEditable(false);
                }
            }
        }
        if (UserConfig.isDeliverySchedule() || BillCartManager.INSTANCE.isControlled())
        {
            viewPager.setCurrentItem(2, false);
        }
    }

    /**
     * 商品飞入购物车
     * @param draw 动画图片
     * @param startCenter view的起始点
     */
    public void flyToCart(Drawable draw, int[] startCenter)
    {
        // animationIdle is true only between the end of the last flight and the handler's cleanup,
        // so in that gap the overlay is cleared here before the new flight starts; the finally
        // block then leaves the flag true.
        if (!animationIdle)
        {
            animateToCart(draw, startCenter);
        } else
        {
            try
            {
                overlayLayout.removeAllViews();
                animationIdle = false;
                animateToCart(draw, startCenter);
            } catch (Exception e)
            {
                e.printStackTrace();
            } finally
            {
                animationIdle = true;
            }
        }
    }

    /**
     * UPDATE changes do not change the item count, so only the other change types recount the
     * badge.
     */
    @Override
    public void onChanged(ICartManager.TYPE type)
    {
        if (type != ICartManager.TYPE.UPDATE)
        {
            updateCartCount();
        }
    }


    /**
     * Keeps the tab bar in step with swipes; selecting page 1, all categories, also asks that page
     * to check the cart and load.
     */
    private class TabChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            tabLayout.setCurrentTab(position);
            if (position == 1 && allFragment != null)
            {
                allFragment.checkCartAndLoad();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    }


    /**
     * A tab tap moves the pager; the page listener then sets the tab bar to the same position.
     */
    private class TabSelectListener implements OnTabSelectListener
    {
        @Override
        public void onTabSelect(int position)
        {
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position)
        {

        }
    }

    /**
     * Shows the current order type in the selector text next to the drop-down.
     */
    @Override
    public void showCategory(String category)
    {
        categoryTypeText.setText(category);
    }

    /**
     * Shows the returned details in a dialog that cannot be cancelled; tapping any item closes it
     * and opens the shop supply screen.
     */
    @Override
    public void showDetails(List<HasDetailsResp> details)
    {
        OrderCheckDialog dialog = new OrderCheckDialog(getActivity(), details);
        dialog.setOnItemClickListener((item) ->
        {
            dialog.dismiss();
            startActivity(new Intent(getContext(), ShopSupplyActivity.class));
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showDictionaries(List<QueryDictionaryRes.Dictionary> list)
    {
        if (dictionaryWindow == null)
        {
            dictionaryWindow = new SingleSelectWindow<>(getActivity(), list, QueryDictionaryRes.Dictionary::getItemValue);
            // A pick marks the item selected in the window and then goes through changeOrderType,
            // which may ask before clearing the cart.
            dictionaryWindow.setOnSingleSelectListener((dictionary) ->
            {
                dictionaryWindow.setSelected(dictionary);
                changeOrderType(dictionary);
            });
        }
        dictionaryWindow.showAsDropDownFix(categoryTypeText, Gravity.END);
    }


    /**
     * The base error dialog is skipped while hidden, but a SERIOUS error still swaps the content
     * for the reload button, so a hidden fragment shows reload once visible.
     */
    @Override
    public void showDialog(UseCaseException e)
    {
        if (!isHidden())
        {
            super.showDialog(e);
        }
        if (e.getLevel() == UseCaseException.Level.SERIOUS)
        {
            setVisible(R.id.ll_container, false);
            setVisible(R.id.txt_reload, true);
        }
    }


    /**
     * Pages are refreshed for every returning activity, whatever the request or result code; both
     * the cart and voice screens are started with request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        refreshAllFragments();
    }


    /**
     * Each click is logged with the view's content description and the keyboard is hidden before
     * the view id is matched.
     */
    @Override
    public void onClick(View v)
    {
        ElkLog.log(new OperationLog(TAG, "Click：" + v.getContentDescription()));
        ViewUtils.hideSoftInput(v);
        // Search does nothing unless UserConfig.isRight() holds; under delivery scheduling or bill
        // control for the cart's category it only shows a warning to order from templates.
        if (v.getId() == R.id.ll_search && UserConfig.isRight())
        {
            if (UserConfig.isDeliverySchedule() || BillControlManager.needsBillControl(BillCartManager.INSTANCE.getCategoryValue()))
            {
                ToastUtils.showWarning(MDBApplication.getAppContext(), "您已开启配送班表/订货控制，请使用模板订货");
            } else
            {
                ARouter.getInstance()
                        .build("/goods/D/search")
                        .withString("TYPE", "detail")
                        .navigation();
            }
        } else if (v.getId() == R.id.rl_car)
        {
            // An empty cart, or a count of zero or below, shows an error and does not open the
            // cart screen.
            if (BillCartManager.INSTANCE.getCount() <= 0)
            {
                ToastUtils.showError(MDBApplication.getAppContext(), "购物车为空");
                return;
            }
            startActivityForResult(new Intent(getContext(), BillCartActivity.class), 1);
        } else if (v.getId() == R.id.txt_reload)
        {
            // The reload button is shown after a SERIOUS error and asks the presenter to load the
            // cart again.
            presenter.reloadCart();
        } else if (v.getId() == R.id.txt_voice_order)
        {
            // Voice ordering is blocked under the same two conditions as search; here the refusal
            // goes through showDialog instead of a toast.
            if (!(UserConfig.isDeliverySchedule() || BillControlManager.needsBillControl(BillCartManager.INSTANCE.getCategoryValue())))
            {
                startActivityForResult(new Intent(getContext(), VoiceBillActivity.class), 1);
            } else
            {
                showDialog(UseCaseException.newBuilder()
                        .setCode("提示")
                        .setMsg("您已启用配送班表/订货控制，无法通过语音订货")
                        .create());
            }
        } else if (v.getId() == R.id.ll_categoryType)
        {
            // Passing true to loadDictionaries leads to showDictionaries, which opens the
            // order-type drop-down.
            presenter.loadDictionaries(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The presenter exists before onCreateView, which needs it to start loading.
        presenter = DOrderPresenter.create(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // rootView must be inflated before initView looks up views; the cart listener is
        // registered before the presenter starts.
        rootView = inflater.inflate(R.layout.fragment_standard_order, container, false);
        initView();
        overlayLayout = createOverlayLayout();
        BillCartManager.INSTANCE.addOnChangeListener(this);
        presenter.start();
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Removes the listener added in onCreateView so the singleton cart does not call back into
        // a destroyed view.
        BillCartManager.INSTANCE.removeOnChangeListener(this);
        super.onDestroyView();
    }

    @Subscribe( sticky = true, threadMode = ThreadMode.MAIN )
    public void onEvent(AddGoodsEvent event)
    {
        // Sticky delivery lets an event posted while this fragment is unregistered arrive when
        // onStart registers it; removing it at once means it is handled only once.
        EventBus.getDefault().removeStickyEvent(event);
        // When the event carries no goods nothing is added and the pages are not refreshed.
        if (!CommonUitls.isEmpty(event.getGoodsList()))
        {
            for (Goods goods : event.getGoodsList())
            {
                BillDetail detail = BillDetail.createBillDetail(goods);
                GoodsTextWatcher.setGoodsNum(detail, goods.getGoodsNum());
                detail.setEdit(false);
                detail.setGoodsImgPath(goods.getGoodsImgPath());
                // Without delivery scheduling each added line's execute date is tomorrow;
                // Calendar.add rolls over month and year ends.
                if (!UserConfig.isDeliverySchedule())
                {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, 1);
                    detail.setBillExecuteDate(CalendarUtils.formatDate(calendar.getTime()));
                }
                BillCartManager.INSTANCE.add(detail);
            }
            refreshAllFragments();
        }
    }


    @Subscribe( sticky = true, threadMode = ThreadMode.MAIN )
    public void onEvent(CartClearEvent event)
    {
        // Clearing is done elsewhere; this only drops the sticky event and marks the pages
        // editable with a fresh badge.
        EventBus.getDefault().removeStickyEvent(event);
        refreshAllFragments();
    }


    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the host's refresh is turned off once more.
        if (!hidden && getActivity() instanceof IRefreshEnable)
        {
            ( (IRefreshEnable) getActivity() ).setEnabled(false);
        }
        // Runs the reload that requestRefresh put off while the fragment was hidden, and clears
        // the flag first so it runs only once.
        if (pendingRefresh && !isHidden())
        {
            pendingRefresh = false;
            presenter.reloadCart();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // EventBus throws if one subscriber registers twice, hence the check; registration is tied
        // to onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * True once the presenter has called showContent for the first time.
     */
    public boolean isLoaded()
    {
        return loaded;
    }


    private DTemplateFragment templateFragment;

    private DAllFragment allFragment;

    /**
     * Set by requestRefresh while hidden and used by onHiddenChanged when the fragment is shown.
     */
    private boolean pendingRefresh;

    /**
     * Index 0 is recent, 1 all categories and 2 templates; it reads the pager, which only exists
     * after onCreateView.
     */
    public int getCurrentPageIndex()
    {
        return viewPager.getCurrentItem();
    }

    /**
     * Reloads the cart at once when visible; otherwise records the request so onHiddenChanged runs
     * it when the fragment is next shown.
     */
    public void requestRefresh()
    {
        if (!isHidden())
        {
            presenter.reloadCart();
        } else
        {
            pendingRefresh = true;
        }
    }
}
