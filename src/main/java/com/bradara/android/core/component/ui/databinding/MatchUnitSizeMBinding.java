/*
 * Binds one match row by inflating its layout into the given parent and passing the views found
 * there by id to the private constructor, which only stores them. Every field is final and set
 * once, so binding a row to other views means calling inflate again on another parent.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of match_unit_size_m (a merge layout: MatchUnitSizeMView is its parent and
 * root): one match row of CardListMatchesSizeMAdapterDelegate.
 */
public final class MatchUnitSizeMBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView seasonRound;
    @NonNull
    public final ImageView homeTeamLogo;
    @NonNull
    public final TextView homeTeamName;
    @NonNull
    public final ImageView awayTeamLogo;
    @NonNull
    public final TextView awayTeamName;
    @NonNull
    public final TextView score;
    @NonNull
    public final TextView matchMinute;
    @NonNull
    public final TextView action;
    @NonNull
    public final View uiDivider;

    /**
     * Takes views that were already found, so it does no lookups. It can only be built through
     * inflate, the one place that finds them.
     */
    private MatchUnitSizeMBinding(@NonNull ViewGroup rootView, @NonNull TextView seasonRound,
            @NonNull ImageView homeTeamLogo, @NonNull TextView homeTeamName,
            @NonNull ImageView awayTeamLogo, @NonNull TextView awayTeamName,
            @NonNull TextView score, @NonNull TextView matchMinute, @NonNull TextView action,
            @NonNull View uiDivider) {
        this.rootView = rootView;
        this.seasonRound = seasonRound;
        this.homeTeamLogo = homeTeamLogo;
        this.homeTeamName = homeTeamName;
        this.awayTeamLogo = awayTeamLogo;
        this.awayTeamName = awayTeamName;
        this.score = score;
        this.matchMinute = matchMinute;
        this.action = action;
        this.uiDivider = uiDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the same parent passed to inflate, so it can hold views beyond the row's own.
        return rootView;
    }

    @NonNull
    public static MatchUnitSizeMBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Each row needs its own parent: the lookups search the parent's whole subtree, so
        // inflating two rows into one parent would bind the second row to the first row's views.
        inflater.inflate(R.layout.match_unit_size_m, parent);
        return new MatchUnitSizeMBinding(parent,
                parent.findViewById(R.id.season_round),
                parent.findViewById(R.id.home_team_logo),
                parent.findViewById(R.id.home_team_name),
                parent.findViewById(R.id.away_team_logo),
                parent.findViewById(R.id.away_team_name),
                parent.findViewById(R.id.score),
                parent.findViewById(R.id.match_minute),
                parent.findViewById(R.id.action),
                parent.findViewById(R.id.ui_divider));
    }
}
