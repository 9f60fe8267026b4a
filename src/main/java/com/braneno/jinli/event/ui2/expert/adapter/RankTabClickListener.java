/*
 * Handles a tap on a leaderboard card. It reports a "num_forecast_rank" event whose tab value
 * names the board picked by position modulo 3, the same mapping ExpertBankAdapter uses for the
 * card title, and then opens ExpertsListActivity.
 */
package com.braneno.jinli.event.ui2.expert.adapter;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui.home.experts.ExpertsListActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class RankTabClickListener implements View.OnClickListener {
    final int position;
    final ExpertBankAdapter adapter;

    RankTabClickListener(ExpertBankAdapter expertBankAdapter, int position) {
        this.adapter = expertBankAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Map<String, Object> hashMap = new HashMap<>();
        if (this.position % 3 == 0) {
            hashMap.put("tab", "命中榜");
        } else if (1 == this.position % 3) {
            hashMap.put("tab", "人气榜");
        } else if (2 == this.position % 3) {
            hashMap.put("tab", "连红榜");
        }
        MobclickAgent.onEventObject(this.adapter.context, "num_forecast_rank", hashMap);
        // The "index" extra is one-based: position 0 sends 1 and position 4 sends 5.
        adapter.context.startActivity(new Intent(adapter.context, ExpertsListActivity.class).putExtra("index", this.position + 1));
    }
}
