/*
 * Pairs a presenter that starts its own loading with a view typed by that presenter, so each view
 * accepts only its own presenter type.
 */
package com.pelvatix.supplychain.base;

/**
 * Contract of the home cards: the view takes its presenter, and the presenter starts loading.
 */
public interface BaseContract {
    interface IPresenter {
        void start();
    }

    interface IView<T extends IPresenter> {
        void setPresenter(T presenter);

        /**
         * False once the view has gone, so a late answer is dropped.
         */
        boolean isActive();
    }
}
