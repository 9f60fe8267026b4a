// Stand-in for TinyPinyin's Pinyin helper (library not served): ICU's Han-Latin transliteration.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

public class Pinyin {
    private static Transliterator toPinyin;

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** Upper-case pinyin without tones, or the character itself when it is not Chinese. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        if (toPinyin == null) {
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        return toPinyin.transliterate(String.valueOf(c));
    }
}
