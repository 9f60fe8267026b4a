/*
 * Checks that an address saved on the server settings screen becomes the API base URL when the
 * application starts again.
 */
package com.braneno.jinli.event.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.TestServer;
import com.dalmenex.http.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    @Test
    public void savedServerIsUsedFromTheNextStart() throws Exception {
        String current = TestServer.start().baseUrl();
        ServerActivity a = Robolectric.buildActivity(ServerActivity.class).setup().get();
        EditText input = a.findViewById(R.id.etServer);
        // The input opens prefilled with the address in use, here the test server's.
        assertEquals(current, input.getText().toString());
        input.setText("http://localhost:1/");
        a.findViewById(R.id.tvSave).performClick();
        assertTrue(a.isFinishing());
        // Running the application's onCreate again stands in for the next start, when the saved
        // address is read.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("http://localhost:1/", Api.getURL());
    }
}
