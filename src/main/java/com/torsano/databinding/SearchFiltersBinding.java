/*
 * Holds typed references to the storyteller_fragment_search_filters layout: four title texts and
 * thirteen buttons under a FrameLayout root. The buttons fall into groups by name: four sort-by
 * options, three content types, five date-posted ranges, and one apply button. inflate builds the
 * tree, either standalone through the one-argument form or against a parent, and always ends in
 * bind. bind resolves the seventeen views one by one into typed locals and only then builds the
 * binding, so the object exists only when every view was found and has the expected class. The
 * binding holds references only; any selection state or click handling lives in the code that uses
 * it.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;

/**
 * The view binding of the layout storyteller_fragment_search_filters (SearchFiltersFragment, the
 * story search screen's filters sheet).
 */
public final class SearchFiltersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The four titles are plain TextView fields: one for the sheet and one heading for each option
     * group.
     */
    @NonNull
    public final TextView storytellerSearchFiltersTitle;
    @NonNull
    public final TextView storytellerSearchFiltersSortByTitle;
    @NonNull
    public final TextView storytellerSearchFiltersContentTypeTitle;
    @NonNull
    public final TextView storytellerSearchFiltersDatePostedTitle;
    /**
     * First of the four sort-by buttons: relevance, date posted, like count and share count. Each
     * is a separate field, so the binding itself does not enforce that only one is selected.
     */
    @NonNull
    public final AppCompatButton storytellerBtnSortByRelevance;
    @NonNull
    public final AppCompatButton storytellerBtnSortByDatePosted;
    @NonNull
    public final AppCompatButton storytellerBtnSortByLikeCount;
    @NonNull
    public final AppCompatButton storytellerBtnSortByShareCount;
    /**
     * The three content-type buttons run from All through Clips and Stories. Like the other
     * groups, they must all be present in the layout.
     */
    @NonNull
    public final AppCompatButton storytellerBtnContentTypeAll;
    @NonNull
    public final AppCompatButton storytellerBtnContentTypeClips;
    @NonNull
    public final AppCompatButton storytellerBtnContentTypeStories;
    /**
     * The five date-posted buttons run from All through 24h, last week, last month and last year.
     * The field names say "ContentDatePosted", while the sort button is named "SortByDatePosted";
     * the two are distinct views with distinct ids.
     */
    @NonNull
    public final AppCompatButton storytellerBtnContentDatePostedAll;
    @NonNull
    public final AppCompatButton storytellerBtnContentDatePosted24h;
    @NonNull
    public final AppCompatButton storytellerBtnContentDatePostedLastWeek;
    @NonNull
    public final AppCompatButton storytellerBtnContentDatePostedLastMonth;
    @NonNull
    public final AppCompatButton storytellerBtnContentDatePostedLastYear;
    /**
     * Single apply button, looked up last in bind, so it is reported only if all sixteen views
     * before it were found.
     */
    @NonNull
    public final AppCompatButton storytellerBtnApply;

    /**
     * Private, so bind is the only way to build an instance. Its parameter order matches the field
     * order, and bind passes its locals in that same order; swapping two same-typed arguments
     * would compile but connect the wrong buttons.
     */
    private SearchFiltersBinding(@NonNull FrameLayout rootView,
            @NonNull TextView storytellerSearchFiltersTitle,
            @NonNull TextView storytellerSearchFiltersSortByTitle,
            @NonNull TextView storytellerSearchFiltersContentTypeTitle,
            @NonNull TextView storytellerSearchFiltersDatePostedTitle,
            @NonNull AppCompatButton storytellerBtnSortByRelevance,
            @NonNull AppCompatButton storytellerBtnSortByDatePosted,
            @NonNull AppCompatButton storytellerBtnSortByLikeCount,
            @NonNull AppCompatButton storytellerBtnSortByShareCount,
            @NonNull AppCompatButton storytellerBtnContentTypeAll,
            @NonNull AppCompatButton storytellerBtnContentTypeClips,
            @NonNull AppCompatButton storytellerBtnContentTypeStories,
            @NonNull AppCompatButton storytellerBtnContentDatePostedAll,
            @NonNull AppCompatButton storytellerBtnContentDatePosted24h,
            @NonNull AppCompatButton storytellerBtnContentDatePostedLastWeek,
            @NonNull AppCompatButton storytellerBtnContentDatePostedLastMonth,
            @NonNull AppCompatButton storytellerBtnContentDatePostedLastYear,
            @NonNull AppCompatButton storytellerBtnApply) {
        this.rootView = rootView;
        this.storytellerSearchFiltersTitle = storytellerSearchFiltersTitle;
        this.storytellerSearchFiltersSortByTitle = storytellerSearchFiltersSortByTitle;
        this.storytellerSearchFiltersContentTypeTitle = storytellerSearchFiltersContentTypeTitle;
        this.storytellerSearchFiltersDatePostedTitle = storytellerSearchFiltersDatePostedTitle;
        this.storytellerBtnSortByRelevance = storytellerBtnSortByRelevance;
        this.storytellerBtnSortByDatePosted = storytellerBtnSortByDatePosted;
        this.storytellerBtnSortByLikeCount = storytellerBtnSortByLikeCount;
        this.storytellerBtnSortByShareCount = storytellerBtnSortByShareCount;
        this.storytellerBtnContentTypeAll = storytellerBtnContentTypeAll;
        this.storytellerBtnContentTypeClips = storytellerBtnContentTypeClips;
        this.storytellerBtnContentTypeStories = storytellerBtnContentTypeStories;
        this.storytellerBtnContentDatePostedAll = storytellerBtnContentDatePostedAll;
        this.storytellerBtnContentDatePosted24h = storytellerBtnContentDatePosted24h;
        this.storytellerBtnContentDatePostedLastWeek = storytellerBtnContentDatePostedLastWeek;
        this.storytellerBtnContentDatePostedLastMonth = storytellerBtnContentDatePostedLastMonth;
        this.storytellerBtnContentDatePostedLastYear = storytellerBtnContentDatePostedLastYear;
        this.storytellerBtnApply = storytellerBtnApply;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent there are no parent-derived layout params and nothing is attached; this
        // form suits a root that the caller will place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the FrameLayout root itself, which bind requires;
        // passing parent still lets the inflater build layout params from it.
        View root = inflater.inflate(R.layout.storyteller_fragment_search_filters, parent, false);
        // Attaching is done here by hand, after inflation, and it needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static SearchFiltersBinding bind(@NonNull View rootView) {
        // Each find result is assigned to a typed local. The declared type checks the class at
        // once, so a title that is not a TextView fails here, before any later lookup.
        TextView storytellerSearchFiltersTitle = find(rootView, R.id.storyteller_searchFiltersTitle);
        TextView storytellerSearchFiltersSortByTitle = find(rootView, R.id.storyteller_searchFiltersSortByTitle);
        TextView storytellerSearchFiltersContentTypeTitle = find(rootView, R.id.storyteller_searchFiltersContentTypeTitle);
        TextView storytellerSearchFiltersDatePostedTitle = find(rootView, R.id.storyteller_searchFiltersDatePostedTitle);
        AppCompatButton storytellerBtnSortByRelevance = find(rootView, R.id.storyteller_btnSortByRelevance);
        AppCompatButton storytellerBtnSortByDatePosted = find(rootView, R.id.storyteller_btnSortByDatePosted);
        AppCompatButton storytellerBtnSortByLikeCount = find(rootView, R.id.storyteller_btnSortByLikeCount);
        AppCompatButton storytellerBtnSortByShareCount = find(rootView, R.id.storyteller_btnSortByShareCount);
        AppCompatButton storytellerBtnContentTypeAll = find(rootView, R.id.storyteller_btnContentTypeAll);
        AppCompatButton storytellerBtnContentTypeClips = find(rootView, R.id.storyteller_btnContentTypeClips);
        AppCompatButton storytellerBtnContentTypeStories = find(rootView, R.id.storyteller_btnContentTypeStories);
        // The all-dates button has an id separate from storyteller_btnContentTypeAll; a layout
        // that merged the two would make one of these lookups fail.
        AppCompatButton storytellerBtnContentDatePostedAll = find(rootView, R.id.storyteller_btnContentDatePostedAll);
        AppCompatButton storytellerBtnContentDatePosted24h = find(rootView, R.id.storyteller_btnContentDatePosted24h);
        AppCompatButton storytellerBtnContentDatePostedLastWeek = find(rootView, R.id.storyteller_btnContentDatePostedLastWeek);
        AppCompatButton storytellerBtnContentDatePostedLastMonth = find(rootView, R.id.storyteller_btnContentDatePostedLastMonth);
        AppCompatButton storytellerBtnContentDatePostedLastYear = find(rootView, R.id.storyteller_btnContentDatePostedLastYear);
        AppCompatButton storytellerBtnApply = find(rootView, R.id.storyteller_btnApply);
        // The root is cast to FrameLayout only after all seventeen lookups have succeeded. A root
        // of another class is therefore reported after the view checks, not before them.
        return new SearchFiltersBinding((FrameLayout) rootView, storytellerSearchFiltersTitle, storytellerSearchFiltersSortByTitle, storytellerSearchFiltersContentTypeTitle, storytellerSearchFiltersDatePostedTitle, storytellerBtnSortByRelevance, storytellerBtnSortByDatePosted, storytellerBtnSortByLikeCount, storytellerBtnSortByShareCount, storytellerBtnContentTypeAll, storytellerBtnContentTypeClips, storytellerBtnContentTypeStories, storytellerBtnContentDatePostedAll, storytellerBtnContentDatePosted24h, storytellerBtnContentDatePostedLastWeek, storytellerBtnContentDatePostedLastMonth, storytellerBtnContentDatePostedLastYear, storytellerBtnApply);
    }

    /**
     * Returns the first view below rootView with id, typed to whatever the caller assigns. If none
     * exists, it throws NullPointerException with the full resource name, for example one ending
     * in storyteller_btnApply.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
