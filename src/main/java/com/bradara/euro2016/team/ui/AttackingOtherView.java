/*
 * Card showing a team's remaining attacking counts. initialize inflates the layout and caches
 * seven text views. setStats then writes one TeamStats field into each as plain text. The card
 * keeps no stats and handles no clicks.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.matchcenter.model.TeamStats;

/**
 * Attacking -> other stats view
 */
public class AttackingOtherView extends FrameLayout {

    private TextView mCorners;
    private TextView mAttacks;
    private TextView mGoodChances;

    /**
     * The KA fields are bound to the key-area ids and stats fields, and the AT fields to the
     * attacking-third ones.
     */
    private TextView mSoloRunsKA;
    private TextView mSoloRunsAT;
    private TextView mDeliveriesKA;
    private TextView mDeliveriesAT;

    public AttackingOtherView(Context context) {
        super(context);
        initialize(context, null);
    }

    public AttackingOtherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AttackingOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public AttackingOtherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * The layout must be inflated into this frame before the lookups below can find its children.
     */
    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.team_attacking_other_view, this, true);

        mCorners = (TextView) findViewById(R.id.team_attacking_other_corners);
        mAttacks = (TextView) findViewById(R.id.team_attacking_other_attacks);
        mGoodChances = (TextView) findViewById(R.id.team_attacking_other_good_chances);
        mSoloRunsAT = (TextView) findViewById(R.id.crossing_view_solo_runs_into_attacking_third);
        mSoloRunsKA = (TextView) findViewById(R.id.crossing_view_solo_runs_into_key_area);
        mDeliveriesAT = (TextView) findViewById(R.id.crossing_view_deliveries_into_attacking_third);
        mDeliveriesKA = (TextView) findViewById(R.id.crossing_view_deliveries_into_key_area);

        // These params apply when the card is created in code; XML inflation replaces them with
        // the parent's params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * stats must not be null; each count goes through String.valueOf, so a zero shows as "0".
     */
    public void setStats(TeamStats stats) {
        mCorners.setText(String.valueOf(stats.corner));
        mAttacks.setText(String.valueOf(stats.attacks));
        mGoodChances.setText(String.valueOf(stats.bigChance));

        mSoloRunsAT.setText(String.valueOf(stats.runAttackingThird));
        // runintokeyarea and deliveryintokeyarea feed the KA views, and the AttackingThird fields
        // feed the AT views.
        mSoloRunsKA.setText(String.valueOf(stats.runintokeyarea));
        mDeliveriesAT.setText(String.valueOf(stats.deliveryAttackingThird));
        mDeliveriesKA.setText(String.valueOf(stats.deliveryintokeyarea));
    }

}
