/*
 * Pairs a LinearLayout root with two text views. inflate builds the view from match_info_header
 * and passes it to bind, which casts the root and finds headerText and secondaryText by id.
 * getRoot returns the LinearLayout type, so callers can use its layout settings without a cast.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of match_info_header: the header's title and, at its end, the link text that
 * opens the match.
 */
public final class MatchInfoHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView secondaryText;

    private MatchInfoHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching gives the root the parent's layout params. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.match_info_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchInfoHeaderBinding bind(@NonNull View rootView) {
        return new MatchInfoHeaderBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.headerText), rootView.findViewById(R.id.secondaryText));
    }
}
