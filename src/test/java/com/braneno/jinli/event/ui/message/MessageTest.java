/*
 * Registers a user, then opens the message center, whose first row is the welcome message. Tapping
 * that row starts MsgDetailActivity, which the test builds from the started intent. It then checks
 * that the detail screen shows the same title and its content.
 */
package com.braneno.jinli.event.ui.message;

import static com.braneno.jinli.event.AccountSetup.row;
import static com.braneno.jinli.event.AccountSetup.rowText;
import static com.braneno.jinli.event.AccountSetup.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Test
    public void messageRowOpensItsDetail() throws Exception {
        TestServer.start();
        // Registration opens a session and gives the account the welcome message that the list is
        // expected to show first.
        TestServer.register();
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so wait for the first row's title.
        TestServer.await(() -> "欢迎加入".equals(rowText(list, 0, R.id.tvMsgTitle)));
        row(list, 0).performClick();
        // The detail screen is built from the intent the row tap started, so it gets the message's
        // extras.
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        TestServer.await(() -> text(detail.findViewById(R.id.tvMsgTitle)).equals("欢迎加入"));
        assertEquals("注册成功，已为您发放新手礼包，祝您竞猜愉快！", text(detail.findViewById(R.id.tvMsgContent)));
    }
}
