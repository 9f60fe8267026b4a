/*
 * Bundles an int unread count with MessageBean rows; nothing here ties the count to the size of
 * the list.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class MessageListBean {
    private int unread;
    private List<MessageBean> rows;

    public int getUnread() {
        return unread;
    }

    public List<MessageBean> getRows() {
        return rows;
    }
}
