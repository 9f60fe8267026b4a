/*
 * Defines a callback that receives an event bean, and one that reports an update by index, id and
 * ball string.
 */
package com.braneno.jinli.event.listener;

import com.dalmenex.mvp.bean.LsEventListBean;

public interface EventDetailListener {
    void onEventBean(LsEventListBean eventbean);
    void onEventUpdate(int index,String bean_id,String ball);
}
