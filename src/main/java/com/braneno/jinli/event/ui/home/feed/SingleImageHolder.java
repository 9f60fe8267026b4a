/*
 * RecyclerView row for a news article shown with one image. The constructor looks up the child
 * views and registers a SingleImageInflateListener on the more-view stub. bind loads the first
 * image, fills the title, time and view count and installs a click listener. showMore and hideMore
 * swap the normal footer for a lazily inflated more view, and openArticle throttles clicks before
 * launching the article screen.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.e_2;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.ui.home.NewsInfoDataActivity;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.utils.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 单张图片的新闻条目，点击后打开文章详情
 */

public class SingleImageHolder extends RecyclerView.ViewHolder {
    private ImageView image;
    private TextView title;
    private TextView publishTime;
    private TextView views;
    private View normalView;
    private ViewStub viewMoreStub;
    private View moreView;
    private Context context;

    /**
     * SingleImageInflateListener sets this to true while the stub inflates; a ViewStub inflates
     * only once, so showMore uses it to skip later inflate calls.
     */
    boolean moreInflated = false;

    private long lastClickTime=-1;//上次点击的时间


    public SingleImageHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        bindViews();
    }

    private void bindViews() {
        image = itemView.findViewById(R.id.img_top);
        title = itemView.findViewById(R.id.tv_title);
        publishTime = itemView.findViewById(R.id.tv_publishTime);
        views = itemView.findViewById(R.id.tv_views);
        normalView = itemView.findViewById(R.id.view);
        viewMoreStub = itemView.findViewById(R.id.vs_viewMore);
        viewMoreStub.setOnInflateListener(new SingleImageInflateListener(this));
    }

    public void bind(ArticleBean article) {
        itemView.setOnClickListener(new SingleImageClickListener(this, article));

        if(itemView.getContext()!=null){
            // Only index 0 is read, so the article needs at least one image; NewsAdapter sends
            // non-video articles with one or two images here, and a second image is not shown.
            com.bumptech.glide.Glide.with(itemView.getContext()).load(article.getImages()[0]).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(image));
        }

        title.setText(article.getTitle());
        title.setTypeface(e_2.c(context));
        publishTime.setText(TimeUtils.formatTime(article.getCreate_time()));
        views.setText(NumberUtils.wanSeeNum(article.getViews()));
    }

    public void showMore() {
        // Until the first showMore, moreView is null and hideMore leaves the normal view as it is.
        if(viewMoreStub!=null&&!moreInflated){
            moreView = viewMoreStub.inflate();
        }
        if (moreView != null) {
            moreView.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
        }
    }

    public void hideMore() {
        if (moreView != null) {
            moreView.setVisibility(View.GONE);
            normalView.setVisibility(View.VISIBLE);
        }
    }

    private void unusedHelper(String noticeMsg,Context context) {
    }
    /**
     * Clicks within 1000 ms of the last accepted one return early: if the last was accepted at
     * 2000, a click at 2900 is dropped and one at 3001 opens; the initial -1 lets the first click
     * through.
     */
    final void openArticle(ArticleBean article){
        //防止重复快速点击
        if(lastClickTime>0&&(lastClickTime+1000L)>= System.currentTimeMillis())
            return;
        lastClickTime= System.currentTimeMillis();
        try{
            Map<String,Object> map=new HashMap<>();
            map.put("tab","文章");
            MobclickAgent.onEventObject(context,"num_headlines_forecast",map);
            Intent intent = new Intent(context, NewsInfoDataActivity.class);
            intent.putExtra("id",article.get_id());
            //启动新的intent
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
