/*
 * Shows one ranked scorer as a card. setPlayer takes the zero-based rank and a PlayerStatValue and
 * fills in the rank number, name, team, photo, team flag and a goal line with a styled label. For
 * the top three ranks it also shows a boot icon. Because views are reused, each call first cancels
 * the flag load still pending from the previous player before starting a new one.
 */
package com.bradara.euro2016.goldenboot.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.ImageLoader;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;
import com.bradara.euro2016.statshub.model.PlayerStatValue;

import java.util.Locale;

/**
 * Displays a card with a player of the golden boot
 */
public class GoldenBootPlayerView extends FrameLayout {

    // s = value.getValue(); s = goals scored
    private static final String FORMAT_GOALS_VALUE = "%s %s";

    private CardView mCardView;
    private ImageView mBoot;
    private TextView mBibNumber;
    private TextView mPlayerName;
    private TextView mTeamName;
    private TextView mGoals;

    private ImageView mPlayerLogo;
    private ImageView mTeamLogo;

    /**
     * Target from the last ImageLoader.load call, kept so the next setPlayer can cancel it;
     * holding it in a field also keeps it reachable, since Picasso references targets only weakly.
     */
    private Target mTeamFlagTarget;

    public GoldenBootPlayerView(Context context) {
        super(context);
        init(context);
    }

    public GoldenBootPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoldenBootPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoldenBootPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.golden_boot_player_view, this);
        // Full width and content height, suited to list rows.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mBoot = (ImageView) findViewById(R.id.golden_boot_player_view_boot);
        mBibNumber = (TextView) findViewById(R.id.golden_boot_player_view_bib_number);
        mPlayerLogo = (ImageView) findViewById(R.id.golden_boot_player_view_logo);
        mTeamLogo = (ImageView) findViewById(R.id.golden_boot_player_view_team_logo);
        mPlayerName = (TextView) findViewById(R.id.golden_boot_player_view_name);
        mTeamName = (TextView) findViewById(R.id.golden_boot_player_view_team_name);
        mGoals = (TextView) findViewById(R.id.golden_boot_player_view_goals);
        mCardView = (CardView) findViewById(R.id.golden_boot_player_view_card);
    }

    @Override
    public void setElevation(float elevation) {
        // Elevation goes to the inner card, not to this FrameLayout, which keeps its own elevation
        // unchanged.
        mCardView.setCardElevation(elevation);
    }

    public void setPlayer(int position, PlayerStatValue value) {
        // Position is zero-based, so position 0 shows rank 1.
        mBibNumber.setText(String.valueOf(position + 1));

        mPlayerName.setText(value.getPlayer().getName());
        mTeamName.setText(value.getPlayer().getTeamName());

        // load player logo
        if (!TextUtils.isEmpty(value.getPlayer().getSquare())) {
            // set player logo
            Picasso.with(getContext())
                    .load(value.getPlayer().getSquare())
                    .fit()
                    .centerCrop()
                    .into(mPlayerLogo);
        } else {
            // The placeholder also goes through Picasso so that any photo request still pending
            // for this ImageView is replaced, and a late download cannot overwrite it.
            Picasso.with(getContext())
                    .load(R.drawable.placeholder_player)
                    .fit()
                    .centerCrop()
                    .into(mPlayerLogo);
        }

        // cancel flag loading if already in progress for a recycled view
        if (mTeamFlagTarget != null) {
            // Without this cancel, a reused view could receive the previous player's flag after
            // the new one.
            Picasso.with(getContext()).cancelRequest(mTeamFlagTarget);
        }

        // set team logo
        mTeamFlagTarget = ImageLoader.load(getContext(),
                mTeamLogo,
                R.drawable.placeholder_team_flag,
                value.getPlayer().getTeamThumbnailUrl());

        // set goals

        String goalText = getResources().getString(R.string.goals_scored);
        // The label is appended last so the span below can be located by its length from the end.
        SpannableStringBuilder styledText = new SpannableStringBuilder();
        // With a value of 5 and a label of length 12, s is "5 " followed by the label, and the
        // span covers the final 12 characters; the locale does not affect %s, since both arguments
        // are already strings.
        String s = String.format(Locale.getDefault(), FORMAT_GOALS_VALUE, String.valueOf(value.getValue()), goalText);
        styledText.append(s);

        // smaller calligraphy text for "Goals scored"
        styledText.setSpan(
                new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.GoldenBootGoalsLabel),
                styledText.length() - goalText.length(),
                styledText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mGoals.setText(styledText);

        // set boot: golden, silver, bronze

        @DrawableRes int drawable = getBootDrawable(position);
        // -1 is the sentinel from getBootDrawable; GONE removes the icon's space for rank 4 and
        // below.
        if (drawable != -1) {
            mBoot.setImageResource(drawable);
            mBoot.setVisibility(VISIBLE);
        } else {
            mBoot.setVisibility(GONE);
        }
    }

    /**
     * Returns the Drawable needed for this position according to the following rules:
     *      0: golden boot, 1: silver boot, 2: bronze boot
     * or -1 if no special drawable applies
     */
    @DrawableRes
    private int getBootDrawable(int position) {
        // For example, position 1 gives the silver boot and position 5 gives -1.
        switch (position) {
            case 0: return R.drawable.ic_golden_boot;
            case 1: return R.drawable.ic_silver_boot;
            case 2: return R.drawable.ic_bronze_boot;
            default: return -1;
        }
    }
}
