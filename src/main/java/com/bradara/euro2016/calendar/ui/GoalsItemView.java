/*
 * A TextView that shows one scorer line: the goal minutes and the player's name, with the own-goal
 * abbreviation in parentheses added for own goals. Each part gets its own text-appearance span.
 * The left flag sets the order and gravity: minutes first and start-aligned when true, name first
 * and end-aligned otherwise. init sets vertical padding and loads the abbreviation string once.
 */
package com.bradara.euro2016.calendar.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.model.Goals;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;

import java.util.Locale;

public class GoalsItemView extends TextView {

    private static final String MINUTE_SEPARATOR = ", ";
    /**
     * Formats one minute with a trailing apostrophe; for example, 45 becomes 45'.
     */
    private static final String FORMAT_MINUTE = "%d\'";
    private static final String FORMAT_GOALS_ITEM = "%s %s";

    private String mOwnGoalAbbrev;

    public GoalsItemView(Context context) {
        super(context);
        init(context, null);
    }

    public GoalsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GoalsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public GoalsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    public void setGoals(@Nullable Goals goals, boolean left) {
        if (goals == null) {
            // A null value clears the text, but the gravity from the last setGoals call is kept.
            setText("");
        } else {
            String minutes = getMinutes(goals);
            String nameWithStatus;
            if (left) {
                nameWithStatus = getPlayerNameWithStatus(goals);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // For example, minutes "12', 78'" (8 chars) and name "Player" (6) give "12', 78'
                // Player". The minute span covers 0 to 8 and the name span covers 8 to 15, where
                // the +1 takes in the space added by the format.
                ssb.append(String.format(Locale.getDefault(), FORMAT_GOALS_ITEM,
                        minutes,
                        nameWithStatus
                ));
                ssb.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.MatchViewLastCommentMinute),
                        0,
                        minutes.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ssb.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.MatchViewGoalsItem),
                        minutes.length(),
                        minutes.length() + nameWithStatus.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                this.setText(ssb);
                this.setGravity(Gravity.START);
            } else {
                nameWithStatus = getPlayerNameWithStatus(goals);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(String.format(Locale.getDefault(), FORMAT_GOALS_ITEM,
                        nameWithStatus,
                        minutes
                ));
                // The mirrored form "Player 12', 78'" puts the name span on 0 to 6. The minute
                // span covers 6 to 15, including the separating space.
                ssb.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.MatchViewGoalsItem),
                        0,
                        nameWithStatus.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ssb.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.MatchViewLastCommentMinute),
                        nameWithStatus.length(),
                        nameWithStatus.length() + minutes.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                this.setText(ssb);
                this.setGravity(Gravity.END);
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        int padding = (int) getResources().getDimension(R.dimen.default_padding_quarter);
        this.setPadding(0, padding, 0, padding);

        mOwnGoalAbbrev = getContext().getString(R.string.own_goal_abbrev);
    }

    /**
     * Minutes are joined with ", " and have no separator after the last one. An empty list gives
     * "". Locale.getDefault means the digits follow the device locale.
     */
    private String getMinutes(Goals goals) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i<goals.getMinutes().size(); i++) {
            int minutes = goals.getMinutes().get(i);
            sb.append(String.format(Locale.getDefault(), FORMAT_MINUTE, minutes));
            if (i < goals.getMinutes().size() -1) {
                sb.append(MINUTE_SEPARATOR);
            }
        }
        return sb.toString();
    }

    private String getPlayerNameWithStatus(Goals goals) {
        // Own goals add a space and the parenthesised abbreviation, which is then included in the
        // name's span length.
        return goals.isOwnGoal() ?
                goals.getPlayerName() + " (" + mOwnGoalAbbrev + ")" : goals.getPlayerName();
    }
}
