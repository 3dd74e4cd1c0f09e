/*
 * Compares a search keyword with a piece of text in three ways: the text itself, the joined pinyin
 * syllables, and the first letters of those syllables. find does the matching and findSearch
 * forwards to it unchanged. Both rely on one shared ICU transliterator that is built on first use.
 */
package com.pelvatix.supplychain.base.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Matches a keyword against a name by its characters, its full pinyin or its pinyin initials
 * (e.g. "bc" and "baicai" both find "白菜"), ignoring case.
 */
public class PinyinUtils {
    private static Transliterator transliterator;

    private PinyinUtils() {
    }

    public static boolean find(String text, String keyword) {
        // An empty keyword matches everything and an empty text matches nothing; because the
        // keyword is checked first, two empty strings still match.
        if (TextUtils.isEmpty(keyword)) return true;
        if (TextUtils.isEmpty(text)) return false;
        // Spaces are removed from the keyword only, so "bai cai" is compared as "baicai" against
        // the joined syllables.
        String key = keyword.toLowerCase(Locale.ROOT).replace(" ", "");
        if (text.toLowerCase(Locale.ROOT).contains(key)) return true;
        // For "白菜" the transliteration is "bai cai", which gives full "baicai" and initials "bc";
        // non-Han runs pass through in lower case and add their first letter to the initials.
        String[] syllables = toPinyin(text).split("\\s+");
        StringBuilder full = new StringBuilder();
        StringBuilder initials = new StringBuilder();
        for (String syllable : syllables) {
            if (syllable.isEmpty()) continue;
            full.append(syllable);
            initials.append(syllable.charAt(0));
        }
        return full.toString().contains(key) || initials.toString().contains(key);
    }

    public static boolean findSearch(String text, String keyword) {
        return find(text, keyword);
    }

    /**
     * Each character's pinyin without tones, separated by spaces, in lower case.
     */
    private static synchronized String toPinyin(String text) {
        // The method is synchronized, so the lazy creation and every transliterate call run one at
        // a time across threads.
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(text);
    }
}
