/*
 * Specializes the three-row overview card for players. init sets a title whose first part is
 * styled, sets the action button text and makes the whole card its own click listener. setPlayers
 * fills up to three rows from an already ranked list, and a click is forwarded to the listener's
 * onPlayerStatsRequested.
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
import com.bradara.euro2016.statshub.model.PlayerStatValue;

import java.util.List;
import java.util.Locale;

public class OverviewPlayerView extends OverviewView implements View.OnClickListener {


    public OverviewPlayerView(Context context) {
        super(context);
    }

    public OverviewPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverviewPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OverviewPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // super.init must run first because it inflates the layout and assigns mTitle, mButton and
        // the rows. This override is itself called from the base-class constructor.
        super.init(context, attrs);
        Resources resources = getResources();
        String players = resources.getString(R.string.players);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(String.format(Locale.getDefault(), FORMAT_TITLE, players, resources.getString(R.string.top_scorers)));
        // The span ends two characters past the first part, so it covers that part plus the space
        // and hyphen of FORMAT_TITLE. For example, a 7-letter first part gets characters 0 to 9
        // styled.
        spannableStringBuilder.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.OverviewViewTitle), 0, players.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitle.setText(spannableStringBuilder);

        mButton.setText(R.string.overview_players_view_button_text);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // mListener stays null until setListener is called, so clicks before then do nothing.
        if (mListener != null) {
            mListener.onPlayerStatsRequested();
        }
    }

    public void setPlayers(@NonNull List<PlayerStatValue> playerStats) {
        updateItem(0, mFirstItem, playerStats);
        updateItem(1, mSecondItem, playerStats);
        updateItem(2, mThirdItem, playerStats);
    }

    private void updateItem(int index, ItemOverViewView item, List<PlayerStatValue> playerStats) {
        // Rows beyond the list size are hidden, so an empty list hides all three rows and a
        // two-item list hides only the third. Entries past index 2 are never shown, and each shown
        // row gets rank index + 1.
        if (index < playerStats.size()) {
            item.setVisibility(VISIBLE);
            item.setPlayer(index + 1, playerStats.get(index));
        } else {
            item.setVisibility(GONE);
        }
    }

}
