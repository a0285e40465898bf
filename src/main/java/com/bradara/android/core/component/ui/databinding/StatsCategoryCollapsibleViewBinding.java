package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of stats_category_collapsible_view (a merge layout: StatsCollapsibleCardView is
 * its parent and root: the card's header (its title and chevron, the whole header a button that
 * expands and collapses the card), the divider under it and the group of stat rows).
 */
public final class StatsCategoryCollapsibleViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View cardCollapsibleExpandButton;
    @NonNull
    public final TextView cardTitleText;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final View cardTitleDivider;
    @NonNull
    public final LinearLayout rowsGroup;

    private StatsCategoryCollapsibleViewBinding(@NonNull ViewGroup rootView,
            @NonNull View cardCollapsibleExpandButton, @NonNull TextView cardTitleText,
            @NonNull ImageView chevron, @NonNull View cardTitleDivider,
            @NonNull LinearLayout rowsGroup) {
        this.rootView = rootView;
        this.cardCollapsibleExpandButton = cardCollapsibleExpandButton;
        this.cardTitleText = cardTitleText;
        this.chevron = chevron;
        this.cardTitleDivider = cardTitleDivider;
        this.rowsGroup = rowsGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsCategoryCollapsibleViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.stats_category_collapsible_view, parent);
        return new StatsCategoryCollapsibleViewBinding(parent,
                parent.findViewById(R.id.card_collapsible_expand_button),
                parent.findViewById(R.id.card_title_text),
                parent.findViewById(R.id.chevron),
                parent.findViewById(R.id.card_title_divider),
                parent.findViewById(R.id.rows_group));
    }
}
