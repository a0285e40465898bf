/*
 * Card for physical figures: distance run, top speed, and a player's name, match line and picture.
 * The constructors inflate the layout and cache its five views. setStats then writes the two
 * figures through PercentCalculator.format, using a one-decimal pattern and a unit suffix, and
 * sets the text and image views directly.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.PercentCalculator;
import com.bradara.euro2016.matchcenter.model.TeamStats;

public class PhysicalView extends FrameLayout {

    /**
     * One decimal place, so a distance such as 24.5 keeps its fraction when shown with the " km"
     * unit.
     */
    private static final String FORMAT_TOTAL_METERS_RUN = "%.1f";

    private static final String FORMAT_TOP_SPEED = "%.1f";

    private TextView mTotalMetersRun;
    private TextView mTopSpeed;

    private TextView mPlayerName;

    private TextView mPlayerMatch;

    private ImageView mPlayerLogo;

    public PhysicalView(Context context) {
        super(context);
        initialize(context, null);
    }

    public PhysicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public PhysicalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhysicalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Attaching the layout to this view is what lets the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.team_physical_view, this, true);

        mTotalMetersRun = (TextView) findViewById(R.id.physical_view_total_meters_run);
        mTopSpeed = (TextView) findViewById(R.id.physical_view_top_speed);
        mPlayerName = (TextView) findViewById(R.id.physical_view_player_name);
        mPlayerMatch = (TextView) findViewById(R.id.physical_view_player_match);
        mPlayerLogo = (ImageView) findViewById(R.id.physical_view_player_logo);

        // Full width and content height for instances created in code; a parent inflating this
        // view from XML replaces these with its own params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The two figures use the PercentCalculator.format overload that also takes a unit string, "
     * km" and " km/h" here.
     */
    public void setStats(TeamStats stats) {
        //TODO: put real data
        mTotalMetersRun.setText(PercentCalculator.format(getContext(), 24.5f, FORMAT_TOTAL_METERS_RUN, " km", R.style.StatsBoldValue, R.style.StatsUnit));
        mTopSpeed.setText(PercentCalculator.format(getContext(), 24.9f, FORMAT_TOP_SPEED, " km/h", R.style.StatsBoldValue, R.style.StatsUnit));
        mPlayerLogo.setImageResource(R.drawable.placeholder_player);
        mPlayerName.setText("A. Griezmann");
        mPlayerMatch.setText("FRA 3 - 1 ROM");
    }

}
