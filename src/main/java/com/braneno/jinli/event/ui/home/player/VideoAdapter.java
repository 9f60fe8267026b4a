/*
 * RecyclerView adapter for a list of video rows. Each row is a VideoViewHolder inflated from
 * view_vod_item and given the shared activity, callbacks, category and loader. Rows are bound by
 * position to an AliyunLocalSource and the extras map at the same index, so sources and infos are
 * parallel lists. When showViewMore is on, only the final row shows its view-more section.
 */
package com.braneno.jinli.event.ui.home.player;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.RefreshCallback;
import com.braneno.jinli.event.listener.TextSelectListener;
import com.dalmenex.mvp.bean.CategoryBean;

import java.util.ArrayList;
import java.util.Map;

public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    private static final String TAG = "l";
    /**
     * Per-item extras at the same index as sources; the holder reads "playViews" in bindData and
     * "id" in loadVideoDetail.
     */
    public ArrayList<Map<String, Object>> infos;
    private boolean showViewMore;
    private ArrayList<AliyunLocalSource> sources;
    private VideoViewHolder.VideoCallback callback;
    private LayoutInflater inflater;
    private Activity activity;
    private VideoViewHolder currentHolder;
    private CategoryBean category;
    private RefreshCallback playbackController;
    private TextSelectListener videoLoader;
    private View inflatedView;

    public VideoAdapter(Activity activity, VideoViewHolder.VideoCallback videoCallback, LayoutInflater layoutInflater, ArrayList<AliyunLocalSource> sources, ArrayList<Map<String, Object>> extras, RefreshCallback controller, CategoryBean type, TextSelectListener loader) {
        this.activity = activity;
        this.callback = videoCallback;
        this.inflater = layoutInflater;
        this.sources = sources;
        this.infos = extras;
        this.playbackController = controller;
        this.category = type;
        this.videoLoader = loader;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, int position) {
        AliyunLocalSource source = this.sources.get(position);
        // setPosition runs before bindData, so a recycled holder moved to a row that is not the
        // current video is reset before new data is shown.
        videoViewHolder.setPosition(position);
        videoViewHolder.bindData(source, this.infos.get(position));
        // When showViewMore is false neither call is made, so a recycled holder keeps whatever
        // view-more visibility it already had.
        if (this.showViewMore) {
            // For example, with 5 items only position 4 shows view-more and positions 0 to 3 hide
            // it.
            if (position == getItemCount() - 1) {
                videoViewHolder.showViewMore();
            } else {
                videoViewHolder.hideViewMore();
            }
        }
    }

    public void setShowViewMore(boolean showViewMore) {
        this.showViewMore = showViewMore;
    }

    @Override
    public int getItemCount() {
        // Item count comes from sources alone; infos.get(position) throws if infos is shorter.
        return this.sources.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.inflatedView = this.inflater.inflate(R.layout.view_vod_item, viewGroup, false);
        // currentHolder and inflatedView only ever hold the most recently created row, not the one
        // on screen.
        this.currentHolder = new VideoViewHolder(this.inflatedView, this.activity, this.callback, this.playbackController, this.category, this.videoLoader);
        return this.currentHolder;
    }
}
