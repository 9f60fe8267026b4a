package com.braneno.jinli.event.base;

/**
 * 不带Presenter的页面用，与BaseMvpActivity相同
 */
public abstract class BaseActivity extends BaseMvpActivity {
}
