package com.dalmenex.base;

import com.trello.rxlifecycle.components.a.d_2;

/**
 * @Description Fragment基类
 *
 */

public abstract class XFragment extends d_2 {
}
