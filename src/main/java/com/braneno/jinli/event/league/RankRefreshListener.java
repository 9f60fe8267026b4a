/*
 * Handles pull-to-refresh for IntegralRankFragment: it empties rankList, redraws the empty list
 * and requests the ranking again, which onFractionList refills.
 */
package com.braneno.jinli.event.league;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class RankRefreshListener extends MaterialRefreshListener {
    final IntegralRankFragment owner;

    RankRefreshListener(IntegralRankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        owner.rankList.clear();
        owner.rankAdapter.notifyDataSetChanged();
        owner.loadRank();
    }
}
