/*
 * Base for the app's activities. onCreate sets the subclass layout and runs initViews, then
 * registers with the default EventBus only if the class has a public @Subscribe method; onDestroy
 * unregisters. It also wires the shared title bar and opens other activities through a debounce
 * that ignores launches within DEBOUNCE_MILLIS of the last accepted one.
 */
package com.braneno.jinli.event.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.dalmenex.base.XActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Activity基类：布局、标题栏、分页参数、防重复跳转、EventBus注册
 */
public abstract class BaseMvpActivity extends XActivity {
    static final long DEBOUNCE_MILLIS = 500;
    protected TextView titleView, titleLeftView, rightTextView;
    protected ImageView rightImageView;
    public int pageNum = 1, pageSize = 10;
    protected Gson gson = new Gson();
    /**
     * Negative start so the first launch always passes.
     */
    private long lastStartTime = -DEBOUNCE_MILLIS;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up views in it.
        setContentView(getLayoutId());
        initViews();
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Registration was conditional, so unregister only when it happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 标题栏：tvTitle标题，tvTitleLeft返回，右侧ivBtn图标、tvBtn文字
     */
    public void findTitleViews() {
        titleView = findViewById(R.id.tvTitle);
        titleLeftView = findViewById(R.id.tvTitleLeft);
        rightImageView = findViewById(R.id.ivBtn);
        rightTextView = findViewById(R.id.tvBtn);
        // The layout must contain tvTitleLeft or this line fails; pressing it closes the activity.
        titleLeftView.setOnClickListener(v -> finish());
    }

    /**
     * Looks up tvTitle on each call, so it works without findTitleViews.
     */
    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
    }

    public void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    public void startActivityDebounced(Class<?> cls) {
        if (canStart()) {
            startActivity(new Intent(this, cls));
        }
    }

    public void startActivityForResultDebounced(Class<?> cls, int requestCode) {
        if (canStart()) {
            startActivityForResult(new Intent(this, cls), requestCode);
        }
    }

    public void startActivityWithTitle(Class<?> cls, String title) {
        if (canStart()) {
            startActivity(new Intent(this, cls).putExtra("title", title));
        }
    }

    /**
     * 距上次跳转不足DEBOUNCE_MILLIS时忽略，防止连点打开两次
     */
    private boolean canStart() {
        // Example: after an accepted launch at 1000 ms, a tap at 1300 is ignored (300 < 500) and a
        // tap at 1600 passes; ignored taps don't move the window.
        long now = SystemClock.elapsedRealtime();
        if (now - lastStartTime < DEBOUNCE_MILLIS) {
            return false;
        }
        lastStartTime = now;
        return true;
    }

    /**
     * EventBus只能注册带@Subscribe方法的对象
     */
    public static boolean hasSubscriber(Object subscriber) {
        // getMethods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method is not seen.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
