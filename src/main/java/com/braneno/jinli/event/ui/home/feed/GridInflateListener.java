/*
 * Sets the owning GridNewsHolder's moreInflated flag when its ViewStub inflates, so showMore does
 * not inflate the stub a second time.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;
import android.view.ViewStub;

class GridInflateListener implements ViewStub.OnInflateListener {

	final GridNewsHolder holder;

	GridInflateListener(GridNewsHolder holder) {
		this.holder = holder;
	}

	@Override public void onInflate(ViewStub stub, View inflated) {
		holder.moreInflated = true;
	}
}
