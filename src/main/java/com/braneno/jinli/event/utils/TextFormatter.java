/*
 * Small text helpers: a card type label, where 1 maps to the credit card label and any other value
 * to the savings card label, and truncation to a maximum length.
 */
package com.braneno.jinli.event.utils;

public class TextFormatter {

    public static String getCardTypeName(int type){
        return 1 == type ? "信用卡": "储蓄卡";
    }

    /**
     * 如果长度超出最大长度，则省略末尾部分，以省略号结束
     */
    public static String truncateWithEllipsis(String content, int maxLength, boolean withEllipsis) {
        StringBuffer stringBuffer = new StringBuffer();
        // For example, "abcdef" with maxLength 4 becomes "abcd…". Content of exactly maxLength is
        // returned unchanged and never gets the ellipsis.
        if(content.length() > maxLength) {
            stringBuffer.append(content, 0, maxLength);
            if (withEllipsis) {
                stringBuffer.append("…");
            }
        } else {
            stringBuffer.append(content);
        }
        return stringBuffer.toString();
    }

}
