/*
 * Prepares and submits a check-in voucher for the detail screen. setCheckInList sets each row's
 * inspection quantity from its check-in quantity. When the user's organization has stalls, it also
 * splits each row across its stall list, so the flat list holds stall rows that share a parent
 * detail ID. start shows that list on its first call, and updateCheckIn copies edits into one row.
 * submitCheckIn checks that rows sharing a parent add up to the parent's total, then builds a
 * request and sends it through the home source. register, setShopSupply and setCheckedFlag must
 * come before submitCheckIn, because buildVoucherReq reads the view, shopSupply and checkedFlag.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.CheckInVoucherReq;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ScanCheckDetailPresenter implements
        ScanCheckDetailContract.IShopCheckPresenter {

    private ScanCheckDetailContract.IShopCheckView view;

    private String checkedFlag;
    private ShopSupply shopSupply;
    /**
     * The flat list that the view shows and that updateCheckIn edits by position. With stalls it
     * holds stall rows rather than the rows passed in.
     */
    private List<ShopCheckIn> checkInList;

    private IHomeSource homeSource;

    /**
     * Starts true so that start shows the initial list once and ignores later calls.
     */
    private boolean initialized = true;

    public ScanCheckDetailPresenter() {
        homeSource = HomeRepository.getInstance();
    }


    /**
     * Supplier type decides the flag and which party counts as supplier. Types 0 and 2 use the
     * demand side's ID and name, with flags 2 and 1. Type 1 uses the supplier's own ID and name,
     * with flag 0. Any other type keeps what getDefault set. The demand side always comes from the
     * logged-in user's config.
     */
    private CheckInVoucherReq buildVoucherReq(List<ShopCheckIn> checkIns) {
        CheckInVoucherReq result = CheckInVoucherReq.getDefault();
        if (shopSupply.getSupplierType() == 0) {
            result.setFlag(2);
            result.setSupplierID(shopSupply.getDemandID());
            result.setSupplierName(shopSupply.getDemandName());
        } else if (shopSupply.getSupplierType() == 2) {
            result.setFlag(1);
            result.setSupplierID(shopSupply.getDemandID());
            result.setSupplierName(shopSupply.getDemandName());
        } else if (shopSupply.getSupplierType() == 1) {
            result.setFlag(0);
            result.setSupplierID(shopSupply.getSupplierID());
            result.setSupplierName(shopSupply.getSupplierName());
        }
        result.setDemandType(shopSupply.getDemandType());
        result.setGroupID(UserConfig.getGroupID());
        result.setDemandID(UserConfig.getOrgID());
        result.setDemandName(UserConfig.getOrgName());
        result.setIsExistStall(UserConfig.isExistStall() ? 1 : 0);

        result.setVoucherDate(CalendarUtils.formatDate(view.getVoucherDate()));
        result.setIsChecked(checkedFlag);
        result.setReqParams(checkIns);

        result.setDistributionID(UserConfig.getDemandOrgID());
        return result;
    }


    /**
     * 整理摊位Data
     */
    private void addCheckInItem(ShopCheckIn shopCheckIn) {


        // A row without stalls passes through whole. Its parent IDs are its own bill and voucher
        // detail IDs, joined as "bill,voucher", and shopInspectionNum records its total for the
        // sum check in submitCheckIn.
        if (null == shopCheckIn.getStallList() || shopCheckIn.getStallList().isEmpty()) {


            //拼装父级明细id
            shopCheckIn.setBillParentDetailID(shopCheckIn.getBillDetailID());
            shopCheckIn.setVoucherParentDetailID(shopCheckIn.getVoucherDetailID());
            shopCheckIn.setParentDetailID(shopCheckIn.getBillDetailID() + "," + shopCheckIn.getVoucherDetailID());
            shopCheckIn.setShopInspectionNum(shopCheckIn.getInspectionNum());
            checkInList.add(shopCheckIn);
            return;
        }

        // allRemainNum is the parent quantity still to hand out. Stalls are filled in list order:
        // each takes its own requested amount while enough remains, otherwise whatever is left.
        // Example: parent 10 with stall requests 4, 4, 4 gives 4, 4, 2.
        double allRemainNum = shopCheckIn.getInspectionNum();

        List<ShopCheckIn> stallList = shopCheckIn.getStallList();
        Iterator iterator = stallList.iterator();

        while (iterator.hasNext()) {

            ShopCheckIn chk = (ShopCheckIn) iterator.next();

            //总数
            chk.setShopInspectionNum(shopCheckIn.getInspectionNum());

            double fhNum = chk.getInspectionNum();
            double spcNum = CommonUitls.subtract(allRemainNum, fhNum).doubleValue();

            // A non-negative difference means this stall's request fits in what remains.
            if (spcNum >= 0) {
                chk.setInspectionNum(fhNum);
                allRemainNum = spcNum;
            } else {
                chk.setInspectionNum(allRemainNum);
                allRemainNum = 0;
            }

            chk.setInspectionPrice(shopCheckIn.getInspectionPrice());
            //拼装父级明细id
            chk.setBillDetailID(shopCheckIn.getBillDetailID());
            chk.setVoucherDetailID(shopCheckIn.getVoucherDetailID());

            chk.setBillParentDetailID(chk.getBillDetailID());
            chk.setVoucherParentDetailID(chk.getVoucherDetailID());
            chk.setParentDetailID(chk.getBillDetailID() + "," + chk.getVoucherDetailID());


            chk.setInspectionAmount(CommonUitls.multiply(chk.getInspectionNum(), chk.getInspectionPrice()).doubleValue());
        }

        // Quantity left after the loop goes to the last stall. Example: parent 10 with stalls 3
        // and 2 leaves 5, so the last stall becomes 7 and its amount is recomputed. The list is
        // non-empty here because the empty case returned earlier.
        if (allRemainNum > 0) {
            ShopCheckIn chk = stallList.get(stallList.size() - 1);
            double allNum = CommonUitls.add(new double[]{chk.getInspectionNum(), allRemainNum}).doubleValue();
            chk.setInspectionNum(allNum);
            chk.setInspectionAmount(CommonUitls.multiply(chk.getInspectionNum(), chk.getInspectionPrice()).doubleValue());
        }
        // Only the stall rows are added; the parent row itself is not in checkInList.
        checkInList.addAll(shopCheckIn.getStallList());
    }


    /**
     * Copies remark, quantity, price, amount and production date from result into the row at
     * position. An empty list or position -1 skips the copy. A null list is replaced by an empty
     * one before display, so the view always receives a list.
     */
    @Override
    public void updateCheckIn(int position, ShopCheckIn result) {
        if (!CommonUitls.isEmpty(checkInList) && position != -1) {
            ShopCheckIn it = checkInList.get(position);
            it.setDetailRemark(result.getDetailRemark());
            it.setInspectionNum(result.getInspectionNum());
            it.setInspectionPrice(result.getInspectionPrice());
            it.setInspectionAmount(result.getInspectionAmount());
            it.setProductionDate(result.getProductionDate());
        }
        if (checkInList == null) {
            checkInList = new ArrayList<>();
        }
        view.displayCheckIns(checkInList);
    }

    @Override
    public void register(ScanCheckDetailContract.IShopCheckView iShopCheckView) {
        CommonUitls.checkNotNull(iShopCheckView);
        this.view = iShopCheckView;
    }

    @Override
    public void setShopSupply(ShopSupply shopSupply) {
        CommonUitls.checkNotNull(shopSupply);
        this.shopSupply = shopSupply;
    }

    /**
     * For each row with a shopInspectionNum, sums inspectionNum over every row with the same
     * parentDetailID, itself included. A toast is shown and nothing is sent if the sum differs
     * from that total. Example: total 10 with stall rows 6 and 3 sums to 9, so the "less than"
     * message appears. An empty list returns with no message.
     */
    @Override
    public void submitCheckIn(List<ShopCheckIn> shopCheckIns) {
        if (CommonUitls.isEmpty(shopCheckIns)) return;
        for (ShopCheckIn shopCheckIn : shopCheckIns) {
            String name = shopCheckIn.getGoodsName();
            // Rows kept whole by the no-stall branch of setCheckInList only get this value if it
            // was already set, and rows without it skip the check.
            if (shopCheckIn.getShopInspectionNum() != null) {
                double shopRemainNum = shopCheckIn.getShopInspectionNum();
                double shopNum = 0;
                String parentDetailID = shopCheckIn.getParentDetailID();
                Iterator iterator = shopCheckIns.iterator();
                while (iterator.hasNext()) {
                    ShopCheckIn temp = (ShopCheckIn) iterator.next();
                    if (TextUtils.equals(parentDetailID, temp.getParentDetailID())) {
                        shopNum = shopNum + temp.getInspectionNum();
                    }
                }

                if (shopRemainNum < shopNum) {
                    view.showToast(name + "的验货数量（" + shopNum + "）大于该品项的总验货数量（" + shopRemainNum + "）");
                    return;
                } else if (shopRemainNum > shopNum) {
                    view.showToast(name + "的验货数量（" + shopNum + "）小于该品项的总验货数量（" + shopRemainNum + "）");
                    return;
                }
            }
        }

        view.showLoading();

        // Both callbacks touch the view only while it is still active, so a screen that has gone
        // away gets no calls.
        homeSource.checkInVoucher(buildVoucherReq(shopCheckIns), new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }

            @Override
            public void onLoaded(Object obj) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showToast("入库成功");
                    view.onCheckInSuccess();
                }
            }
        });
    }

    /**
     * Sets inspectionNum from checkinNum and recomputes amount as quantity times price on the rows
     * passed in. With stalls, a new flat list is built through addCheckInItem; otherwise the
     * passed list is kept as it is. Must run before start, which displays the result.
     */
    @Override
    public void setCheckInList(List<ShopCheckIn> checkInList) {
        //添加默认Num
        for (ShopCheckIn check : checkInList) {

            check.setInspectionNum(check.getCheckinNum());
            check.setInspectionAmount(CommonUitls.multiply(check.getInspectionNum(), check.getInspectionPrice()).doubleValue());
        }
        //是否存在档口
        if (UserConfig.isExistStall()) {

            // A fresh list is needed because addCheckInItem appends stall rows rather than the
            // passed rows.
            this.checkInList = new ArrayList<ShopCheckIn>();

            for (ShopCheckIn checkIn : checkInList) {
                addCheckInItem(checkIn);
            }
        } else {
            this.checkInList = checkInList;
        }

    }

    @Override
    public void setCheckedFlag(String checkedFlag) {
        this.checkedFlag = checkedFlag;
    }

    /**
     * Shows checkInList only on the first call, as set up by setCheckInList; later calls do
     * nothing.
     */
    @Override
    public void start() {
        if (initialized) {
            initialized = false;
            view.displayInitialCheckIns(checkInList);
        }
    }


}
