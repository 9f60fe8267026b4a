/*
 * Adds an advertisement banner header to the AbstractVideoFragment article feed. initView, called
 * from setupList, creates a SystemPresenter, adds news_info_head as a list header, binds the
 * banner and requests "awt.adverts.article". loadData repeats that request on each
 * pull-to-refresh. onAdvertList fills and shows the banner through BannerHolderCreator, or hides
 * it for a null or empty list, and onDestroy calls bannerPager.d() after the base teardown.
 */
package com.braneno.jinli.event.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.joker.pager.BannerPager;

import java.util.List;

public class NewsFragment extends AbstractVideoFragment implements SystemContract.View {
    private SystemPresenter systemPresenter;
    private BannerPager<AdvertBean> bannerPager;

    /**
     * The view created by createView is stored in a single field, and onBind
     * loads into that field, so it binds whichever view was inflated last.
     */
    private class BannerImageFactory implements com.hci.mzbanner.holder.MZViewHolder<AdvertBean> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_item, null);
            imageView = view.findViewById(R.id.imgView);

            return view;
        }

        @Override
        public void onBind(Context context, int position, AdvertBean data) {
            ImageLoader.getInstance().loadContextImage(context, data.getImage_url(), imageView);
        }
    }

    private void initBanner(View view) {
        bannerPager = view.findViewById(R.id.banner_pager);
    }

    @Override
    protected void initView() {
        systemPresenter = new SystemPresenter(getContext(), this);

        // recyclerView is given as the parent only so the header gets matching layout params;
        // attachToRoot is false because addHeaderView adds it.
        View mItemHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.news_info_head, recyclerView, false);
        recyclerView.addHeaderView(mItemHeaderView);

        initBanner(mItemHeaderView);

        loadData();
    }

    @Override
    protected void loadData() {
        systemPresenter.getAdvertList("awt.adverts.article");
    }

    @Override
    public void onNavigationList(NavigationListBean navigationListBean) {

    }

    @Override
    public void onAdvertList(List<AdvertBean> advertList) {
        // A null or empty list hides the banner instead of leaving an empty pager.
        if ((advertList != null) && (advertList.size() > 0)) {
            bannerPager.setVisibility(View.VISIBLE);
            com.joker.pager.f bannerConfig = new com.joker.pager.f.a(getContext())
                    .e(8)
                    .a();
            // A new BannerHolderCreator bound to this fragment builds each page's
            // AdvertViewHolder.
            bannerPager.a(bannerConfig).a(advertList, new BannerHolderCreator(this));
            bannerPager.c();
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bannerPager.d();
    }

    /**
     * Finds imgView once when built; a() loads the advert's image_url into it with Glide.
     */
    class AdvertViewHolder extends com.joker.pager.b.a<AdvertBean> {

            private ImageView imageView;

        AdvertViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgView);
        }

        @Override
        public void a(View itemView, AdvertBean advertBean, int position) {
            // Returns early once the fragment has no context, for example after it is detached;
            // the load itself uses the ImageView's context.
            if (NewsFragment.this.getContext() == null){
                return;
            }
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(advertBean.getImage_url())
                    .into(imageView);

        }
    }
}
