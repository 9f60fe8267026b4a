/*
 * Shows the "my orders" screen: the layout supplies a title bar and a frame (R.id.fl), and
 * initViews puts an OrderTabsFragment into that frame once, on the back stack.
 */
package com.braneno.jinli.event.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;

public class MyOrderActivity extends BaseMvpActivity {

    /**
     * Adds the fragment to the R.id.fl container, records the transaction on the back stack with
     * no name, and commits it at once.
     */
    private void addFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.add(R.id.fl, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_frame;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key finishes the activity on key-down rather than letting Back first pop the
        // single back-stack entry, which would leave an empty frame; the event is still passed on
        // to super.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initViews() {
        findTitleViews();
        setTitleText("我的订单");
        OrderTabsFragment fragment = new OrderTabsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        addFragment(fragmentTransaction, fragment);
    }
}
