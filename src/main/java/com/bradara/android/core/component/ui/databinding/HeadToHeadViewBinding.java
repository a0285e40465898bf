/*
 * Binds the head-to-head card by inflating its layout into the parent and then resolving every
 * child view by id from that parent. Unlike the sibling bindings, the private constructor does the
 * lookups itself, so it must run only after the layout sits in the parent, and inflate keeps that
 * order. All fields are set once and never change.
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
 * The view binding of head_to_head_view (a merge layout: HeadToHeadView is its parent and root):
 * the title, both teams' logos and names, their wins, the draws and both teams' goals.
 */
public final class HeadToHeadViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView homeTeamLogo;
    @NonNull
    public final TextView homeTeamName;
    @NonNull
    public final ImageView awayTeamLogo;
    @NonNull
    public final TextView awayTeamName;
    @NonNull
    public final TextView homeWinsCount;
    @NonNull
    public final TextView homeWinsLabel;
    @NonNull
    public final TextView drawCount;
    @NonNull
    public final TextView drawLabel;
    @NonNull
    public final TextView awayWinsCount;
    @NonNull
    public final TextView awayWinsLabel;
    @NonNull
    public final TextView homeGoals;
    @NonNull
    public final TextView awayGoals;

    /**
     * Takes only the parent. Each field is found by id in the parent's subtree when the binding is
     * built, so building it before inflation would leave the fields null.
     */
    private HeadToHeadViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.homeTeamLogo = rootView.findViewById(R.id.home_team_logo);
        this.homeTeamName = rootView.findViewById(R.id.home_team_name);
        this.awayTeamLogo = rootView.findViewById(R.id.away_team_logo);
        this.awayTeamName = rootView.findViewById(R.id.away_team_name);
        this.homeWinsCount = rootView.findViewById(R.id.home_wins_count);
        this.homeWinsLabel = rootView.findViewById(R.id.home_wins_label);
        this.drawCount = rootView.findViewById(R.id.draw_count);
        this.drawLabel = rootView.findViewById(R.id.draw_label);
        this.awayWinsCount = rootView.findViewById(R.id.away_wins_count);
        this.awayWinsLabel = rootView.findViewById(R.id.away_wins_label);
        this.homeGoals = rootView.findViewById(R.id.home_goals);
        this.awayGoals = rootView.findViewById(R.id.away_goals);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadToHeadViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout must attach to a parent, and the two-argument inflate attaches whenever a
        // parent is given, so it is the call needed here.
        inflater.inflate(R.layout.head_to_head_view, parent);
        return new HeadToHeadViewBinding(parent);
    }
}
