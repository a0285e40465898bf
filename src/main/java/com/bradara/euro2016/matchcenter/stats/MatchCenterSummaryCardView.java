/*
 * Renders a match-stats summary card with two parts. The header shows both flags, the team names
 * and a title derived from the match state. The body shows, for each side, possession and
 * pass-accuracy pie charts, passes attempted, distance covered and card counts. Every constructor
 * runs init, which inflates the layout, caches child views, resources and unit strings, and
 * attaches a click listener; setData writes into those cached views, so it depends on init having
 * run. Home and away are filled by two parallel blocks that share one SpannableStringBuilder and
 * one static size span, and a missing side hides its counters and blanks its charts.
 */
package com.bradara.euro2016.matchcenter.stats;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.utils.PercentCalculator;
import com.bradara.euro2016.helpers.NumberFormatter;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.model.MatchStats;
import com.bradara.euro2016.matchcenter.ui.PieChartView;

public class MatchCenterSummaryCardView extends CardView {

	/**
	 * Shared by every instance; it shrinks the spanned text to 40% of the normal size and is
	 * applied to the unit suffix under each distance figure.
	 */
	private static final RelativeSizeSpan sSizeSpan = new RelativeSizeSpan(0.4f);

	private ImageView mAwayFlag;
	private TextView mAwayTeamName;
	private TextView mAttemptsAway;
	private PieChartView mPassAway;
	private TextView mDistanceAway;
	private TextView mYellowAway;
	private TextView mRedAway;
	private PieChartView mPossessionAway;

	private ImageView mHomeFlag;
	private TextView mHomeTeamName;
	private TextView mAttemptsHome;
	private PieChartView mPassHome;
	private TextView mDistanceHome;
	private TextView mYellowHome;
	private TextView mRedHome;
	private PieChartView mPossessionHome;

	private TextView mTitle;
	private Resources mResources;
	private View mHeaderContainer;

	/**
	 * Package-visible; setListener and setData store into these, and nothing in this class reads
	 * them back.
	 */
	SummaryCardListener mListener;
	Match mMatch;

	private String mUnitKm;
	private String mUnitM;

	/**
	 * Reused for both distance labels; it is cleared before each build so the away text never
	 * carries the home digits or span.
	 */
	private SpannableStringBuilder mSpan = new SpannableStringBuilder();

	public MatchCenterSummaryCardView(Context context) {
		super(context);
		init(context);
	}

	public MatchCenterSummaryCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MatchCenterSummaryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * In the layout editor it returns before inflating, so no child views are looked up there.
	 * Otherwise it flattens the corners, sets elevation from a dimension, and gives the card full
	 * width, wrapped height and a bottom margin of half the default padding.
	 */
	private void init(Context context) {
		if (isInEditMode()) {
			return;
		}
		setRadius(0);
		mResources = context.getResources();
		int elevation = mResources.getDimensionPixelSize(R.dimen.matchcenter_stats_card_elevation);
		setCardElevation(elevation);

		LayoutInflater.from(context).inflate(R.layout.matchcenter_stats_summary_view, this);
		mTitle = (TextView) findViewById(R.id.matchcenter_stats_summary_title);

		mPossessionHome = (PieChartView) findViewById(R.id.matchcenter_stats_summary_possession_home);
		mPossessionAway = (PieChartView) findViewById(R.id.matchcenter_stats_summary_possession_away);
		mPassHome = (PieChartView) findViewById(R.id.matchcenter_stats_summary_accuracy_home);
		mPassAway = (PieChartView) findViewById(R.id.matchcenter_stats_summary_accuracy_away);
		mAttemptsHome = (TextView) findViewById(R.id.matchcenter_stats_summary_attempts_home);
		mAttemptsAway = (TextView) findViewById(R.id.matchcenter_stats_summary_attempts_away);
		mDistanceHome = (TextView) findViewById(R.id.matchcenter_stats_summary_distance_home);
		mDistanceAway = (TextView) findViewById(R.id.matchcenter_stats_summary_distance_away);
		mRedHome = (TextView) findViewById(R.id.matchcenter_stats_summary_red_home);
		mRedAway = (TextView) findViewById(R.id.matchcenter_stats_summary_red_away);
		mYellowHome = (TextView) findViewById(R.id.matchcenter_stats_summary_yellow_home);
		mYellowAway = (TextView) findViewById(R.id.matchcenter_stats_summary_yellow_away);

		// Flags and team names are looked up inside the header container, which setData hides as a
		// whole when no match is given.
		mHeaderContainer = findViewById(R.id.matchcenter_stats_summary_header_container);
		mHomeFlag = (ImageView) mHeaderContainer.findViewById(R.id.matchcenter_stats_head_to_head_home_flag);
		mAwayFlag = (ImageView) mHeaderContainer.findViewById(R.id.matchcenter_stats_head_to_head_away_flag);
		mHomeTeamName = (TextView) mHeaderContainer.findViewById(R.id.matchcenter_stats_head_to_head_home_title);
		mAwayTeamName = (TextView) mHeaderContainer.findViewById(R.id.matchcenter_stats_head_to_head_away_title);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, mResources.getDimensionPixelSize(R.dimen.default_padding_half));
		setLayoutParams(params);

