/*
 * Inflate listener that sets loadingDisabled to true on its VideoViewHolder once the watched
 * ViewStub has inflated.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;
import android.view.ViewStub;

class VideoThirdStubListener implements ViewStub.OnInflateListener {

	final VideoViewHolder holder;

	VideoThirdStubListener(VideoViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onInflate(ViewStub stub, View inflated) {
		holder.loadingDisabled = true;
	}
}
