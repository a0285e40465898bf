/*
 * Binds a horizontal-bar stats row by inflating its layout into the parent and resolving the
 * stat's name, both value texts and the two bar parts by id. The bar parts are typed as plain
 * Views, so sizing them goes through general View properties such as layout params rather than any
 * progress method. The binding only hands out the references.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of stats_horizontal_progress_view (a merge layout: StatsHorizontalRowView is
 * its parent and root: the stat's name, both values and the bar whose two parts share the width as
 * the values do).
 */
public final class StatsHorizontalProgressViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView statText;
    @NonNull
    public final TextView localValueText;
    @NonNull
    public final TextView visitorValueText;
    @NonNull
    public final View progressHome;
    @NonNull
    public final View progressAway;

    /**
     * Only stores the views, since every lookup happens in inflate before this is called.
     */
    private StatsHorizontalProgressViewBinding(@NonNull ViewGroup rootView,
            @NonNull TextView statText, @NonNull TextView localValueText,
            @NonNull TextView visitorValueText, @NonNull View progressHome,
            @NonNull View progressAway) {
        this.rootView = rootView;
        this.statText = statText;
        this.localValueText = localValueText;
        this.visitorValueText = visitorValueText;
        this.progressHome = progressHome;
        this.progressAway = progressAway;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsHorizontalProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent must not already hold these ids: lookups return the first match in its
        // subtree, so views already there with the same ids would be bound instead.
        inflater.inflate(R.layout.stats_horizontal_progress_view, parent);
        return new StatsHorizontalProgressViewBinding(parent,
                parent.findViewById(R.id.stat_text),
                parent.findViewById(R.id.local_value_text),
                parent.findViewById(R.id.visitor_value_text),
                parent.findViewById(R.id.progress_home),
                parent.findViewById(R.id.progress_away));
    }
}
