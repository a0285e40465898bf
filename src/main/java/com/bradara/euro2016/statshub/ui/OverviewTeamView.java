/*
 * Specializes the three-row overview card for teams, with the same structure as the player card.
 * init builds a styled two-part title and the button text, and registers the card as its own click
 * listener. setTeams fills up to three rows through ItemOverViewView.setTeam, and a click calls
 * the listener's onTeamStatsRequested.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import com.bradara.euro2016.R;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;
import com.bradara.euro2016.statshub.model.TeamStats;

import java.util.List;
import java.util.Locale;

public class OverviewTeamView extends OverviewView implements View.OnClickListener {

    public OverviewTeamView(Context context) {
        super(context);
    }

    public OverviewTeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverviewTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OverviewTeamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // super.init has to come first because it creates mTitle, mButton and the three rows used
        // below.
        super.init(context, attrs);

        Resources resources = getResources();
        String teams = resources.getString(R.string.teams);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(String.format(Locale.getDefault(), FORMAT_TITLE, teams, resources.getString(R.string.average_scored)));
        // The styled range is the first part plus the following space and hyphen. For example, a
        // 5-letter first part gets characters 0 to 7 styled; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at its edges unstyled.
        spannableStringBuilder.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.OverviewViewTitle), 0, teams.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitle.setText(spannableStringBuilder);

        mButton.setText(R.string.overview_teams_view_button_text);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No listener means the click is ignored.
        if (mListener != null) {
            mListener.onTeamStatsRequested();
        }
    }

    public void setTeams(@NonNull List<TeamStats> teams) {
        updateItem(0, mFirstItem, teams);
        updateItem(1, mSecondItem, teams);
        updateItem(2, mThirdItem, teams);
    }

    private void updateItem(int index, ItemOverViewView item, List<TeamStats> playerStats) {
        // An index past the list end hides its row. Empty or short lists therefore collapse rows
        // instead of showing stale data, and only the first three entries are ever used.
        if (index < playerStats.size()) {
            item.setVisibility(VISIBLE);
            item.setTeam(index + 1, playerStats.get(index));
        } else {
            item.setVisibility(GONE);
        }
    }

}
