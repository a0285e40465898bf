/*
 * Shows a player's profile in an inflated layout. setPlayer copies text fields from a Player into
 * TextViews and hides the whole view when given no player. It builds height, weight and two match
 * entries as SpannableStrings whose trailing part is drawn smaller. Every constructor runs init,
 * which inflates the layout and finds the views that setPlayer writes to. In the layout editor
 * init does nothing, so the fields stay null.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.model.Player;

import java.text.SimpleDateFormat;

public class PlayerProfileView extends FrameLayout {

    /**
     * Pattern for mDateFormat: two-digit day and month and a four-digit year, so a formatted date
     * is always ten characters long.
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private SimpleDateFormat mDateFormat;


    private TextView mName;
    private TextView mCountry;
    private TextView mClub;
    private TextView mBirth;
    private TextView mPosition;
    private TextView mNumber;
    private TextView mHeight;
    private TextView mWeight;
    private TextView mMatchesPlayed;
    private TextView mGoals;
    private TextView mGoalsLabel;
    private TextView mLastAppearance;
    private TextView mDebutCompetition;


    public PlayerProfileView(Context context) {
        super(context);
        init(context);
    }

    public PlayerProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A null player sets GONE, so the view takes no space. Any non-null player makes it visible
     * again before its fields are overwritten.
     */
    public void setPlayer(final Player player) {
        if (player == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // These go through setText, which skips views the inflated layout does not contain.
            setText(mName, player.getWebName());
            setText(mCountry, player.getCountryName());
            setText(mClub, player.getClubWebName());
            setText(mBirth, player.getBirthDate());
            setText(mPosition, player.getFieldPosName());
            setText(mNumber, player.getJerseyNumber());
            setText(mMatchesPlayed, String.valueOf(player.getMatchesPlayed()));
            // Goalkeepers show goals conceded and everyone else goals scored. The value and its
            // label change together so they always match. Neither view is null-checked, so the
            // layout has to contain both ids.
            if (player.isGoalkeeper()) {
                mGoals.setText(String.valueOf(player.getGoalsConceded()));
                mGoalsLabel.setText(R.string.player_goals_conceded);
            } else {
                mGoals.setText(String.valueOf(player.getGoalsScored()));
                mGoalsLabel.setText(R.string.player_goals_scored);
            }

            // One span object scales the trailing part of each string below to 70% of the normal
            // text size. The same instance is attached to up to four separate SpannableStrings.
            RelativeSizeSpan span = new RelativeSizeSpan(0.7f);
            String label;

            if (mHeight != null) {
                // A height of zero or less shows a dash. For a height of 185 and a two-character
                // unit label, the text is six characters and the span covers indices 4 to 6, so
                // only the unit is shrunk.
                if (player.getHeight() > 0) {
                    label = getResources().getString(R.string.player_cm);
                    String text = player.getHeight() + " " + label;

                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(span, text.length() - label.length(), text.length(), 0);
                    mHeight.setText(spannableString);
                } else {
                    mHeight.setText("-");
                }
            }

            if (mWeight != null) {
                if (player.getWeight() > 0) {
                    label = getResources().getString(R.string.player_kg);
                    String text = player.getWeight() + " " + label;

                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(span, text.length() - label.length(), text.length(), 0);
                    mWeight.setText(spannableString);
                } else {
                    mWeight.setText("-");
                }
            }

            String date;
            String summary;
            String text;
            Match match;

            match = player.getLastMatch();
            // The first line is the formatted date plus a newline, 11 characters. The span
            // therefore starts at index 11 and shrinks exactly the summary on the second line. A
            // missing match or date shows a dash.
            if (match != null && match.getDateTime() != null) {
                date = mDateFormat.format(match.getDateTime()) + "\n";
                summary = match.getMatchSummary();
                text = date + summary;

                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(span, text.length() - summary.length(), text.length(), 0);
                mLastAppearance.setText(spannableString);
            } else {
                mLastAppearance.setText("-");
            }

            match = player.getDebutMatch();
            // Unlike the last match, the debut date is the string the match already holds, and it
            // is shown only when non-empty. The span flag only matters if text were inserted at
            // the span's edges, which never happens to this string.
            if (match != null && !match.getDateTimeStr().isEmpty()) {
                date = match.getDateTimeStr() + "\n";
                summary = match.getMatchSummary();
                text = date + summary;

                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(span, text.length() - summary.length(), text.length(), Spanned.SPAN_POINT_MARK);
                mDebutCompetition.setText(spannableString);
            } else {
                mDebutCompetition.setText("-");
            }
        }
    }

    /**
     * findViewById returns null when the inflated layout has no view with that id, so such fields
     * are simply left unset.
     */
    private void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    private void init(Context ctx) {
        // isInEditMode is true in the layout editor preview, where inflation and the date format
        // are both skipped.
        if (!isInEditMode()) {
            mDateFormat = new SimpleDateFormat(DATE_FORMAT);

            LayoutInflater.from(ctx).inflate(R.layout.player_profile_view, this);
            mName = (TextView) findViewById(R.id.player_name);
            mCountry = (TextView) findViewById(R.id.player_country);
            mClub = (TextView) findViewById(R.id.player_club);
            mBirth = (TextView) findViewById(R.id.player_birth);
            mPosition = (TextView) findViewById(R.id.player_position);
            mNumber = (TextView) findViewById(R.id.player_number);
            mHeight = (TextView) findViewById(R.id.player_height);
            mWeight = (TextView) findViewById(R.id.player_weight);
            mMatchesPlayed = (TextView) findViewById(R.id.player_matches_played);
            mGoals = (TextView) findViewById(R.id.player_goals);
            mGoalsLabel = (TextView) findViewById(R.id.player_goals_label);
            mLastAppearance = (TextView) findViewById(R.id.player_last_appearance);
            mDebutCompetition = (TextView) findViewById(R.id.player_debut_competition);

            // The view fills the parent's width and wraps its content's height. A parent that adds
            // the view with its own params replaces these.
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
