/*
 * View contract adding loading, error-dialog and toast callbacks to IView.
 */
package com.pelvatix.supplychain.base;

public interface ILoadView extends IView {
    void showLoading();

    void hideLoading();

    void showDialog(UseCaseException e);

    void showToast(String msg);
}
