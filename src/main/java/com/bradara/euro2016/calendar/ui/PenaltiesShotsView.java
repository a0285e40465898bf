/*
 * Displays a penalty shoot-out as a score label above home and away columns of ball rows. setMatch
 * writes the score from the match's shot-goal counts, then updateShots fills each column with
 * PenaltiesShotsBallsView rows of up to five shots. It reuses the rows already in the container
 * and adds or removes rows to fit. Home rows fill from the left and away rows from the right, so
 * the view can be updated again with new match data.
 */
package com.bradara.euro2016.calendar.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.model.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PenaltiesShotsView extends FrameLayout {

    /**
     * Home goals come first, e.g. 4 and 3 give "4 - 3".
     */
    private static final String FORMAT_SHOTS_SCORE = "%d - %d";

    private TextView mScore;
    private LinearLayout mHomeShotsContainer;
    private LinearLayout mAwayShotsContainer;

    public PenaltiesShotsView(Context context) {
        super(context);
        init(context, null);
    }

    public PenaltiesShotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PenaltiesShotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PenaltiesShotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.penalties_shots_view, this, true);

        mScore = (TextView) findViewById(R.id.penalties_shots_view_score);
        mHomeShotsContainer = (LinearLayout) findViewById(R.id.penalties_shots_view_home_goals);
        mAwayShotsContainer = (LinearLayout) findViewById(R.id.penalties_shots_view_away_goals);
    }

    public void setMatch(@NonNull Match match) {
        mScore.setText(String.format(Locale.getDefault(), FORMAT_SHOTS_SCORE, match.getHomeShotGoals(), match.getAwayShotGoals()));

        // false makes home balls fill from the left edge.
        updateShots(mHomeShotsContainer, match.getHomeShots(), false);

        List<String> awayShots = match.getAwayShots();
        Collections.reverse(new ArrayList<>(awayShots));
        // true makes each away row fill from its right end, mirroring the home side.
        updateShots(mAwayShotsContainer, awayShots, true);
    }

    /**
     * Splits shots into chunks of five, with one PenaltiesShotsBallsView per chunk. Existing rows
     * are reused and new ones are added only when missing. For example, 7 shots give rows of 5 and
     * 2. Rows beyond those needed are removed, so an empty list leaves no row.
     */
    private void updateShots(LinearLayout shotsContainer, List<String> shots, boolean onRight) {

        int shotIndex = 0;

        for (int j = 0; j < shots.size(); j += 5) {
            // The cast assumes the container holds only these rows. A missing child returns null
            // and is created below.
            PenaltiesShotsBallsView shotsBalls = (PenaltiesShotsBallsView) shotsContainer.getChildAt(shotIndex);

            if (shotsBalls == null) {
                shotsBalls = new PenaltiesShotsBallsView(getContext());
                shotsContainer.addView(shotsBalls);
            }

            // Only the first row asks for placeholders. With 7 shots, row one shows five balls,
            // and row two shows two balls with its other three slots hidden. Math.min clamps the
            // last partial chunk to the list size.
            shotsBalls.setShots(shots.subList(j, Math.min(j + 5, shots.size())), shotIndex == 0, onRight);

            shotIndex++;
        }

        // Child indices match row indices, so every child from shotIndex on is left over from an
        // earlier, longer shoot-out.
        int extraRows = shotsContainer.getChildCount() - shotIndex;
        if (extraRows > 0) {
            shotsContainer.removeViews(shotIndex, extraRows);
        }
    }
}
