/*
 * Holds DB_VERSION, a compile-time int constant of 6, for the local database.
 */
package com.pelvatix.ris_mobile.ris_data.local;

import org.jetbrains.annotations.NotNull;

public final class DBVersion {
    public static final int DB_VERSION = 6;
    @NotNull
    public static final DBVersion INSTANCE = new DBVersion();

    private DBVersion() {
    }
}
