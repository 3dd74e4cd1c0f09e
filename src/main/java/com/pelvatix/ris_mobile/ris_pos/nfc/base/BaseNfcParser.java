/*
 * Abstract contract for NFC parsers: parse an Android Intent, report its CardType, and release().
 */
package com.pelvatix.ris_mobile.ris_pos.nfc.base;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public abstract class BaseNfcParser {
    public abstract void parseIntent(@NotNull Intent intent);

    @NotNull
    public abstract CardType provideCardType();

    public abstract void release();
}
