/*
 * Binds a single stats ring by inflating its layout into the parent and finding the ring and its
 * value text there by id, then storing both for the caller to set.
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
 * The view binding of stats_circle_progress_view (a merge layout: StatsCircleProgressView is its
 * parent and root: a ring with its value inside).
 */
public final class StatsCircleProgressViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final CircleProgressBar circleProgress;
    @NonNull
    public final TextView text;

    /**
     * Stores the two views that inflate found and does no lookups itself.
     */
    private StatsCircleProgressViewBinding(@NonNull ViewGroup rootView,
            @NonNull CircleProgressBar circleProgress, @NonNull TextView text) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsCircleProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Attaching to the parent is what lets the lookups below find the ring and its text.
        // Inflate once per parent, since the first view with each id wins.
        inflater.inflate(R.layout.stats_circle_progress_view, parent);
        return new StatsCircleProgressViewBinding(parent,
                parent.findViewById(R.id.circle_progress),
                parent.findViewById(R.id.text));
    }
}
