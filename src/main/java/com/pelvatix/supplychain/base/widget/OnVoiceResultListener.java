/*
 * One callback carrying the recognised text as a String.
 */
package com.pelvatix.supplychain.base.widget;

/**
 * Receives the text a voice dialog recognised.
 */
public interface OnVoiceResultListener {
    void onVoiceResult(String text);
}
