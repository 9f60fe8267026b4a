/*
 * Runs once after the first global layout. It takes maxScrollHeight as titleBar's height minus
 * titleContainer's, then attaches the activity as the scroll listener.
 */
package com.braneno.jinli.event.ui2.expert;

import android.view.ViewTreeObserver;

class ExpertsDetailsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ExpertsDetailsActivity activity;

    ExpertsDetailsLayoutListener(ExpertsDetailsActivity expertsDetailsActivity) {
        activity = expertsDetailsActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once so the measure and attach happen only on the first layout pass.
        activity.titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.maxScrollHeight = activity.titleBar.getHeight() - activity.titleContainer.getHeight();
        activity.scrollView.setOnObservableScrollViewListener(activity);
    }
}
