/*
 * Binds a stats row with a ring on each side by inflating its layout into the parent and finding
 * the stat's name and both rings by id. The rings are typed StatsCircleProgressView, and the
 * binding has no value text of its own, so each side's value reaches the screen only through its
 * ring view.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCircleProgressView;

/**
 * The view binding of stats_sides_circle_row_view (a merge layout: StatsSidesCircleRowView is its
 * parent and root: the stat's name between the home and the away ring).
 */
public final class StatsSidesCircleRowViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView statText;
    @NonNull
    public final StatsCircleProgressView progressHome;
    @NonNull
    public final StatsCircleProgressView progressAway;

    /**
     * Only stores the three views that inflate found.
     */
    private StatsSidesCircleRowViewBinding(@NonNull ViewGroup rootView, @NonNull TextView statText,
            @NonNull StatsCircleProgressView progressHome,
            @NonNull StatsCircleProgressView progressAway) {
        this.rootView = rootView;
        this.statText = statText;
        this.progressHome = progressHome;
        this.progressAway = progressAway;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsSidesCircleRowViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Attaching first is needed, because the lookups below search only the parent's current
        // children and their descendants.
        inflater.inflate(R.layout.stats_sides_circle_row_view, parent);
        return new StatsSidesCircleRowViewBinding(parent,
                parent.findViewById(R.id.stat_text),
                parent.findViewById(R.id.progress_home),
                parent.findViewById(R.id.progress_away));
    }
}
