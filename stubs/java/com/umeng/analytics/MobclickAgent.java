// Stand-in for UMeng analytics (library not served): records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, ?> map) {
    }
}
