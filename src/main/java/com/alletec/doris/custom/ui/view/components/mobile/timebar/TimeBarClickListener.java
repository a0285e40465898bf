/*
 * Click handler shared by the live and duration labels, choosing its action from the code given at
 * construction.
 */
package com.alletec.doris.custom.ui.view.components.mobile.timebar;

import android.view.View;

public final class TimeBarClickListener implements View.OnClickListener {

	// 0: live text clicked, any other value: duration text clicked
	public final int action;
	public final DorisTimeBarView timeBarView;

	public TimeBarClickListener(DorisTimeBarView timeBarView, int action) {
		this.action = action;
		this.timeBarView = timeBarView;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				if (timeBarView.output != null) {
					timeBarView.output.onLiveClick();
				}
				break;
			default:
				timeBarView.viewModel.togglesViewModel.getClass();
				// The mode is flipped and then the text refreshed, so the duration text shows the
				// new mode at once.
				timeBarView.showRemaining = !timeBarView.showRemaining;
				timeBarView.updateDurationText();
				break;
		}
	}
}
