package com.braneno.jinli.event.ui.rank;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.ui.guessing.RankingFragment;

/**
 * Opened from the ranking nav tab of the guess page; hosts a RankingFragment in R.id.fl.
 */
public class RankingActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_frame;
    }

    @Override
    protected void initViews() {
        findTitleViews();
        setTitleText("排行榜");
        if (getSupportFragmentManager().findFragmentById(R.id.fl) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl, new RankingFragment()).commit();
        }
    }
}
