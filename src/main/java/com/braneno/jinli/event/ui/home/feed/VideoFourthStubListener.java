/*
 * Inflate listener that sets optionDisabled to true on its VideoViewHolder once the watched
 * ViewStub has inflated.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;
import android.view.ViewStub;

class VideoFourthStubListener implements ViewStub.OnInflateListener {

	final VideoViewHolder holder;

	VideoFourthStubListener(VideoViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onInflate(ViewStub stub, View inflated) {
		holder.optionDisabled = true;
	}
}