		mUnitKm = mResources.getString(R.string.unit_km);
		mUnitM = mResources.getString(R.string.unit_m);

		setForeground(ContextCompat.getDrawable(context, R.drawable.selector_editorial_content));
		// Clicks go to a CardClickListener built with this card.
		setOnClickListener(new CardClickListener(this));
	}

	public void setListener(SummaryCardListener listener) {
		mListener = listener;
	}

	/**
	 * Does nothing when matchStats is null. A null match hides the header and leaves mMatch and
	 * the title as they were. For status 3, the title is the half-time text if isHalfTime is true;
	 * otherwise it is the minute string with an apostrophe appended, so minute 67 gives the
	 * formatted text followed by '. Any other status shows the full-time title.
	 */
	public void setData(Match match, MatchStats matchStats) {
		if (matchStats == null) {
			return;
		}
		if (match == null) {
			mHeaderContainer.setVisibility(View.GONE);
		} else {
			mMatch = match;

			mHeaderContainer.setVisibility(View.VISIBLE);
			Picasso.with(getContext()).load(match.getHomeTeam().getFlagUrl()).fit().
					centerCrop().into(mHomeFlag);
			Picasso.with(getContext()).load(match.getAwayTeam().getFlagUrl()).fit().
					centerCrop().into(mAwayFlag);

			mHomeTeamName.setText(match.getHomeTeamTitle());
			mAwayTeamName.setText(match.getAwayTeamTitle());

			if (match.getStatus() == 3) {
				if (match.isHalfTime()) {
					mTitle.setText(mResources.getString(R.string.match_stats_half_time));
				} else {
					mTitle.setText(mResources.getString(R.string.match_stats_stats_at, match.getMinute()) + "'");
				}
			} else {
				mTitle.setText(mResources.getString(R.string.match_stats_full_time));
			}
		}

		// Example: home 55 and away 45 give a total of 100, so each possession chart gets total
		// 100 and its own value. If either side is null the sum stays 0, and the fallback below
		// turns it into 1.
		int ballPossessionTotal = 0;
		if (matchStats.home != null && matchStats.away != null) {
			ballPossessionTotal = matchStats.home.ballPossession + matchStats.away.ballPossession;
		}
		// never use 0 as the chart total
		int totalPossession = ballPossessionTotal == 0 ? 1 : ballPossessionTotal;

		if (matchStats.home != null) {
			mPossessionHome.setData(PercentCalculator.calculate(matchStats.home.ballPossession, totalPossession),
					totalPossession,
					new float[]{matchStats.home.ballPossession});
			// Pass accuracy is completed over attempted. Attempted is also the chart total, which
			// falls back to 1 when it is 0.
			mPassHome.setData(PercentCalculator.calculate(matchStats.home.passesCompleted, matchStats.home.passesAttempted),
					matchStats.home.passesAttempted == 0 ? 1 : matchStats.home.passesAttempted,
					new float[]{matchStats.home.passesCompleted});
			setText(mAttemptsHome, matchStats.home.passesAttempted);
			// Integer division truncates, so 10450 m shows as 10 with the km unit, while exactly
			// 1000 is not above 1000 and shows as 1000 with the m unit. The size span covers the
			// last two characters of the builder. A distance of zero or less shows a dash.
			if (matchStats.home.distanceCovered > 0) {
				mSpan.clear();
				int d = matchStats.home.distanceCovered;
				if (d > 1000) {
					mSpan.append(String.valueOf(d / 1000)).append("\n").append(mUnitKm);
					mSpan.setSpan(sSizeSpan, mSpan.length() - 2, mSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					mSpan.append(String.valueOf(d)).append("\n").append(mUnitM);
					mSpan.setSpan(sSizeSpan, mSpan.length() - 2, mSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				mDistanceHome.setText(mSpan);
			} else {
				mDistanceHome.setText("-");
			}
			setVisibility(mAttemptsHome, VISIBLE);
			setVisibility(mDistanceHome, VISIBLE);
			setText(mRedHome, matchStats.home.redCard);
			setText(mYellowHome, matchStats.home.yellowCard);
		} else {
			setVisibility(mAttemptsHome, INVISIBLE);
			setVisibility(mDistanceHome, INVISIBLE);
			mPossessionHome.setData(null, (float) 1, new float[]{0});
			mPassHome.setData(null, (float) 1, new float[]{0});
		}

		// Mirrors the home block field for field and reuses totalPossession, so both possession
		// charts share one denominator.
		if (matchStats.away != null) {
			mPossessionAway.setData(PercentCalculator.calculate(matchStats.away.ballPossession, totalPossession),
					totalPossession,
					new float[]{matchStats.away.ballPossession});
			mPassAway.setData(PercentCalculator.calculate(matchStats.away.passesCompleted, matchStats.away.passesAttempted),
					matchStats.away.passesAttempted == 0 ? 1 : matchStats.away.passesAttempted,
					new float[]{matchStats.away.passesCompleted});
			setText(mAttemptsAway, matchStats.away.passesAttempted);
			if (matchStats.away.distanceCovered > 0) {
				mSpan.clear();
				int d = matchStats.away.distanceCovered;
				if (d > 1000) {
					mSpan.append(String.valueOf(d / 1000)).append("\n").append(mUnitKm);
					mSpan.setSpan(sSizeSpan, mSpan.length() - 2, mSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					mSpan.append(String.valueOf(d)).append("\n").append(mUnitM);
					mSpan.setSpan(sSizeSpan, mSpan.length() - 2, mSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				mDistanceAway.setText(mSpan);
			} else {
				mDistanceAway.setText("-");
			}
			setVisibility(mAttemptsAway, VISIBLE);
			setVisibility(mDistanceAway, VISIBLE);
			setText(mRedAway, matchStats.away.redCard);
			setText(mYellowAway, matchStats.away.yellowCard);
		} else {
			setVisibility(mAttemptsAway, INVISIBLE);
			setVisibility(mDistanceAway, INVISIBLE);
			mPossessionAway.setData(null, (float) 1, new float[]{0});
			mPassAway.setData(null, (float) 1, new float[]{0});
		}
	}

	/**
	 * Both helpers skip a null view, and numbers are rendered through NumberFormatter.
	 */
	private void setText(TextView v, int value) {
		if (v != null) {
			v.setText(NumberFormatter.toString(value));
		}
	}

	private void setVisibility(View v, int visibility) {
		if (v != null) {
			v.setVisibility(visibility);
		}
	}
}
