/*
 * One row of a group table, showing rank, logo, name and stats for a Team. initialize inflates the
 * row layout and looks up its views, and setTeam fills them. When asked, setTeam appends " *" to
 * the name of a team that has a disciplinary tag, matching the note GroupStandingView builds. The
 * win, draw, loss and goal-difference columns are optional in the layout. The logo is loaded with
 * Picasso.
 */
package com.bradara.euro2016.standing.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Team;

public class ItemGroupStandingView extends FrameLayout {

	private TextView mTeamName;
	private TextView mStatPlayed;
	private TextView mStatWin;
	private TextView mStatDraw;
	private TextView mStatLoss;
	private TextView mStatGoalDifference;
	private TextView mStatPoints;
	private ImageView mTeamLogo;
	private TextView mRank;

	public ItemGroupStandingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	public ItemGroupStandingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public ItemGroupStandingView(Context context) {
		super(context);
		initialize(context);
	}

	@TargetApi(21)
	public ItemGroupStandingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initialize(context);
	}
	
	public void setTeam(Team team) {
		// The one-argument form never adds the disciplinary marker.
		setTeam(team, false);
	}
	
	public void setTeam(Team team, boolean showDisciplinaryTag) {
		mRank.setText(String.valueOf(team.getStatRank()));
		String teamName = team.getOfficialName();
		if (showDisciplinaryTag && !TextUtils.isEmpty(team.getDisciplinaryTag())) {
			// A tagged team named "Name" is shown as "Name *" when marks are requested.
			teamName += " *";
		}
		mTeamName.setText(teamName);
		mStatPlayed.setText(String.valueOf(team.getStatPlayed()));
		// These columns are missing from some layouts
		if (mStatWin != null) {
			// Only mStatWin is null-checked, so the draw, loss and goal-difference views must be
			// present whenever the win view is.
			mStatWin.setText(String.valueOf(team.getStatWon()));
			mStatDraw.setText(String.valueOf(team.getStatDrawn()));
			mStatLoss.setText(String.valueOf(team.getStatLost()));
			mStatGoalDifference.setText(String.valueOf(team.getStatGoalDifference()));
		}
		mStatPoints.setText(String.valueOf(team.getStatPoints()));
		// With an empty URL any pending load is cancelled and the ImageView is cleared.
		if (!TextUtils.isEmpty(team.getSmallThumbnailUrl())) {
			// fit waits until the ImageView is measured and scales the image to its bounds, and
			// centerInside keeps the aspect ratio. Loading into the same ImageView again replaces
			// its earlier request when the row is rebound.
			Picasso.with(getContext())
				.load(team.getSmallThumbnailUrl())
				.fit()
				.centerInside()
				.into(mTeamLogo);
		} else {
			Picasso.with(getContext()).cancelRequest(mTeamLogo);
			mTeamLogo.setImageDrawable(null);
		}
	}

	private void initialize(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.item_group_standing_view, this);
		
		// Rank, logo, name, played and points are used without null checks, so every row layout
		// must contain them.
		mRank = (TextView) findViewById(R.id.item_group_standing_view_rank);
		mTeamLogo = (ImageView) findViewById(R.id.item_group_standing_view_team_logo);
		mTeamName = (TextView) findViewById(R.id.item_group_standing_view_team_name);
		mStatPlayed = (TextView) findViewById(R.id.item_group_standing_view_stat_played);
		mStatWin = (TextView) findViewById(R.id.item_group_standing_view_stat_win);
		mStatDraw = (TextView) findViewById(R.id.item_group_standing_view_stat_draw);
		mStatLoss = (TextView) findViewById(R.id.item_group_standing_view_stat_loss);
		mStatGoalDifference = (TextView) findViewById(R.id.item_group_standing_view_stat_goal_difference);
		mStatPoints = (TextView) findViewById(R.id.item_group_standing_view_stat_points);
	}

}
