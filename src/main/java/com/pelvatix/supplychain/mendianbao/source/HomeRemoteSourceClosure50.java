/*
 * Delivers a list of ChannelStructureResp from a response to a Callback, replacing a result judged
 * empty with a fresh empty ArrayList; errors go to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.ChannelStructureResp;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

class HomeRemoteSourceClosure50 extends ScmCallback<List<ChannelStructureResp>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure50(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * CommonUitls.isCollectionEmpty decides the branch: a non-empty list is passed as returned,
     * and otherwise a new ArrayList is passed, so the receiver gets a list object it can iterate.
     */
    @Override
    public void onSuccess(HttpResult<List<ChannelStructureResp>> result) {
        if (!CommonUitls.isCollectionEmpty(result.getData())) {
            this.callback.onLoaded(result.getData());
        } else {
            this.callback.onLoaded(new ArrayList());
        }
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}
