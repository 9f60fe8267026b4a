/*
 * Detail screen that fetches one message by the id passed in "title", together with the user's
 * token, and fills in its title and content.
 */
package com.braneno.jinli.event.ui.message;

import android.widget.TextView;
import android.widget.Toast;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.model.MessageModel;
import com.dalmenex.utils.UserManager;

/**
 * 消息详情：title参数带的是消息id；服务器取详情时把该消息记为已读
 */
public class MsgDetailActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initViews() {
        findTitleViews();
        setTitleText("消息详情");
        // The chain applies the API transformer and the scheduler, then binds to the lifecycle so
        // the result is dropped once the activity ends; on success both text views are filled.
        new MessageModel().getMsgInfo(UserManager.getInstance().getToken(), getIntent().getStringExtra("title"))
                .compose(XApi.<BaseObject<MessageBean>>getApiTransformer())
                .compose(XApi.<BaseObject<MessageBean>>getScheduler())
                .compose(this.<BaseObject<MessageBean>>bindToLifecycle())
                .subscribe(data -> {
                    ((TextView) findViewById(R.id.tvMsgTitle)).setText(data.getData().getTitle());
                    ((TextView) findViewById(R.id.tvMsgContent)).setText(data.getData().getContent());
                }, throwable -> {
                    // On any error the text views are left unchanged and a toast reports the
                    // failure.
                    throwable.printStackTrace();
                    Toast.makeText(this, "消息详情加载失败", Toast.LENGTH_SHORT).show();
                });
    }
}
