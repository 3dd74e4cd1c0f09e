/*
 * Stateless label provider for a SingleSelectWindow whose items are strings; the one shared
 * instance is exposed through INSTANCE.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.member;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class DateContentWrapper implements SingleSelectWindow.ContentWarpper {
    public static final DateContentWrapper INSTANCE = new DateContentWrapper();

    private DateContentWrapper() {
    }

    @Override
    public final String getName(Object t) {
        // Items must be Strings, or the cast throws ClassCastException; the returned label is the
        // item itself.
        String name = (String) t;
        MemberBusinessDataTimeView.getDateTypeName(name);
        return name;
    }
}
