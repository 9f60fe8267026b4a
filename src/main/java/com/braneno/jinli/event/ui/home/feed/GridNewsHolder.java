/*
 * RecyclerView row for a news article whose images are shown in a grid. The constructor looks up
 * the child views and registers a GridInflateListener on the more-view stub. bind fills the title,
 * time, view count and image grid and installs a click listener. showMore and hideMore swap the
 * normal footer for a lazily inflated more view, and openArticle throttles clicks before launching
 * the article screen.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.androidkun.xtablayout.e_2;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.ui.home.NewsInfoDataActivity;
import com.pelrania.myutils.NoClickGridView;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.utils.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 以网格显示多张图片的新闻条目
 */
public class GridNewsHolder extends RecyclerView.ViewHolder {
    private NoClickGridView gridView;
    private TextView title;
    private TextView publishTime;
    private TextView views;
    private Context context;
    private View normalView;
    private ViewStub viewMoreStub;
    private View moreView;

    /**
     * GridInflateListener sets this to true during the stub's first inflate; a ViewStub can only
     * be inflated once, so showMore checks this flag before inflating.
     */
    boolean moreInflated = false;

    private long lastClickTime=-1;//上次点击的时间


    public GridNewsHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        gridView = itemView.findViewById(R.id.gv_top);
        title = itemView.findViewById(R.id.tv_title);
        publishTime = itemView.findViewById(R.id.tv_publishTime);
        views = itemView.findViewById(R.id.tv_views);
        normalView = itemView.findViewById(R.id.view);
        viewMoreStub = itemView.findViewById(R.id.vs_viewMore);
        viewMoreStub.setOnInflateListener(new GridInflateListener(this));
    }

    public void bind(ArticleBean article) {
        itemView.setOnClickListener(new GridClickListener(this, article));
        title.setText(article.getTitle());
        title.setTypeface(e_2.c(context));
        publishTime.setText(TimeUtils.formatTime(article.getCreate_time()));
        views.setText(NumberUtils.wanSeeNum(article.getViews()));
        // A fresh ImageGridAdapter is created on every bind; a null image array gives an empty
        // grid.
        ImageGridAdapter adapter = new ImageGridAdapter(itemView.getContext(), article.getImages());
        gridView.setAdapter(adapter);
    }

    public void showMore() {
        // moreView stays null until the first showMore, so hideMore does nothing before then.
        if(viewMoreStub!=null&&!moreInflated){
            moreView = viewMoreStub.inflate();
        }
        if(moreView != null) {
            moreView.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
        }
    }

    public void hideMore() {
        if(moreView != null) {

            moreView.setVisibility(View.GONE);
            normalView.setVisibility(View.VISIBLE);
        }
    }

    private void unusedHelper(String noticeMsg,Context context) {
    }
    /**
     * Clicks within 1000 ms of the last accepted one are dropped: if the last was accepted at
     * 5000, a click at 5800 returns and one at 6100 proceeds; the initial -1 lets the first click
     * through.
     */
    final void openArticle(ArticleBean article){

        //防止重复快速点击
        if(lastClickTime>0&&(lastClickTime+1000L)>= System.currentTimeMillis())
            return;
        // The time is recorded before the try block, so a launch that throws still blocks clicks
        // for the next second.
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
