/*
 * Message center screen. initViews creates the presenter and binds a list adapter over the
 * messages field, onResume asks the presenter for the latest list, and onMsgList replaces the rows
 * and refreshes the adapter. Tapping a row opens MsgDetailActivity with the message id in the
 * "title" extra. The other contract callbacks do nothing here.
 */
package com.braneno.jinli.event.ui.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.bean.MessageListBean;
import com.dalmenex.mvp.contract.MessageContract;
import com.dalmenex.mvp.presenter.MessagePresenter;
import com.pelrania.myutils.adapter.CommonAdapter;
import com.pelrania.myutils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：最新消息列表，点一行打开详情（消息id放在title参数里，与个人中心的消息条相同）
 */
public class MsgCenterActivity extends BaseMvpActivity implements MessageContract.View {
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private final List<MessageBean> messages = new ArrayList<>();
    private RecyclerView recyclerView;
    private MessagePresenter messagePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initViews() {
        // Created here because onCreate runs before the first onResume, which uses it.
        messagePresenter = new MessagePresenter(this, this);
        findTitleViews();
        setTitleText("消息中心");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<MessageBean>(this, messages, R.layout.item_msg) {
            @Override
            public void convert(ViewHolder holder, MessageBean message, int position) {
                holder.setText(R.id.tvMsgTitle, message.getTitle());
                // The lambda captures this row's message, so each row opens its own id.
                holder.setOnItemClickListener(v -> startActivity(new Intent(context, MsgDetailActivity.class)
                        .putExtra("title", message.get_id())));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从详情返回时重新拉取，已读状态随之更新
        messagePresenter.getLatestList(-1, 50);
    }

    @Override
    public void onMsgList(MessageListBean beanList) {
        // Clears before adding so that a reload replaces the rows rather than appending to them.
        messages.clear();
        messages.addAll(beanList.getRows());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code) {
        // Only code 2004 empties the list; any other failure keeps the rows already shown.
        if (code == 2004) {
            messages.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onMessageList(List<MessageBean> beanList) {
    }

    @Override
    public void onMsgBean(MessageBean messageBean) {
    }
}
