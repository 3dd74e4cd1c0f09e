/*
 * Static factory whose private constructor blocks instances; create returns a new HomePresenter on
 * each call, typed as the contract interface.
 */
package com.pelvatix.supplychain.mendianbao;

import com.pelvatix.supplychain.mendianbao.source.IHomeSource;

/**
 * Creates the presenter of the SCM home screen over the given data source.
 */
class HomePresenterFactory {
    private HomePresenterFactory() {
    }

    static HomeContract.HomePresenter create(IHomeSource source) {
        return new HomePresenter(source);
    }
}
