/*
 * Stateless, shared RxJava map step that passes a BaseData to
 * ChangeSupplyPresenter.markSupplierType, which tags its suppliers as type 1 and fills null
 * records.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

public final class SupplierTypeMarker implements Function {
    public static final SupplierTypeMarker instance = new SupplierTypeMarker();

    private SupplierTypeMarker() {
    }

    @Override
    public final Object apply(Object baseData) throws Exception {
        BaseData res = ChangeSupplyPresenter.markSupplierType((BaseData) baseData);
        return res;
    }
}
