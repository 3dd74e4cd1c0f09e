/*
 * Passes the stored user from UserConfig to the registered view once, on the first start call;
 * create builds the presenter and registers the view, which start needs, since a null view would
 * throw.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris;

import com.pelvatix.supplychain.base.config.UserConfig;

public class RisPresenter implements RisContract.IRisPresenter {
    private RisContract.IRisView view;

    // Only the first start loads the user info.
    private boolean pendingStart = true;

    public static RisPresenter create(RisContract.IRisView iRisView) {
        RisPresenter risPresenter = new RisPresenter();
        risPresenter.register(iRisView);
        return risPresenter;
    }

    @Override
    public void register(RisContract.IRisView iRisView) {
        this.view = iRisView;
    }

    @Override
    public void start() {
        if (this.pendingStart) {
            this.pendingStart = false;
            this.view.showUserInfo(UserConfig.getUser());
        }
    }
}
