/*
 * Opens a tapped banner advert in X5PopActivity. The advert's link and title are packed into a
 * JSON string and passed as the "json" extra.
 */
package com.braneno.jinli.event.ui.home;

import android.content.Intent;
import android.text.TextUtils;

import com.braneno.jinli.event.ui.x5.X5PopActivity;
import com.dalmenex.mvp.bean.AdvertBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class AdvertClickListener implements com.joker.pager.c.a {

    final HomeFragment homeFragment;
    final List<AdvertBean> adverts;

    AdvertClickListener(HomeFragment homeFragment, List<AdvertBean> adverts) {
        this.homeFragment = homeFragment;
        this.adverts = adverts;
    }

    // The second argument is the position in the advert list
    @Override
    public void a(int pagePosition, int position) {
        // Adverts whose link is empty or the literal text "undefined" do nothing when tapped, so
        // only real links open a page.
        if (!TextUtils.isEmpty(adverts.get(position).getLink_url()) && !"undefined".equals(adverts.get(position).getLink_url())) {
            // The JSON keys are "location" for the link and "title" for the heading.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("location", adverts.get(position).getLink_url());
                jsonObject.put("title", adverts.get(position).getTitle());
                Intent intent = new Intent(homeFragment.getContext(), X5PopActivity.class);
                intent.putExtra("json", jsonObject.toString());
                homeFragment.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
