/*
 * Holds the root FrameLayout of activity_main and typed references to its child views. It is built
 * either by inflating the layout or by binding an already inflated view. Both paths end in the
 * private constructor, which looks each view up once.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_main: the views that MainActivity looks up.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout fragmentPlace;
    public final ComposeView audioMiniPlayerContent;
    public final View bottomNavigationDivider;
    public final BottomNavigationView bottomNavigation;
    public final ComposeView composeView;
    public final ComposeView snackbarCompose;
    public final ComposeView audioPlayerComposeView;
    public final ComposeView activityDialogComposeView;

    /**
     * Each view is found by id under the root. No lookup is checked, so a view missing from the
     * layout leaves its field null.
     */
    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.fragmentPlace = rootView.findViewById(R.id.fragment_place);
        this.audioMiniPlayerContent = rootView.findViewById(R.id.audio_mini_player_content);
        this.bottomNavigationDivider = rootView.findViewById(R.id.bottom_navigation_divider);
        this.bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.snackbarCompose = rootView.findViewById(R.id.snackbar_compose);
        this.audioPlayerComposeView = rootView.findViewById(R.id.audio_player_compose_view);
        this.activityDialogComposeView = rootView.findViewById(R.id.activity_dialog_compose_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the returned root,
        // for example with setContentView.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View view) {
        // The view must be a FrameLayout; any other view makes the cast throw ClassCastException.
        return new ActivityMainBinding((FrameLayout) view);
    }
}
