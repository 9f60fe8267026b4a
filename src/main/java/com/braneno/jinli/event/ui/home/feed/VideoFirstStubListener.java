/*
 * Inflate listener that sets moreDisabled to true on its VideoViewHolder once the ViewStub it
 * watches has inflated.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;
import android.view.ViewStub;

class VideoFirstStubListener implements ViewStub.OnInflateListener {

	final VideoViewHolder holder;

	VideoFirstStubListener(VideoViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onInflate(ViewStub stub, View inflated) {
		holder.moreDisabled = true;
	}
}
