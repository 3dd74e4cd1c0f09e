/*
 * Unwraps a paged GoodsCategory response into a records list for a Callback, putting an empty list
 * in place of missing data or missing records; errors pass to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

import java.util.ArrayList;

class HomeRemoteSourceClosure163 extends ScmCallback<HttpRecords<GoodsCategory>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure163(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * One condition covers both null data and null records. Because || short-circuits, getRecords
     * is called only when getData is non-null, and either missing part produces a new empty
     * ArrayList.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<GoodsCategory>> result) {
        if (result.getData() == null || result.getData().getRecords() == null) {
            this.callback.onLoaded(new ArrayList());
        } else {
            this.callback.onLoaded(result.getData().getRecords());
        }
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}
