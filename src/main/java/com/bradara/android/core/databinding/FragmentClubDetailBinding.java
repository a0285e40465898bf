/*
 * Binds a screen with a collapsing header. bind looks up eight views by id under the root and
 * stores them. inflate first builds the tree from fragment_club_detail and attaches it to parent
 * only when asked. The root stays a plain View, so the layout's outer container may be any type.
 * Each other field is typed by the view that the layout declares under its id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bradara.euro2016.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The view binding of fragment_club_detail (ClubDetailFragment): the app bar with its header
 * background, compose header and toolbar (title and the compose button beside it), the tabs and
 * the pager of the club's pages.
 */
public final class FragmentClubDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView backgroundHeader;
    @NonNull
    public final ComposeView collapsingView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ComposeView customToolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private FragmentClubDetailBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView backgroundHeader, @NonNull ComposeView collapsingView,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
            @NonNull ComposeView customToolbar, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backgroundHeader = backgroundHeader;
        this.collapsingView = collapsingView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.customToolbar = customToolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater apply the parent's layout params.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_club_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClubDetailBinding bind(@NonNull View rootView) {
        // The constructor takes its arguments by position. collapsing_view and custom_toolbar are
        // both compose views, so swapping their two lines would still compile yet bind each field
        // to the other view. Each id has to exist in the layout, since findViewById returns null
        // for a missing one.
        return new FragmentClubDetailBinding(rootView,
                rootView.findViewById(R.id.app_bar_layout),
                rootView.findViewById(R.id.background_header),
                rootView.findViewById(R.id.collapsing_view),
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.toolbar_title),
                rootView.findViewById(R.id.custom_toolbar),
                rootView.findViewById(R.id.tab_layout),
                rootView.findViewById(R.id.view_pager));
    }
}
