/*
 * Single shared label adapter for SingleSelectWindow that casts each item to String and shows it
 * as is; non-String items throw ClassCastException.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class TimeViewContentWrapper implements SingleSelectWindow.ContentWarpper {
    public static final TimeViewContentWrapper instance = new TimeViewContentWrapper();

    @Override public final String getName(Object obj) {
        String param1String = (String)obj;
        return param1String;
    }

    private TimeViewContentWrapper() {}
}
