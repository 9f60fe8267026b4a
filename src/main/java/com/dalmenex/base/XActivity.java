package com.dalmenex.base;

import android.os.Bundle;

import com.trello.rxlifecycle.components.a.a_2;

/**
 * @Description Activity基类
 *
 */

public abstract class XActivity extends a_2 {

    /**
     * Only forwards to the superclass; it is a hook for subclasses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
