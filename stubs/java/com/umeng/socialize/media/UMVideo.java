// Stand-in for UMeng share's video (library not served): a shared link to the video.
package com.umeng.socialize.media;

public class UMVideo extends UMWeb {

    public UMVideo(String url) {
        super(url);
    }
}
