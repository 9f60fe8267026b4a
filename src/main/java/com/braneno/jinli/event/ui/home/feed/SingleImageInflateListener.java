/*
 * Sets the owning SingleImageHolder's moreInflated flag when its ViewStub inflates, so showMore
 * does not inflate the stub again.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;
import android.view.ViewStub;

class SingleImageInflateListener implements ViewStub.OnInflateListener {

	final SingleImageHolder holder;

	SingleImageInflateListener(SingleImageHolder holder) {
		this.holder = holder;
	}

	@Override public void onInflate(ViewStub stub, View inflated) {
		holder.moreInflated = true;
	}
}
