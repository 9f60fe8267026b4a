/*
 * Counts down once per second on the result screen's message view, keeping the remaining seconds
 * in that view's tag, and closes the screen when the count reaches zero.
 */
package com.braneno.jinli.event.ui.base;

import android.app.Activity;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;

class CountdownTask implements Runnable {
    final OkAndFallActivity activity;

    CountdownTask(OkAndFallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tag starts at 5, so runs show 4, 3, 2 and 1, and the fifth run gets 0 and finishes,
        // about five seconds after the first post.
        int tag = Integer.parseInt(activity.messageView.getTag().toString()) - 1;
        if (tag > 0) {
            activity.messageView.setTag(tag);
            activity.messageView.setText(BaseApplication.getAppContext().getString(R.string.success_count_down, tag));
            activity.messageView.postDelayed(this, 1000);
        } else {
            // An ok flag of 0 marks success, so only then is RESULT_OK returned to the caller
            // before the screen closes.
            if (activity.okFlag == 0) {
                activity.setResult(Activity.RESULT_OK);
            }
            activity.finish();
        }
    }
}
