// Stand-in for UMeng share's platforms (library not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), QQ("QQ"), QZONE("QQ空间");

    public final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }
}
