package com.pelvatix.supplychain.mendianbao.util.encryption;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * The payment gateway answers "flag|encrypted|plain": flag "0" carries the message as Base64 in the
 * third part; anything that is not three parts reads as no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void plainAnswerIsTheBase64DecodedThirdPart() {
        String body = Base64.encodeToString("{\"respCode\":\"0000\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertEquals("{\"respCode\":\"0000\"}", Utils.decodeResponse("0|ignored|" + body));
    }

    @Test
    public void answerOfAnotherShapeIsEmpty() {
        assertEquals("", Utils.decodeResponse(""));
        assertEquals("", Utils.decodeResponse(null));
        assertEquals("", Utils.decodeResponse("0|only-two"));
        assertEquals("", Utils.decodeResponse("2|a|b"));
    }

    @Test
    public void base64OfTheProtocolDropsLineBreaks() {
        String longText = "0123456789012345678901234567890123456789012345678901234567890123456789";
        String encoded = Utils.encodeBase64(longText);
        assertEquals(-1, encoded.indexOf('\n'));
        assertEquals(longText, new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
