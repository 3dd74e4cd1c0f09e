/*
 * Intro dialog for real-time inventory. Its start button checks the query right, first initializes
 * single-store parameters when needed, and then opens the setup screen. Its checkbox stores a
 * preference flag on every toggle. Start and close dismiss the dialog; taps on any other view
 * leave it open.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.rlinventory.add.RlInvSetActivity;
import com.pelvatix.supplychain.util.ToastUtils;

public class RlInventoryDialog extends BaseDialog implements View.OnClickListener {
    private BaseLoadActivity mLoadActivity;
    public RlInventoryDialog(@NonNull BaseLoadActivity context) {
        super(context);
        this.mLoadActivity = context;
    }

    @Override
    public View onCreateView (LayoutInflater inflater){
        View view = inflater.inflate(R.layout.shop_dialog_rl_inventory, null);
        TextView txtStart = (TextView) view.findViewById(R.id.txt_start);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        txtStart.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        ((CheckBox) view.findViewById(R.id.cb_notice)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the checkbox state each time it changes, so unticking the box clears the
                // flag again.
                GlobalPreference.putParam("init_rl_inventory", isChecked);
            }
        });
        return view;
    }

    @Override
    public void onClick (View v){
        int id = v.getId();
        if (id == R.id.txt_start) {
            if(RightUtils.checkRight("mendianbao.shishikucun.query")){
                // Parameters are initialized first only when UserConfig reports a single shop
                // whose parameters are not yet initialized; otherwise the setup screen opens at
                // once.
                if(UserConfig.isOnlyShop() && !UserConfig.isInitedParams()){
                    // The user service is looked up by its ARouter path, and navigation() returns
                    // the registered provider instance.
                    IUserService userService = (IUserService) ARouter.getInstance().build("/auth/user").navigation();
                    userService.initSingleParams()
                            .compose(ApiScheduler.getObservableScheduler())
                            .doOnSubscribe(disposable -> mLoadActivity.showLoading())
                            .doFinally(mLoadActivity::hideLoading)
                            .subscribe(new DefaultObserver<Object>() {
                                @Override
                                protected void onFailure(UseCaseException e) {
                                    ToastUtils.showError(mLoadActivity.getApplicationContext(),"供应链参数初始化失败");
                                }

                                @Override
                                protected void onSuccess(Object data) {
                                    // The screen is started from the host activity, since the
                                    // dialog is dismissed right after subscribing.
                                    mLoadActivity.startActivity(new Intent(getContext(), RlInvSetActivity.class));
                                }
                            });
                }else {
                    getContext().startActivity(new Intent(getContext(), RlInvSetActivity.class));
                }
            }else {
                // Without the query right a toast is shown, but the dialog still closes below.
                ToastUtils.showError(mLoadActivity.getApplicationContext(),"您没有门店宝实时库存的使用权限");
            }
        } else if (id != R.id.img_close) {
            // Clicks from any view other than start or close return without dismissing the dialog.
            return;
        }
        dismiss();
    }
}
