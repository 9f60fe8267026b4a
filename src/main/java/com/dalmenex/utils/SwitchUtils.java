/*
 * Maps a competition status code to its Chinese label.
 */
package com.dalmenex.utils;

public class SwitchUtils {

    /**
     * 赛事状态文字
     */
    public static String getCompetitionStates(int status) {
        switch (status) {
            case 0:
                return "未开始";
            case 1:
                return "进行中";
            case 2:
                return "已结束";
            case 3:
                return "延期";
            // Every code outside 0 to 3, negatives included, shows as 取消.
            default:
                return "取消";
        }
    }
}
