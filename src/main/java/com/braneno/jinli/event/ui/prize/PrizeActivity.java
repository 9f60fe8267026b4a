/*
 * Hosts a single PrizeFragment in the R.id.fl frame, added when the screen is set up. Pressing
 * back closes the whole activity.
 */
package com.braneno.jinli.event.ui.prize;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;

/**
 * 我兑换的礼品
 */
public class PrizeActivity extends BaseMvpActivity {

    /**
     * Adds the fragment, puts the transaction on the back stack without a name and commits it in
     * one step.
     */
    private void addFragment(FragmentTransaction ft, Fragment fragment) {
        ft.add(R.id.fl, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frame;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On back key down the activity finishes at once instead of popping the back stack entry;
        // the event is still passed to super, so the key up is handled as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initViews() {
        PrizeFragment canChooseFragment = new PrizeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        addFragment(ft, canChooseFragment);
    }
}
