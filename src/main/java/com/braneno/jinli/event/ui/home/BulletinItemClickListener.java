/*
 * Handles a tap on a scheme in the headline bulletin: it records an analytics event, then opens
 * SchemeDetailsActivity for that scheme.
 */
package com.braneno.jinli.event.ui.home;

import android.content.Intent;

import com.braneno.jinli.event.ui2.expert.SchemeDetailsActivity;
import com.dalmenex.mvp.bean.SchemeBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.bakumon.library.view.BulletinView;

class BulletinItemClickListener implements BulletinView.a {

    final HomeFragment homeFragment;

    BulletinItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(int position) {
        // The analytics event "num_headlines_forecast" is sent with tab set to 方案 before the
        // details screen opens.
        Map<String, Object> map = new HashMap<>();
        map.put("tab", "方案");
        MobclickAgent.onEventObject(homeFragment.getContext(), "num_headlines_forecast", map);
        // The position indexes homeFragment.schemes, the same list the bulletin's adapter is built
        // from, so positions line up.
        homeFragment.startActivity(new Intent(homeFragment.getContext(), SchemeDetailsActivity.class)
                .putExtra("scheme_id", homeFragment.schemes.get(position).get_id()));
    }

}
