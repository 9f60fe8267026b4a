package com.dalmenex.base;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * @Description Fragment基类
 *
 */

public abstract class XFragment extends RxFragment {
}
