/*
 * A card for one group: its name, four team rows, a live marker, and, depending on the layout, a
 * legend, a disciplinary note and a rotate-your-phone hint. initialize inflates the layout and
 * looks up these views, and the legend and the note may come back null. setGroup fills the rows
 * and decides whether disciplinary marks and the note are shown, using the legend's presence and
 * mIsRotationEnabled. disableRotationHelp clears that flag, so it affects the marks only when it
 * is called before setGroup.
 */
package com.bradara.euro2016.standing.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Group;
import com.bradara.euro2016.model.Team;

import java.util.ArrayList;

public class GroupStandingView extends FrameLayout {

	private ArrayList<ItemGroupStandingView> mTeamsView;
	private TextView mGroupName;
	private View mLiveContainer;
	private View mSwitchYourPhoneContainer;
	private GroupStandingLegendView mLegendView;
	private TextView mDisciplinaryDecision;
	/**
	 * Starts true, and only disableRotationHelp sets it to false.
	 */
	private boolean mIsRotationEnabled = true;

	public GroupStandingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	public GroupStandingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public GroupStandingView(Context context) {
		super(context);
		initialize(context);
	}

	@TargetApi(21)
	public GroupStandingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initialize(context);
	}
	
	public void setGroup(Group mGroup) {
		mGroupName.setText(mGroup.getGroupName());
		ArrayList<Team> teams = mGroup.getTeams();
		// Disciplinary marks are hidden only when there is no legend and rotation help is disabled.
		boolean phoneCapabilities = mLegendView != null || mIsRotationEnabled;
		// Always four rows. Teams past the fourth are ignored, and unused rows become INVISIBLE so
		// they keep their space. With 3 teams, for example, row 4 is hidden but the card keeps its
		// height.
		for (int i = 0; i < 4; i++) {
			ItemGroupStandingView standingView = mTeamsView.get(i);
			if (i < teams.size()) {
				standingView.setTeam(teams.get(i), phoneCapabilities);
				standingView.setVisibility(View.VISIBLE);
			} else {
				standingView.setVisibility(View.INVISIBLE);
			}
		}
		
		// Null when the inflated layout has no disciplinary text view.
		if (mDisciplinaryDecision != null) {
			if (phoneCapabilities) {
				String disciplinaryDecision = buildDisciplinaryDecision(teams);
				if (!TextUtils.isEmpty(disciplinaryDecision)) {
					mDisciplinaryDecision.setText(disciplinaryDecision);
					mDisciplinaryDecision.setVisibility(View.VISIBLE);
				} else {
					mDisciplinaryDecision.setVisibility(View.GONE);
				}
			} else {
				mDisciplinaryDecision.setVisibility(View.GONE);
			}
		}
		
		mLiveContainer.setVisibility(mGroup.isLive() ? View.VISIBLE : View.GONE);
		if (mLegendView != null) {
			// Resets the legend to closed without animation, so a reused card does not keep the
			// legend opened for a previous group.
			mLegendView.close(false);
		}
	}
	
	public void disableRotationHelp() {
		// The hint container is used without a null check, so the layout must contain it.
		mSwitchYourPhoneContainer.setVisibility(View.GONE);
		mIsRotationEnabled = false;
	}

	private void initialize(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.group_standing_view, this);
		mLiveContainer = findViewById(R.id.group_standing_view_live_container);
		mGroupName = (TextView) findViewById(R.id.group_standing_view_group);
		
		mTeamsView = new ArrayList<>();
		mTeamsView.add((ItemGroupStandingView) findViewById(R.id.group_standing_view_team_1));
		mTeamsView.add((ItemGroupStandingView) findViewById(R.id.group_standing_view_team_2));
		mTeamsView.add((ItemGroupStandingView) findViewById(R.id.group_standing_view_team_3));
		mTeamsView.add((ItemGroupStandingView) findViewById(R.id.group_standing_view_team_4));
		
		mLegendView = (GroupStandingLegendView) findViewById(R.id.group_standing_view_legend);
		
		mSwitchYourPhoneContainer = findViewById(R.id.group_standing_rotate_your_phone_container);
		
		mDisciplinaryDecision = (TextView) findViewById(R.id.group_standing_view_disciplinary_decision);
	}
	
	private String buildDisciplinaryDecision(ArrayList<Team> teams) {
		String formattedDecision = "";
		// Teams without a tag are skipped. The first tagged team gets a "* " prefix, and each
		// later one starts on a new line. Teams A tagged X, B untagged and C tagged Y give "* A :
		// X\nC : Y". If no team is tagged the result is empty, and setGroup then hides the note.
		for (int i = 0; i < teams.size(); i++) {
			Team team = teams.get(i);
			String disciplinaryTag = team.getDisciplinaryTag();
			if (!TextUtils.isEmpty(disciplinaryTag)) {
				if (TextUtils.isEmpty(formattedDecision)) {
					formattedDecision = "* ";
					formattedDecision += team.getOfficialName();
					formattedDecision += " : " + disciplinaryTag;
				} else {
					formattedDecision += "\n";
					formattedDecision += team.getOfficialName();
					formattedDecision += " : " + disciplinaryTag;
				}
			}
		}
		return formattedDecision;
	}
}
