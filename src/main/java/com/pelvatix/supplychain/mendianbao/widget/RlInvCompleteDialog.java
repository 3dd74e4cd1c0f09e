/*
 * Dialog that follows adding goods and tells the user whether opening-stock entry is needed. If
 * UserConfig.isExistStall() is true, or the matching store org reports "1", it shows a general
 * reminder with a single acknowledge button. If the org reports "0", it shows a highlighted goods
 * count with confirm and cancel buttons. Confirm opens the opening-inventory screen with the goods
 * IDs, the other buttons post a sticky refresh event, and each path that dismisses the dialog also
 * finishes the host activity.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.rlinventory.init.InitInvActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshRlList;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RlInvCompleteDialog extends BaseDialog implements View.OnClickListener {

    private BaseLoadActivity mLoadActivity;
    private String mGoodsID;
    private TextView mTxtContent;
    private TextView mTxtGot;
    private IHomeSource mSource;
    private String mContent;
    private String mGoodsContent;
    private int mGoodsNum;
    private LinearLayout mBottom;

    public RlInvCompleteDialog(@NonNull BaseLoadActivity activity, String goodsID) {
        super(activity);
        mGoodsID = goodsID;
        mLoadActivity = activity;
        if (!TextUtils.isEmpty(mGoodsID)) {
            // Counts the comma-separated IDs: "12,15,20" gives 3, and because String.split drops
            // trailing empty parts, "12,15," gives 2. A null or empty ID string leaves the count
            // at 0.
            mGoodsNum = mGoodsID.split(",").length;
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater){
        View root = inflater.inflate(R.layout.dialog_rl_inv_complete, null);
        mBottom = (LinearLayout) root.findViewById(R.id.ll_bottom);
        root.findViewById(R.id.txt_cancel).setOnClickListener(this);
        root.findViewById(R.id.txt_confirm).setOnClickListener(this);
        mTxtContent = (TextView) root.findViewById(R.id.txt_content);
        mTxtGot = (TextView) root.findViewById(R.id.txt_got);
        mTxtGot.setOnClickListener(this);
        // initData sets the text and visibility of the views found above, so it must run after
        // they are looked up.
        initData();
        return root;
    }

    /**
     * @Describe 获取门店参数
     */
    private void getShopStalls(){
        UserInfo userInfo = new UserInfo();
        userInfo.setIsActive(1);
        userInfo.setOrgDuty("store");
        userInfo.setOrgTypeIDs("1");
        userInfo.setPageSize(-1);
        // Removes the entry cached under this filter's hashCode before the query runs.
        CacheUtils.getInstance().remove("loadShopStalls_" + userInfo.hashCode());
        mLoadActivity.showLoading();
        mSource.queryUserOrgs(userInfo, new Callback<List<UserOrg>>() {
            @Override
            public void onError (UseCaseException e){
                // The activity may have closed during the request, so isActive guards every UI
                // update in both callbacks.
                if (mLoadActivity.isActive()) {
                    mLoadActivity.hideLoading();
                    mLoadActivity.showDialog(e);
                }
            }

            @Override
            public void onLoaded (List<UserOrg> values){
                if (mLoadActivity.isActive()) {
                    mLoadActivity.hideLoading();
                    if (!CommonUitls.isCollectionEmpty(values)) {
                        UserOrg userOrg = null;
                        // Picks the org whose ID matches the current user's org. If none matches,
                        // the dialog keeps its layout defaults.
                        for (UserOrg item : values) {
                            if (item.getOrgID() == UserConfig.getOrgID()) {
                                userOrg = item;
                                break;
                            }
                        }
                        if (userOrg == null) {
                            return;
                        }
                        // "1" shows the general reminder with the single button, "0" shows the
                        // goods-count message with confirm and cancel, and any other value changes
                        // nothing.
                        if (TextUtils.equals("1", userOrg.getIsOpeningBalance())) {
                            mTxtContent.setText(mContent);
                            mTxtGot.setVisibility(View.VISIBLE);
                            mBottom.setVisibility(View.GONE);
                        } else if (TextUtils.equals("0", userOrg.getIsOpeningBalance())) {
                            mContent = "您此次新增和关联的" + mGoodsContent + "将会影响实时库存扣减，请立即期初入库！";
                            mTxtContent.setText(getString(mContent));
                            mTxtGot.setVisibility(View.GONE);
                            mBottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    private SpannableString getString(String content){
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffe64444);
        // Index 9 is the length of the fixed prefix before mGoodsContent, so the span covers
        // exactly the count text. With 3 goods, mGoodsContent is "3个品项还未期初入库，" (11 chars), so the
        // span runs from 9 to 20. mGoodsContent must already be set by initData.
        spannableString.setSpan(foregroundColorSpan, 9, 9 + mGoodsContent.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ViewUtils.dpToPx(mLoadActivity, 15.0F));
        spannableString.setSpan(absoluteSizeSpan, 9, 9 + mGoodsContent.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void initData (){
        mSource = HomeRepository.getInstance();
        mContent = "请检查新增的品项是否有库存，请及时入库（可通过添加验货单或盘点入库），以免影响销售扣减";
        // When a stall exists, the request is skipped and the general reminder is shown at once.
        if (UserConfig.isExistStall()) {
            mTxtContent.setText(mContent);
            mTxtGot.setVisibility(View.VISIBLE);
            mBottom.setVisibility(View.GONE);
        } else {
            // Built before the request so that getString can use its length for the span.
            mGoodsContent = mGoodsNum + "个品项还未期初入库，";
            getShopStalls();
        }
    }

    @Override
    public void onClick (View v){
        if (v.getId() == R.id.txt_confirm) {
            // With no goods IDs, confirm does nothing: the dialog stays open and the activity is
            // not finished.
            if (TextUtils.isEmpty(mGoodsID)) {
                return;
            }
            Intent intent = new Intent(mLoadActivity, InitInvActivity.class);
            intent.putExtra("goodsIDs", mGoodsID);
            mLoadActivity.startActivity(intent);
        } else {
            // Cancel and the acknowledge button post a sticky event, so a subscriber that
            // registers afterwards still receives it. Confirm does not post it.
            EventBus.getDefault().postSticky(new RefreshRlList());
        }
        dismiss();
        mLoadActivity.finish();
    }

}
