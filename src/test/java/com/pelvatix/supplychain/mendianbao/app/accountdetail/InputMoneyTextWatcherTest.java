/*
 * Feeds text straight to InputMoneyTextWatcher and reads back what it leaves, with limits of 8
 * integer digits and 2 decimals.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The money field of the add-account page keeps at most 8 integer digits and 2 decimals: a keystroke
 * past either limit is taken back.
 */
@RunWith(RobolectricTestRunner.class)
public class InputMoneyTextWatcherTest {

    /**
     * Calls afterTextChanged by hand on a fresh watcher, so each check sees the whole string as if
     * it had just been typed, with no EditText involved.
     */
    private String type(String text) {
        InputMoneyTextWatcher watcher = new InputMoneyTextWatcher(8, 2, RuntimeEnvironment.getApplication());
        Editable editable = new SpannableStringBuilder(text);
        watcher.afterTextChanged(editable);
        return editable.toString();
    }

    @Test
    public void amountsWithinTheLimitsStay() {
        assertEquals("12345678.99", type("12345678.99"));
        // A trailing point with no decimals yet is still within the limits, so it is kept.
        assertEquals("12.", type("12."));
        assertEquals("", type(""));
    }

    @Test
    public void aThirdDecimalOrNinthDigitIsTakenBack() {
        assertEquals("1.23", type("1.234"));
        assertEquals("12345678", type("123456789"));
        // A letter is taken back as well, leaving only the digit.
        assertEquals("1", type("1a"));
    }

    @Test
    public void aKeystrokeInsideTheAmountIsTheOneTakenBack() {
        EditText money = new EditText(RuntimeEnvironment.getApplication());
        money.setText("1.23");
        money.addTextChangedListener(new InputMoneyTextWatcher(8, 2, RuntimeEnvironment.getApplication()));
        // Inserting at index 2 makes "1.523", which has three decimals. The watcher removes the 5
        // where it was typed instead of cutting the last digit, which would have given "1.52".
        money.getText().insert(2, "5");
        assertEquals("1.23", money.getText().toString());
    }
}
