/*
 * Runs an image-based purchase bill screen: a left list of categories or templates, a right list
 * of goods, a selected-items counter and a submit button. onCreate builds the presenter before
 * onCreateView wires the views and calls refresh, which picks how the left list is first loaded.
 * The presenter answers through showCategories or showTemplates. Tapping a left row makes it
 * answer through showGoodsList. Expanding or collapsing goods rows, in the list, the detail popup
 * or the selected-items popup, adds or removes BillDetail entries held by the presenter. The
 * counter is always re-read from that list, so the presenter's details are the single source of
 * truth for both the counter and submission.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the image-bill contract and as the click handler for the commit button.
 * selectedOrg, rootView, orderTypeText and helpers such as findView and setVisible are used here
 * but not declared in this class.
 */
public class ImgBillFragment extends BaseBillFragment implements BillContract.IImgBillView, View.OnClickListener {

    private RecyclerView groupRecyclerView;
    private RecyclerView itemRecyclerView;

    /**
     * Created in onCreate and used by every handler below, so no handler may run before onCreate.
     */
    private BillContract.IImgBillPresenter imgPresenter;

    /**
     * Shows the number of BillDetail entries the presenter holds. It starts at "0" and is
     * rewritten from getBillDetails().size() after every add, remove or refresh.
     */
    private TextView tipsSumText;

    /**
     * Stays null until the first showGoodsList call. After that the same instance is reused and
     * only its data is replaced.
     */
    private ImgBillGoodsAdapter goodsAdapter;
    private NestedScrollView scrollParent;

