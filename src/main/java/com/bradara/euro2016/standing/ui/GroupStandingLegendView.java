/*
 * A collapsible legend in which the icon and the label switch between showing the short label and
 * showing the details, by fading their alpha. The icon's selected state records whether the legend
 * is open. toggle reads that state, and open and close set it. GroupStandingView calls
 * close(false) each time it binds a group.
 */
package com.bradara.euro2016.standing.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bradara.euro2016.R;

public class GroupStandingLegendView extends RelativeLayout implements View.OnClickListener {

		private View mLegendIcon;
		private View mLegendLabel;
		private View mLegendDetails;

		@TargetApi(21)
		public GroupStandingLegendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
			super(context, attrs, defStyleAttr, defStyleRes);
			initialize(context, attrs);
		}

		public GroupStandingLegendView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			initialize(context, attrs);
		}

		public GroupStandingLegendView(Context context, AttributeSet attrs) {
			super(context, attrs);
			initialize(context, attrs);
		}

		public GroupStandingLegendView(Context context) {
			super(context);
			initialize(context, null);
		}

		private void initialize(Context context, AttributeSet attrs) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflates into this layout, so the icon, label and details become its children.
			inflater.inflate(R.layout.group_standing_legend_view, this);

			mLegendIcon = findViewById(R.id.group_standing_legend_icon);
			mLegendLabel = findViewById(R.id.group_standing_legend_label);
			mLegendDetails = findViewById(R.id.group_standing_legend_details);
			
			mLegendLabel.setOnClickListener(GroupStandingLegendView.this);
			mLegendIcon.setOnClickListener(GroupStandingLegendView.this);
		}

		@Override
		public void onClick(View v) {
			// Icon clicks always toggle. Label clicks toggle only while the label is fully opaque.
			// After open, for example, the label fades toward 0, so tapping it does nothing until
			// the icon closes the legend.
			if (v.getId() != R.id.group_standing_legend_label || mLegendLabel.getAlpha() == 1f) {
				toggle();
			}
		}

	public void toggle() {
		// A selected icon means the legend is open.
		if (mLegendIcon.isSelected()) {
			close(true);
		} else {
			open();
		}
	}

	public void close(boolean animate) {
		mLegendIcon.setSelected(false);
		// With animate false the alphas change at once. setGroup uses this so a rebound card shows
		// no fade.
		if (animate) {
			mLegendLabel.animate().alpha(1f);
			mLegendDetails.animate().alpha(0f);
		} else {
			mLegendLabel.setAlpha(1f);
			mLegendDetails.setAlpha(0f);
		}
	}

	public void open() {
		mLegendIcon.setSelected(true);
		mLegendLabel.animate().alpha(0f);
		mLegendDetails.animate().alpha(1f);
	}
}
