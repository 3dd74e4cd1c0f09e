/*
 * Holds a single shared LogConst instance; it defines no constants itself.
 */
package com.pelvatix.ris_mobile.log;

import org.jetbrains.annotations.NotNull;

public final class LogConst {
    
    private LogConst() {}
    
    @NotNull
    public static final LogConst INSTANCE = new LogConst();
}
