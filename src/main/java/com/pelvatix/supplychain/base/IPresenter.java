/*
 * Presenter contract bound to one IView type, with register to attach a view and start.
 */
package com.pelvatix.supplychain.base;

public interface IPresenter<T extends IView> {
    void register(T v);

    void start();
}
