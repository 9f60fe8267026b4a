/*
 * When a platform is picked on the share board, builds a video share from the holder's current
 * source. The source's title is used as both title and description, and its cover image as the
 * thumbnail. The share is sent to the picked platform, with results reported to the holder's
 * shareCallback. The source is read at click time, so the share reflects whatever the row was last
 * bound to.
 */
package com.braneno.jinli.event.ui.home.player;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

class ShareBoardClickListener implements ShareBoardlistener {
    final VideoViewHolder holder;

    ShareBoardClickListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        UMImage uMImage = new UMImage(this.holder.activity, this.holder.source.getCoverPath());
        UMVideo uMVideo = new UMVideo(this.holder.source.getSource());
        uMVideo.setTitle(this.holder.source.getTitle());
        uMVideo.setDescription(this.holder.source.getTitle());
        uMVideo.setThumb(uMImage);
        new ShareAction(this.holder.activity).withMedia(uMVideo).setPlatform(share_media).setCallback(this.holder.shareCallback).share();
    }
}
