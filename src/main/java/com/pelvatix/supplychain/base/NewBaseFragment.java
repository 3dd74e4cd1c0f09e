package com.pelvatix.supplychain.base;

/**
 * The lazily loading fragment under the name the personal and cart pages use.
 */
public abstract class NewBaseFragment extends BaseLazyFragment {
}
