/*
 * RecyclerView adapter for the news feed that maps each ArticleBean to one of three row types: a
 * single-image row, an image-grid row or a video row. getItemViewType picks the type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. The more view is
 * shown on the last row only while loadingMore is set. The ControlListener and RefreshCallback
 * given to the constructor are passed on to every VideoViewHolder it creates.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.RefreshCallback;
import com.dalmenex.mvp.bean.ArticleBean;

import java.util.List;

/**
 * 新闻列表下所有item的
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are both the view types returned by getItemViewType and the switch cases in
     * onCreateViewHolder and onBindViewHolder, so all three must stay in step.
     */
    private final int TYPE_SINGLE_IMAGE = 0;
    private final int TYPE_GRID = 1;
    private final int TYPE_VIDEO = 2;

    private Context context;
    private List<ArticleBean> articles;
    private LayoutInflater inflater;
    private VideoViewHolder.ControlListener listener;
    private RefreshCallback videoController;
    private boolean loadingMore;

    /**
     * The flag is read only while binding, so after changing it the caller must get the last row
     * rebound, for example with notifyItemChanged, before the more view changes.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public NewsAdapter(
            Context context, List<ArticleBean> articles,
            VideoViewHolder.ControlListener listener, RefreshCallback videoController) {
        this.context = context;
        this.articles = articles;
        this.listener = listener;
        this.videoController = videoController;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }

    /**
     * 注意：assort 等于2为视频
     * 没有数据时返回TYPE_SINGLE_IMAGE；
     * 视频返回TYPE_VIDEO；有1张或2张图片时返回TYPE_SINGLE_IMAGE，其余返回TYPE_GRID。
     */
    @Override
    public int getItemViewType(int position) {
        // An article with assort 2 is a video whatever its images are; for the rest, 1 or 2 images
        // give the single-image row, and 0 or 3 or more, for example 4, give the grid row.
        if (articles == null || articles.size() == 0) return TYPE_SINGLE_IMAGE;
        else if (2 == articles.get(position).getAssort()) return TYPE_VIDEO;
        else if (1 == articles.get(position).getImages().length || 2 == articles.get(position).getImages().length) {
            return TYPE_SINGLE_IMAGE;
        } else return TYPE_GRID;
    }

    /**
     * 绑定数据；当loadingMore为真时，最后一项调用showMore，其余项调用hideMore。
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same article, so the casts below match the holder that
        // onCreateViewHolder built for this type.
        final int type = getItemViewType(position);
        final ArticleBean bean = articles.get(position);

        switch (type) {
            case TYPE_SINGLE_IMAGE: {
                SingleImageHolder h = (SingleImageHolder) holder;
                h.bind(bean);

                // When loadingMore is false, the more view is hidden on every row.
                // Rows other than the last hide it explicitly, since a holder that showed it
                // may be recycled to an earlier position.
                if(loadingMore && position == getItemCount()-1){
                    ((SingleImageHolder) holder).showMore();
                }else {
                    ((SingleImageHolder) holder).hideMore();
                }
                break;
            }
            case TYPE_GRID: {
                GridNewsHolder h = (GridNewsHolder) holder;
                h.bind(bean);


                if(loadingMore && position == getItemCount()-1){
                    ((GridNewsHolder) holder).showMore();
                }else {
                    ((GridNewsHolder) holder).hideMore();
                }
                break;
            }
            case TYPE_VIDEO: {

                VideoViewHolder h = (VideoViewHolder) holder;
                AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                String url = bean.getVideo_url();
                String title = bean.getTitle();
                alsb.setSource(url);
                alsb.setTitle(title);
                //为视频设置封面
                if (bean.getImages().length > 0) {
                    // Only the first image becomes the cover; with no images the source is built
                    // without a cover path.
                    String cover = bean.getImages()[0];
                    alsb.setCoverPath(cover);
                }


                h.setPosition(position);
                // A new AliyunLocalSource is built on each bind from this article's URL and title
                // and handed to the video holder together with the bean.
                h.bind(alsb.build(), bean);

                if (loadingMore && position == getItemCount() - 1) {
                    h.showMoreView();
                } else {
                    h.hideMoreView();
                }
                break;
            }
        }
    }

    /**
     * 创建相应的ViewHolder
     */
    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Any unknown view type falls through to the single-image row.
            default:
            case TYPE_SINGLE_IMAGE:
                return new SingleImageHolder(inflater.inflate(R.layout.news_top_item_i2, parent, false), context);
            case TYPE_GRID:
                return new GridNewsHolder(inflater.inflate(R.layout.news_top_item_ii2, parent, false), context);
            case TYPE_VIDEO:
                return new VideoViewHolder(
                        inflater.inflate(R.layout.news_top_item_video, parent, false),
                        context, listener, videoController);
        }
    }

}
