/*
 * Binds a centre-ring stats row by inflating its layout into the parent and finding the stat's
 * name, the two value texts and the ring by id. findViewById's generic result is cast to each
 * parameter's type, so a view of another type under circle_progress fails with a
 * ClassCastException inside inflate.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;
import com.bradara.android.core.component.ui.circularprogressbar.CircleProgressBar;

/**
 * The view binding of stats_center_circular_row_view (a merge layout: StatsCenterCircularRowView
 * is its parent and root: the stat's name, both values and the ring between them).
 */
public final class StatsCenterCircularRowViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView statText;
    @NonNull
    public final TextView localValueText;
    @NonNull
    public final TextView visitorValueText;
    @NonNull
    public final CircleProgressBar circleProgress;

    /**
     * Only stores the views, and building happens solely through inflate.
     */
    private StatsCenterCircularRowViewBinding(@NonNull ViewGroup rootView,
            @NonNull TextView statText, @NonNull TextView localValueText,
            @NonNull TextView visitorValueText, @NonNull CircleProgressBar circleProgress) {
        this.rootView = rootView;
        this.statText = statText;
        this.localValueText = localValueText;
        this.visitorValueText = visitorValueText;
        this.circleProgress = circleProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsCenterCircularRowViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout is attached to the parent here. The lookups that follow only find views
        // already in the parent, so this step must come first.
        inflater.inflate(R.layout.stats_center_circular_row_view, parent);
        return new StatsCenterCircularRowViewBinding(parent,
                parent.findViewById(R.id.stat_text),
                parent.findViewById(R.id.local_value_text),
                parent.findViewById(R.id.visitor_value_text),
                parent.findViewById(R.id.circle_progress));
    }
}
