/*
 * Injects a presenter's @Autowired fields through ARouter; onStart is only another name for
 * attach.
 */
package com.pelvatix.supplychain.base;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Called from a presenter's start: fills its @Autowired services through ARouter.
 */
public class PresenterHelper {
    private PresenterHelper() {
    }

    public static void attach(Object presenter) {
        ARouter.getInstance().inject(presenter);
    }

    public static void onStart(Object presenter) {
        attach(presenter);
    }
}
