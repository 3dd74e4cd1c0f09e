/*
 * Two things a presenter needs from its view: a lifecycle to bind work to, and whether results
 * should still be delivered.
 */
package com.pelvatix.supplychain.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * A view that a presenter registers with (see IPresenter): the presenter ties its requests to the
 * owner's lifecycle and drops answers once the view is no longer active.
 */
public interface IView {
    LifecycleOwner getOwner();

    boolean isActive();
}
