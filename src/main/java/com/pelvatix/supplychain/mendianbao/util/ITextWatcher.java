package com.pelvatix.supplychain.mendianbao.util;

import android.text.TextWatcher;

/**
 * TextWatcher alias with no added members.
 */
public interface ITextWatcher extends TextWatcher {
}
