/*
 * Abstract base fragment that ties EventBus registration to its view lifecycle: it registers in
 * onViewCreated when BaseMvpActivity.hasSubscriber accepts it and unregisters in onDestroyView.
 */
package com.dalmenex.base;

import android.os.Bundle;
import android.view.View;

import com.braneno.jinli.event.base.BaseMvpActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description Fragment基类
 *
 */

public abstract class XFragment extends RxFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check keeps a recreated view from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this) && BaseMvpActivity.hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
