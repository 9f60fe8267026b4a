/*
 * Click handler for one advert row; it passes the advert's link URL and title to the adapter's
 * openWebPage, which starts the web activity.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

import com.dalmenex.mvp.bean.AdvertBean;

class AdvertClickListener implements View.OnClickListener {
    final AdvertAdapter adapter;
    final AdvertBean advert;

    AdvertClickListener(AdvertAdapter adapter, AdvertBean advert) {
        this.adapter = adapter;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        adapter.openWebPage(advert.getLink_url(), advert.getTitle());
    }
}
