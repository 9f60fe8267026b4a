/*
 * Checks FeedBackActivity's submit button. An empty feedback text is refused with a toast, and
 * then an empty contact is refused with another, while the screen stays open. Once both are filled
 * the feedback goes to the test server and the screen finishes. Registering first supplies a
 * logged-in user.
 */
package com.braneno.jinli.event.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback needs its text and a contact, then is sent and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        TestServer.start();
        TestServer.register();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        screen.findViewById(R.id.viewSubmit).performClick();
        // Checked straight after the click: validation happens before any request is sent.
        assertEquals("意见反馈不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etFeedBack)).setText("赛程页加载太慢");
        ((EditText) screen.findViewById(R.id.etContact)).setText("");
        screen.findViewById(R.id.viewSubmit).performClick();
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        // A refused submit never closes the screen.
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.etContact)).setText("13900000000");
        screen.findViewById(R.id.viewSubmit).performClick();
        // The screen finishes only after the server answers, so this waits rather than asserts.
        TestServer.await(screen::isFinishing);
    }
}