    // 配送中心启用配送班表时，提示仅能通过模板订货
    private void showTemplateOnlyDialog() {
        // The single button dismisses the dialog and then loads the template list, so the user
        // always ends up at the template list.
        TipsDialog.newBuilder(getActivity())
                .setMessage("配送中心启用了配送班表，您仅能通过模板订货")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int which) {
                        dialog.dismiss();
                        imgPresenter.loadTemplateList();
                    }
                }, "确定")
                .create()
                .show();
    }

    private void submitBill() {
        // With stalls enabled, an order organization must be chosen before anything is sent. The
        // dialog explains this and the method stops.
        if (UserConfig.isExistStall() && selectedOrg == null) {
            showDialog(UseCaseException.newBuilder()
                    .setCode("提示")
                    .setMsg("请选择订货组织")
                    .create());
            return;
        }

        // When the chosen org is the user's own org, the bill is submitted as is. Any other org
        // is submitted as a stall bill with that org as the allotter.
        if (selectedOrg.getOrgID() == UserConfig.getOrgID()) {
            imgPresenter.submit();
        } else {
            imgPresenter.submitStallBill(selectedOrg);
        }
    }

    /**
     * 初始化视图控件
     */
    private void initView() {
        // initViews must run first, because orderTypeText is set up by it and used right after.
        initViews();

        orderTypeText.setOnClickListener(v -> {
            // The order type is locked only when all three hold: order control is on, the
            // associated control type is enabled, and the goods list already has rows.
            // goodsAdapter is still null until the first showGoodsList call, so there are no rows.
            if (BillControlManager.isOrderControlled()
                    &&  UserConfig.isOpenAssociateControlType()
                    && goodsAdapter != null && goodsAdapter.getItemCount() > 0) {
                ToastUtils.showToast(requireContext(), "已添加品项，不能修改订单类型");
                return;
            }
            ViewUtils.hideSoftInput(v);
            // Passing true reloads the bill categories for the order type picker after the soft
            // keyboard is hidden.
            imgPresenter.loadBillCategories(true);
        });

        setOnClickListener(R.id.btn_commit, this);

        tipsSumText = (TextView) findView(R.id.tips_sum);
        tipsSumText.setText("0");

        scrollParent = (NestedScrollView) findView(R.id.scroll_parent);
        groupRecyclerView = (RecyclerView) findView(R.id.recycler_view_group);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        itemRecyclerView = (RecyclerView) findView(R.id.recycler_view_item);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The heights are only known after the first layout pass, so they are set from this
        // callback rather than directly.
        scrollParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16. On older devices the
                // listener stays and re-applies the same heights on every layout pass.
                if (Build.VERSION.SDK_INT > 15) {
                    scrollParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // Both lists get the scroll parent's measured height. For example, a 1200 px
                // parent makes each list 1200 px tall, so each scrolls inside the visible area.
                ViewGroup.LayoutParams params = groupRecyclerView.getLayoutParams();
                params.height = scrollParent.getMeasuredHeight();
                groupRecyclerView.setLayoutParams(params);

                ViewGroup.LayoutParams paramsItem = itemRecyclerView.getLayoutParams();
                paramsItem.height = scrollParent.getMeasuredHeight();
                itemRecyclerView.setLayoutParams(paramsItem);
            }
        });


        findView(R.id.btn_init_read_template).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under a delivery schedule only plain templates may be used. Otherwise image
                // templates are loaded.
                if (UserConfig.isDeliverySchedule()) {
                    imgPresenter.loadTemplateList();
                } else {
                    imgPresenter.loadImgTemplates();
                }
            }
        });

        // Reading by category is hidden whenever a delivery schedule is in force. refresh may
        // change this again later.
        setVisible(R.id.btn_init_read_category, !UserConfig.isDeliverySchedule());
        findView(R.id.btn_init_read_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPresenter.loadCategories();
            }
        });

        findView(R.id.btn_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty bill opens no popup and only shows a hint about tapping the plus sign.
                if (imgPresenter.getBillDetails().size() == 0) {
                    ToastUtils.showToast(getContext(), "请点击+号添加品项");
                    return;
                }

                // The popup gets the presenter's own detail list, so removals made through it
                // change the same list the counter reads.
                ImgBillSelectedWindow window = new ImgBillSelectedWindow(getActivity(), imgPresenter.getBillDetails());
                window.setOnActionListener(new ImgBillGoodsAdapter.OnActionListener() {
                    @Override
                    public void onCollapsed(BillDetail detail) {
                        // This selected-items window only reports collapse, which takes the row out
                        // of the bill; clearing all rows goes through the clean listener.
                        imgPresenter.removeDetail(detail);
                        tipsSumText.setText(String.valueOf(imgPresenter.getBillDetails().size()));
                    }

                    @Override
                    public void onExpanded(BillDetail detail) {

                    }
                });
                window.setOnCleanListener(new ImgBillSelectedWindow.OnCleanListener() {
                    @Override
                    public void onClean() {
                        // Clearing goes through the presenter. The counter and the goods list are
                        // brought up to date by refreshGoods when the popup closes.
                        imgPresenter.clearSelection();
                    }
                });
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        refreshGoods();
                    }
                });
                // The popup is anchored on the bottom bar, with a vertical offset equal to minus
                // that bar's current height.
                window.showAtLocation((View) findView(R.id.bottom_parent), Gravity.NO_GRAVITY, 0, -findView(R.id.bottom_parent).getHeight());
            }
        });
    }

    public static ImgBillFragment newInstance() {
        return new ImgBillFragment();
    }

    @Override
    public void refreshGoods() {
        // Rebinds every visible goods row instead of single items, because a popup may have
        // changed any of them. Before showGoodsList has set an adapter, only the counter is
        // updated.
        RecyclerView.Adapter adapter = itemRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        tipsSumText.setText(String.valueOf(imgPresenter.getBillDetails().size()));
    }

    @Override
    public void loadBills() {

    }

    @Override
    public void showCategories(List<GoodsCategory> typeList) {
        // An empty or null list shows the read buttons area and hides the data area. A non-empty
        // list does the reverse.
        setVisible(R.id.read_parent, CommonUitls.isCollectionEmpty(typeList));
        setVisible(R.id.data_parent, !CommonUitls.isCollectionEmpty(typeList));

        if(CommonUitls.isCollectionEmpty(typeList)) {
            return;
        }

        // A new adapter is built for each call, which drops the previous left list and its
        // selection. Row 0 starts highlighted.
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), R.layout.item_order_category_select, typeList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                adapter.selectPosition(position);
                // getItem returns null for an out-of-range position, and that null would be passed
                // on to the presenter.
                imgPresenter.selectCategory(adapter.getItem(position));
            }
        });
        groupRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showZeroNumConfirm() {
        // Refreshing first lets the user see which rows still have no quantity before choosing.
        refreshGoods();
        TipsDialog.newBuilder(getActivity())
                .setTitle("提示")
                .setMessage("您有品项未填写订货数量，是否保存？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int which) {
                        dialog.dismiss();
                        // Only which == 1 removes the rows without a quantity and submits again.
                        // The other choice just closes the dialog and leaves the bill as it was.
                        if (which == 1) {
                            imgPresenter.removeEmptyDetails();
                            submitBill();
                        }
                    }
                }, "取消", "保存")
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        // Only the commit button is registered with this listener, so every other id falls
        // through.
        switch (v.getId()) {
            case R.id.btn_commit:
                submitBill();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgPresenter = ImgBillPresenter.create(this);
        setPresenter(imgPresenter);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is kept in rootView because popups use it as their anchor.
        rootView = inflater.inflate(R.layout.fragment_img_bill, null);
        initView();

        ShopBean shopBean = UserConfig.getShop();
        // Without a stored shop the session counts as expired: the user is logged out and the bare
        // inflated view is still returned.
        if (shopBean == null) {
            ToastUtils.showToast(MDBApplication.getAppContext(), "登录过期，请重新登录");
            MDBApp.logout();
        } else {
            String shopName = "";
            // Without stalls, the order organization is fixed to the user's shop and its name is
            // shown. With stalls the name stays empty and selectedOrg is left as it was, so it has
            // to be chosen before submitBill will send.
            if (!UserConfig.isExistStall()) {
                selectedOrg = UserOrg.createByShop(shopBean);
                shopName = selectedOrg.getOrgName();
            }
            setStallName(shopName);
            refresh();
        }

        return rootView;
    }

    @Override
    public void showGoodsList(List<BillDetail> details) {
        if (goodsAdapter == null) {
            // Starts with an empty list; the real rows arrive through replaceData at the end of
            // this method.
            goodsAdapter = new ImgBillGoodsAdapter(getContext(), R.layout.item_purchase_img_goods_add, new ArrayList<>());
            goodsAdapter.setRecyclerView(itemRecyclerView);
            goodsAdapter.setOnActionListener(new ImgBillGoodsAdapter.OnActionListener() {
                // Expanding a row adds it to the bill and collapsing a row removes it. The counter
                // is read back from the presenter after each change.
                @Override
                public void onCollapsed(BillDetail detail) {
                    imgPresenter.removeDetail(detail);
                    tipsSumText.setText(String.valueOf(imgPresenter.getBillDetails().size()));
                }

                @Override
                public void onExpanded(BillDetail detail) {
                    imgPresenter.addDetail(detail);
                    tipsSumText.setText(String.valueOf(imgPresenter.getBillDetails().size()));
                }
            });

            goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Tapping a row opens a detail popup for that BillDetail, with the same add
                    // and remove behaviour as the list rows.
                    ImgBillDetailWindow window = new ImgBillDetailWindow(getActivity(), goodsAdapter.getItem(position), new ImgBillGoodsAdapter.OnActionListener() {
                        @Override
                        public void onCollapsed(BillDetail detail) {
                            imgPresenter.removeDetail(detail);
                            tipsSumText.setText(String.valueOf(imgPresenter.getBillDetails().size()));
                        }

                        @Override
                        public void onExpanded(BillDetail detail) {
                            imgPresenter.addDetail(detail);
                            tipsSumText.setText(String.valueOf(imgPresenter.getBillDetails().size()));
                        }
                    });
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Closing the popup rebinds the list so the row shows any quantity or
                            // state changed inside the popup.
                            refreshGoods();
                        }
                    });
                    window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
            });

            itemRecyclerView.setAdapter(goodsAdapter);
        }

        // Every call, including the first, replaces the rows and jumps back to the top, so a new
        // category or template never opens mid-list.
        goodsAdapter.replaceData(details);
        itemRecyclerView.scrollToPosition(0);
    }

    @Override
    public void refresh() {
        // The delivery schedule and order control branches do the same things: purchase date
        // clicks are disabled, category reading is hidden, and the template list is loaded. If the
        // "templateNotCheckTip" preference is false, which is its default, the explanation dialog
        // is shown first and it loads the list once dismissed.
        if (UserConfig.isDeliverySchedule()) {
            setOnClickListener(R.id.txt_purchase_date, null);
            setVisible(R.id.btn_init_read_category, false);
            Boolean tip = GlobalPreference.getParam("templateNotCheckTip", false);
            if (tip) {
                imgPresenter.loadTemplateList();
            } else {
                showTemplateOnlyDialog();
            }
        } else {
            if (UserConfig.isControlOrder()) {
                setOnClickListener(R.id.txt_purchase_date, null);
                setVisible(R.id.btn_init_read_category, false);
                Boolean tip = GlobalPreference.getParam("templateNotCheckTip", false);
                if (tip) {
                    imgPresenter.loadTemplateList();
                } else {
                    showTemplateOnlyDialog();
                }
            } else {
                // Without either restriction, the presenter sets the default execute date instead
                // of loading anything.
                imgPresenter.setDefaultExecuteDate();
                // Without order control, reading by category is offered again.
                setVisible(R.id.btn_init_read_category, true);
            }
        }
    }

    @Override
    public boolean isEditable() {
        // The bill counts as editable only while the presenter holds no details.
        return imgPresenter.isEmpty();
    }

    @Override
    public void showTemplates(List<PurchaseTemplate> templateList) {
        // Uses the same empty-list handling as showCategories: no templates shows the read buttons
        // area and hides the data area.
        setVisible(R.id.read_parent, CommonUitls.isCollectionEmpty(templateList));
        setVisible(R.id.data_parent, !CommonUitls.isCollectionEmpty(templateList));

        if(CommonUitls.isCollectionEmpty(templateList)) {
            return;
        }

        // Reuses the category row layout, so templates and categories look the same in the left
        // list.
        TemplateAdapter adapter = new TemplateAdapter(getContext(),
                R.layout.item_order_category_select, templateList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With a delivery schedule or order control the tapped template is applied.
                // Otherwise its goods are loaded with their images.
                adapter.selectPosition(position);
                if (UserConfig.isDeliverySchedule() || UserConfig.isControlOrder()) {
                    imgPresenter.applyTemplate(adapter.getItem(position));
                } else {
                    imgPresenter.applyImgTemplate(adapter.getItem(position));
                }
            }
        });
        groupRecyclerView.setAdapter(adapter);
    }

    /**
     * Keeps a single highlighted row for the category list. The highlight is drawn in convert by
     * comparing each bound position with selectedPosition.
     */
    static class CategoryAdapter extends CommonAdapter<GoodsCategory> {
        /**
         * Starts at 0, so the first row is highlighted before any tap.
         */
        private int selectedPosition = 0;

        public CategoryAdapter(Context context, int layoutId, List<GoodsCategory> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, GoodsCategory typeBean, int position) {
           holder.setText(R.id.txt_select_name, typeBean.getCategoryName());
           holder.itemView.setBackgroundResource(selectedPosition == position ?
                   R.color.base_gray_medium : R.drawable.bg_item_add);
        }

        /**
         * Rebinds only the old row and the new row. For example, going from 0 to 3 redraws rows 0
         * and 3. Tapping the highlighted row again rebinds that same row twice.
         */
        public void selectPosition(int position) {
            int temp = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(temp);
            notifyItemChanged(selectedPosition);
        }

        public GoodsCategory getItem(int position) {
            // Bounds check against getItemCount. With 3 items, positions 0 to 2 return data, while
            // -1 or 3 return null.
            if (position < 0 || position > getItemCount() - 1) {
                return null;
            }
            return mDatas.get(position);
        }

        @Override
        public int getItemCount() {
            // A null backing list counts as zero rows instead of failing.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }
    }

    /**
     * A copy of CategoryAdapter for PurchaseTemplate rows, showing the template name with the same
     * single-row highlight.
     */
    static class TemplateAdapter extends CommonAdapter<PurchaseTemplate> {
        private int selectedPosition = 0;

        public TemplateAdapter(Context context, int layoutId, List<PurchaseTemplate> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, PurchaseTemplate template, int position) {
            holder.setText(R.id.txt_select_name, template.getTemplateName());
            holder.itemView.setBackgroundResource(selectedPosition == position ?
                    R.color.base_gray_medium : R.drawable.bg_item_add);
        }

        /**
         * Same two-row rebind as CategoryAdapter.selectPosition. The previous and new highlighted
         * rows are redrawn.
         */
        public void selectPosition(int position) {
            int temp = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(temp);
            notifyItemChanged(selectedPosition);
        }

        public PurchaseTemplate getItem(int position) {
            // Out-of-range positions give null. With 2 templates, position 2 returns null.
            if (position < 0 || position > getItemCount() - 1) {
                return null;
            }
            return mDatas.get(position);
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }
    }
}
