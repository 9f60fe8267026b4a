package com.braneno.jinli.event.utils;

import android.text.Spannable;
import android.text.SpannableString;

public class SpanFactory {

    /**
     * <p>创建带样式的文字区域</p>
     * @param value 显示的文字
     * @param start 起始下标，包含
     * @param end 结束下标，不包含
     * @param color 颜色
     * @param textSize 文字大小
     */
    public static SpannableString buildColoredSpan(String value, int start, int end, int color, int textSize) {
        SpannableString content = new SpannableString(value);
        SizedColorSpan span1 = new SizedColorSpan(textSize, color);
        // Text later inserted at start joins the span; text inserted at end does not.
        content.setSpan(span1, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return content;
    }

}
