/*
 * Abstract base activity built on RxAppCompatActivity; its onCreate only delegates to the
 * superclass and adds no behaviour of its own.
 */
package com.dalmenex.base;

import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * @Description Activity基类
 *
 */

public abstract class XActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
