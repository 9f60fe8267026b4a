/*
 * Binds video entries in a sectioned list: source, title, a type badge, a cover image and a play
 * state shown with an AnimationDrawable. Each bind first resets the playing indicator and then
 * applies the bean's isPlay and isStopAnimation flags. Item clicks reach the SpecialSelectCallback
 * through VideoClickListener with the bound position.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.VideoBean;

import java.util.List;

public class VideoAdapter extends SectionAdapter<VideoBean> {
    /**
     * Read by VideoClickListener when an item is clicked, so it must be set before clicks arrive.
     */
    SpecialSelectCallback videoListener;

    public VideoAdapter(Context context, List<VideoBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setVideoListener(SpecialSelectCallback videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void convert(ViewHolder holder, VideoBean mVideoBean, int position) {
        holder.setText(R.id.tvTitle, mVideoBean.getSource());
        // The badge is made visible first so a hide from an earlier type-2 bind does not carry
        // over to this recycled row.
        holder.setVisible(R.id.tvStatus_str, true);
        // Type 0 is the video badge and 1 the live badge; 2 hides the badge. Any other value
        // leaves the badge text and icon from the earlier bind of this holder.
        switch (mVideoBean.getType()) {
            case 0:
                holder.setBackgroundResource(R.id.tvStatus_str, R.drawable.ic_video_shipin_bg);
                holder.setText(R.id.tvStatus_str, "视频");
                holder.setImageResource(R.id.imgIcon, R.drawable.ic_video_shipin);
                break;
            case 1:
                holder.setBackgroundResource(R.id.tvStatus_str, R.drawable.confirm_ff6600_shape2dp);
                holder.setText(R.id.tvStatus_str, "直播");
                holder.setImageResource(R.id.imgIcon, R.drawable.ic_video_zhibo);
                break;
            case 2:
                holder.setVisible(R.id.tvStatus_str, false);
                holder.setImageResource(R.id.imgIcon, R.drawable.ic_video_shipin);
                break;
        }



        holder.setText(R.id.tvIntro, mVideoBean.getTitle());


        // An empty or null cover sets the default image directly; otherwise the loader uses that
        // same image as placeholder.
        if (TextUtils.isEmpty(mVideoBean.getCover())) {
            ((ImageView) holder.getView(R.id.imgBg)).setImageResource(R.mipmap.ic_bg_video);
        } else {
            ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(context,mVideoBean.getCover(), holder.getView(R.id.imgBg), R.mipmap.ic_bg_video);
        }

        // The ivPlaying view's drawable must be an AnimationDrawable, or this cast throws a
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) ((ImageView) holder.getView(R.id.ivPlaying)).getDrawable();
        // The row is reset to the not-playing state, with the animation stopped, before the flags
        // are applied, because the holder may have shown a playing item.
        holder.setVisible(R.id.llIsPlay, false);
        holder.setVisible(R.id.ivPlay, true);

        anim.stop();
        // A playing item shows the playing indicator, hides the play icon, swaps the badge
        // background and starts the animation.
        if (mVideoBean.isPlay()) {
            holder.setVisible(R.id.llIsPlay, true);
            holder.setVisible(R.id.ivPlay, false);
            holder.setBackgroundResource(R.id.tvStatus_str, R.drawable.sp_video_play);
            anim.start();
        }
        // Checked after isPlay, so an item with both flags keeps the playing indicator but with
        // the animation stopped.
        if (mVideoBean.isStopAnimation()) {
            holder.setVisible(R.id.llIsPlay, true);
            holder.setVisible(R.id.ivPlay, false);

            anim.stop();

        }
        // The position is captured at bind time and reported as is when the item is clicked.
        holder.setOnItemClickListener(new VideoClickListener(this, position));
    }
}
