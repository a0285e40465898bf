/*
 * Binds the fourteen views of LinkActivity's web page screen: back, forward and refresh icons, a
 * close button, title and subtitle, a progress bar, the WebView, and a more menu with open and
 * share entries. bind collects the views by id into an array, failing at the first absent one.
 * Then it casts each slot to its field's class.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;

/**
 * The view binding of storyteller_activity_link (LinkActivity's web page screen), in the shape the
 * view binding compiler writes.
 */
public final class LinkActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView storytellerBack;
    /**
     * Kept as a plain View, so any view class under storyteller_dissmiss_area binds without a
     * cast.
     */
    @NonNull
    public final View storytellerDissmissArea;
    @NonNull
    public final ImageView storytellerForward;
    @NonNull
    public final FrameLayout storytellerHeaderBackground;
    @NonNull
    public final ImageView storytellerLinkCloseBtn;
    @NonNull
    public final ProgressBar storytellerLinkProgressBar;
    @NonNull
    public final TextView storytellerLinkSubTitle;
    @NonNull
    public final TextView storytellerLinkTitle;
    @NonNull
    public final WebView storytellerLinkWebView;
    @NonNull
    public final ImageView storytellerMore;
    @NonNull
    public final LinearLayout storytellerMoreMenu;
    @NonNull
    public final TextView storytellerOpenNew;
    @NonNull
    public final ImageView storytellerRefresh;
    @NonNull
    public final TextView storytellerShare;

    /**
     * Every argument is stored as given; the array slots in bind decide which view lands in which
     * field.
     */
    private LinkActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView storytellerBack,
            @NonNull View storytellerDissmissArea, @NonNull ImageView storytellerForward,
            @NonNull FrameLayout storytellerHeaderBackground, @NonNull ImageView storytellerLinkCloseBtn,
            @NonNull ProgressBar storytellerLinkProgressBar, @NonNull TextView storytellerLinkSubTitle,
            @NonNull TextView storytellerLinkTitle, @NonNull WebView storytellerLinkWebView,
            @NonNull ImageView storytellerMore, @NonNull LinearLayout storytellerMoreMenu,
            @NonNull TextView storytellerOpenNew, @NonNull ImageView storytellerRefresh,
            @NonNull TextView storytellerShare) {
        this.rootView = rootView;
        this.storytellerBack = storytellerBack;
        this.storytellerDissmissArea = storytellerDissmissArea;
        this.storytellerForward = storytellerForward;
        this.storytellerHeaderBackground = storytellerHeaderBackground;
        this.storytellerLinkCloseBtn = storytellerLinkCloseBtn;
        this.storytellerLinkProgressBar = storytellerLinkProgressBar;
        this.storytellerLinkSubTitle = storytellerLinkSubTitle;
        this.storytellerLinkTitle = storytellerLinkTitle;
        this.storytellerLinkWebView = storytellerLinkWebView;
        this.storytellerMore = storytellerMore;
        this.storytellerMoreMenu = storytellerMoreMenu;
        this.storytellerOpenNew = storytellerOpenNew;
        this.storytellerRefresh = storytellerRefresh;
        this.storytellerShare = storytellerShare;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into layout params here.
     */
    @NonNull
    public static LinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.storyteller_activity_link, null, false);
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the layout lacks. */
    @NonNull
    public static LinkActivityBinding bind(@NonNull View rootView) {
        // The position of each id fixes the array slot read below: storyteller_back is views[0],
        // storyteller_link_web_view is views[8] and storyteller_share is views[13]. Reordering
        // this list without the casts breaks the binding.
        int[] ids = {
                R.id.storyteller_back, R.id.storyteller_dissmiss_area, R.id.storyteller_forward,
                R.id.storyteller_header_background, R.id.storyteller_link_close_btn,
                R.id.storyteller_link_progress_bar, R.id.storyteller_link_sub_title,
                R.id.storyteller_link_title, R.id.storyteller_link_web_view, R.id.storyteller_more,
                R.id.storyteller_more_menu, R.id.storyteller_open_new, R.id.storyteller_refresh,
                R.id.storyteller_share
        };
        View[] views = new View[ids.length];
        // The loop stops at the first null, so only the earliest missing id in this order is
        // named; a layout lacking both storyteller_more and storyteller_refresh reports
        // storyteller_more.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast pairs a slot's id with its constructor parameter; a view of a class that does
        // not fit, such as a TextView under storyteller_link_web_view, throws ClassCastException
        // here rather than the missing-view error.
        return new LinkActivityBinding((FrameLayout) rootView, (ImageView) views[0], views[1],
                (ImageView) views[2], (FrameLayout) views[3], (ImageView) views[4],
                (ProgressBar) views[5], (TextView) views[6], (TextView) views[7], (WebView) views[8],
                (ImageView) views[9], (LinearLayout) views[10], (TextView) views[11],
                (ImageView) views[12], (TextView) views[13]);
    }
}
