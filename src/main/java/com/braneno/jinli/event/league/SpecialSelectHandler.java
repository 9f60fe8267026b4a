/*
 * Applies a chosen special inside LeagueFragment. It unchecks every special and checks the chosen
 * one, shows its name, hands its id to the event and ranking fragments so both reload, and logs an
 * analytics event. The casts require fragments index 0 to be an EventDetailFragment and index 1 an
 * IntegralRankFragment; anything else throws ClassCastException.
 */
package com.braneno.jinli.event.league;

import com.dalmenex.mvp.bean.SpecialBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class SpecialSelectHandler implements LeagueFragment.SpecialSelectListener {
    final LeagueFragment owner;

    SpecialSelectHandler(LeagueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSpecialSelected(SpecialBean bean) {
        //更新筛选条件
        for (SpecialBean s : owner.specials) {
            // Clearing all checks first leaves only the passed bean checked after the next line.
            s.setCheck(false);
        }
        bean.setCheck(true);
        owner.filterText.setText(bean.getName());
        //执行选择
        ((EventDetailFragment) owner.fragments.get(0)).setSpecialId(bean.get_id());
        ((EventDetailFragment) owner.fragments.get(0)).loadGroups();
        ((IntegralRankFragment) owner.fragments.get(1)).setSpecialId(bean.get_id());
        ((IntegralRankFragment) owner.fragments.get(1)).startRefresh();
        //下面是统计筛选的内容
        Map<String, String> map = new HashMap<String, String>();
        // Joins assort, league name and special name with dashes: "A", "B" and "C" give "A-B-C".
        map.put("tab", owner.assort + "-" + owner.league.getName() + "-" + bean.getName());
        MobclickAgent.onEventObject(owner.getContext(), "num_data_League", map);
    }
}
