// Stand-in for a pinyin helper (library not served, scrambled name kept): ICU's Han-Latin transliteration.
package e.e.a.a;

import android.icu.text.Transliterator;

public class a_2 {
    private static Transliterator toPinyin;

    public static boolean a(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** Upper-case pinyin without tones, or the character itself when it is not Chinese. */
    public static String b(char c) {
        if (!a(c)) {
            return String.valueOf(c);
        }
        if (toPinyin == null) {
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        return toPinyin.transliterate(String.valueOf(c));
    }
}
