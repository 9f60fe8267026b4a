/*
 * Shows one news article and lets the user share it. initViews creates the presenter, binds the
 * views, puts a share icon in the title bar and asks the presenter for the article named by the
 * "id" intent extra. The presenter answers through onMediaBean, which fills the title, time,
 * author name and avatar, and renders the HTML body in the WebView. openShareBoard opens a share
 * panel whose taps arrive in onclick, which builds a share link and sends it with the article's
 * title and thumbnail. The article field is the shared state: onclick does nothing until
 * onMediaBean has stored a response.
 */
package com.braneno.jinli.event.ui.home;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.pelrania.myutils.AppVersionUtil;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.http.Api;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.mvp.contract.MediaContract;
import com.dalmenex.mvp.presenter.MediaPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.image.loader.ImageLoader;

/**
 * 资讯    详情
 */
public class NewsInfoDataActivity extends BaseMvpActivity implements MediaContract.View, ShareBoardlistener {

    private TextView titleView, timeView, authorView;
    private ImageView headView;
    private WebView webView;
    /**
     * Share results from every share started in onclick are reported to this listener, which holds
     * a reference to the activity.
     */
    UMShareListener shareListener = new ShareResultListener(this);
    private MediaPresenter mediaPresenter;
    String shareUrl;
    /**
     * Stays null until onMediaBean receives a non-null response, so a share tap before loading
     * finishes is ignored.
     */
    ArticleBean article;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_info_data;
    }

    @Override
    protected void initViews() {
        mediaPresenter = new MediaPresenter(this, this);
        bindViews();//装控件绑定
        setTitleText("资讯");//设置标题
        rightImageView.setImageResource(R.drawable.ic_x5_detail_share_black);
        rightImageView.setOnClickListener(new ShareClickListener(this));
        // The same "id" extra is read again in onclick to build the share link, so both always
        // refer to the same article.
        loadMedia(getIntent().getStringExtra("id"));
    }

    private void loadMedia(String id) {
        mediaPresenter.getMediaInfo(id);
    }

    /**
     * 装控件绑定
     */
    private void bindViews() {
        // Sets up the base title bar views, which initViews then uses through setTitleText and
        // rightImageView.
        findTitleViews();
        titleView = findViewById(R.id.news_info_data_tv_title);
        webView = findViewById(R.id.wv_content);
        timeView = findViewById(R.id.tvTime);
        authorView = findViewById(R.id.tvName);
        headView = findViewById(R.id.ivHead);
    }

    @Override
    public void onFailure(int type) {

    }

    @Override
    public void onMediaList(List<ArticleBean> data) {

    }

    @Override
    public void onMediaBean(ArticleBean data) {
        // A null response is ignored, so the views keep whatever they showed before.
        if (data != null) {
            article = data;
            titleView.setText(data.getTitle());
            timeView.setText(TimeUtils.formatTime(data.getCreate_time()));
            authorView.setText(data.getAuthor().getName());
            ImageLoader.with(this).load(data.getAuthor().getAvatar()).into(headView);
            // Each "<img" tag gets a full-width attribute, so images scale to the WebView width;
            // for example "<img src='a.png'>" becomes "<img  width='100%' style=... src='a.png'>".
            // The match is case-sensitive, so "<IMG" is left unchanged.
            showContent(data.getContent().replaceAll("<img", "<img  width='100%' style=\"word-wrap:break-word; font-family:Arial\" "));
        }
    }

    /**
     * 显示详情内容
     *
     * @param content
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showContent(String content) {
        webView.getSettings().setJavaScriptEnabled(true);
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The base URL and history URL are both null, so relative links and image paths in the
        // HTML have no page to resolve against.
        webView.loadDataWithBaseURL(null, content, mimeType, encoding, null);
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示滚动条
        webView.getSettings().setLoadsImagesAutomatically(true);// 设置支持自动加载图片
        webView.setVerticalScrollBarEnabled(false);// 垂直方向滚动条不显示
        // Link taps inside the content are handed to a UrlLoadingWebViewClient that holds this
        // activity.
        webView.setWebViewClient(new UrlLoadingWebViewClient(this));
    }

    @Override
    public void onSuccess(int type) {

    }

    /**
     * The varargs list decides which platforms appear on the board, and the board's click callback
     * is this activity, so a tap lands in onclick.
     */
    public void openShareBoard(SHARE_MEDIA... media) {
        ShareAction shareAction = new ShareAction(this)
                .setDisplayList(media)
                .setShareboardclickCallback(this);
        ShareBoardConfig config = new ShareBoardConfig();//社会化组件分享面板的样式定制类
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareAction.open(config);
    }

    /**
     * 友盟分享
     *
     * @param snsPlatform
     * @param share_media
     */
    @Override
    public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
        if (article == null) {
            return;
        }
        UMImage thumb = null;
        // Only the first image becomes the thumbnail, and when there are no images the share goes
        // out without one.
        if (article.getImages().length > 0) {
            thumb = new UMImage(this, article.getImages()[0]);
        }
        // The query carries article id, platform, check value and app version. Values
        // are concatenated as they are, without url encoding.
        shareUrl = SharedPreferencesHelper.getInstance().getString("awt.web.host", "") + "/share/news/detail"//分享新闻详情路径
                + "?id=" + getIntent().getStringExtra("id")
                + "&os=android"
                + "&model=" + Api.CHECK
                + "&version=" + AppVersionUtil.getVersionCode(this)
                + "&version_name=" + AppVersionUtil.getVersionName(this);
        LogUtil.log("分享的url : " + shareUrl);
        UMWeb web = new UMWeb(shareUrl);
        // The shared card uses the article title and a fixed description.
        web.setTitle(article.getTitle());
        web.setDescription("示例App，专业的电竞赛事数据分析平台");
        if (thumb != null) {
            web.setThumb(thumb);
        }
        new ShareAction(this).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
        // This analytics event is logged as soon as the share is started, whatever its outcome.
        Map<String, Object> evens = new HashMap<>();
        evens.put("tab", "资讯点击分享");
        MobclickAgent.onEventObject(this, "num_newsdetails_share", evens);
    }
}
