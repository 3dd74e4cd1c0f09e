/*
 * Generic holder for a nullable list of records; getRecords hands back the stored reference cast
 * to List<T>, not a copy.
 */
package com.pelvatix.ris_mobile.ris_data.base;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class BaseData<T> {
    @Nullable
    private List<? extends T> records;

    @Nullable
    protected final List<T> getRecords() {
        return (List<T>) records;
    }

    protected final void setRecords(@Nullable List<? extends T> list) {
        records = list;
    }
}
