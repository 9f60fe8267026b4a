/*
 * Builds an alert that shows the title of the first message in the "msgList" argument; the 查看
 * button opens MsgDetailActivity with that message's id.
 */
package com.braneno.jinli.event.ui.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.dalmenex.mvp.bean.MessageBean;

import java.util.List;

/**
 * 未读消息弹窗：显示"msgList"里的第一条，"查看"打开详情（消息id放在title参数里，与消息中心相同）
 */
public class MessageDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects a non-empty list; later entries are not shown.
        final MessageBean message = ((List<MessageBean>) getArguments().getSerializable("msgList")).get(0);
        // A null listener for 关闭 just dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle("未读消息")
                .setMessage(message.getTitle())
                .setPositiveButton("查看", (dialog, which) -> startActivity(new Intent(getActivity(), MsgDetailActivity.class)
                        .putExtra("title", message.get_id())))
                .setNegativeButton("关闭", null)
                .create();
    }
}
