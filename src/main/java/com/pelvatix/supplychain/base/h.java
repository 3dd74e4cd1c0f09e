package com.pelvatix.supplychain.base;

/**
 * PresenterHelper under its short name.
 */
public class h {
    private h() {
    }

    /**
     * Same as PresenterHelper.attach.
     */
    public static void a(Object presenter) {
        PresenterHelper.attach(presenter);
    }
}
