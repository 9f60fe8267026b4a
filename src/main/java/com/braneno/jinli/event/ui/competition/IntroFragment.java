/*
 * Shows a competition's introduction: initViews asks the presenter for the intro using the
 * competitionId argument, and onIntroBean either shows the no-data view or loads the description
 * HTML into a WebView. Image tags are widened to fill the page before loading. The file also
 * provides a bitmap scaling helper and an Html.ImageGetter that loads remote images for a TextView
 * through Glide and HtmlImageTarget.
 */
package com.braneno.jinli.event.ui.competition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;

import java.util.List;

public class IntroFragment extends BaseFragment implements CompetitionContract.View {

    private View noDataView;
    private WebView webView;
    private CompetitionPresenter presenter;

    private String competitionId;

    /**
     * Stretches the bitmap to exactly newWidth x newHeight, with separate x and y factors, so the
     * aspect ratio is not kept: 200x100 scaled to 100x100 uses factors 0.5 and 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得源图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        //using altered matrix craeting new bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return resizedBitmap;
    }

    /**
     * Html.ImageGetter that returns an empty placeholder drawable at once and lets Glide fill it
     * in later through HtmlImageTarget, which also redraws textView.
     */
    public class HtmlImageGetter implements Html.ImageGetter {
        Context context;
        TextView textView;

        public HtmlImageGetter(TextView textView, Context context) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(final String source) {
            final LevelListDrawable levelDrawable = new LevelListDrawable();

            //加载网络图片
            com.bumptech.glide.Glide.with(context)
                    .load(source)
                    .asBitmap()
                    .into(new HtmlImageTarget(this, levelDrawable));
            // Returned before the download finishes; its bounds stay unset until the bitmap
            // arrives.
            return levelDrawable;
        }
    }

    private void loadHtml(String content) {
        // Both the background colour and its alpha are cleared so the page shows through to the
        // fragment's background.
        webView.setBackgroundColor(Color.TRANSPARENT); // 透明背景
        webView.getBackground().setAlpha(0); // 透明背景
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(90);

        // A null base URL loads the HTML as inline data, so relative links in it have no base to
        // resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        webView.setHorizontalScrollBarEnabled(false);
        //设置Web视图
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.setVerticalScrollBarEnabled(false); //取消垂直方向滚动条显示

        // Links tapped in the intro are loaded inside this same WebView.
        webView.setWebViewClient(new IntroWebViewClient(this));
    }

    private void initViews(View rootView) {
        noDataView = rootView.findViewById(R.id.no_data);
        webView = rootView.findViewById(R.id.webView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intro;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before initViews(rootView) and the intro request, because the
        // intro callback goes back to this view.
        presenter = new CompetitionPresenter(getContext(), this);

        initViews(rootView);

        presenter.getEventIntro(competitionId); //介绍
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            competitionId = arguments.getString("competitionId");
        }
    }

    @Override
    public void onFailure(int url) {

    }

    @Override
    public void onIntroBean(IntroBean bean) {
        // An empty or null description switches to the no-data view; otherwise the WebView is
        // shown.
        if (TextUtils.isEmpty(bean.getDesc())) {
            noDataView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

        } else {
            noDataView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Adds a full-width attribute and wrapping style to every img tag, so images fit the
            // view's width.
            String content = bean.getDesc().replaceAll("<img", "<img  width='100%' style=\"word-wrap:break-word; font-family:Arial\" ");
            loadHtml(content);
        }
    }

    @Override
    public void onLsList(List<LsEventListBean> list) {

    }

    @Override
    public void onLsHomeList(LsEventListDataBean lsBean) {

    }

    @Override
    public void onRankList(List<RankBean> rankList) {

    }

    @Override
    public void onTimeList(List<TimeBean> timeList) {

    }

    @Override
    public void onVideoList(List<VideoBean> videoList) {

    }

    @Override
    public void onSuccess(int url) {

    }

    @Override
    public void onLsGameList(List<GameTitleBean> gameList) {

    }

    @Override
    public void onLsBean(LsEventListBean lsBean) {

    }
}
