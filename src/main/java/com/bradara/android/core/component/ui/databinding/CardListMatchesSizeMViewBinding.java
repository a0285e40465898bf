/*
 * Binds one matches card by inflating its layout straight into the given parent and then finding
 * the title and the rows container there by id. The private constructor only stores what inflate
 * found. The binding keeps no other state, so all of its work happens in that one call.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of card_list_matches_size_m_view (a merge layout: CardListMatchesSizeMView is
 * its parent and root): the card's title and the container that its match rows are added to.
 */
public final class CardListMatchesSizeMViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout matchesContainer;

    private CardListMatchesSizeMViewBinding(@NonNull ViewGroup rootView, @NonNull TextView title,
            @NonNull LinearLayout matchesContainer) {
        this.rootView = rootView;
        this.title = title;
        this.matchesContainer = matchesContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListMatchesSizeMViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The lookups below search the parent's whole subtree, so inflate once per parent; a
        // second copy's ids would resolve to the first copy's views.
        inflater.inflate(R.layout.card_list_matches_size_m_view, parent);
        return new CardListMatchesSizeMViewBinding(parent,
                parent.findViewById(R.id.title),
                parent.findViewById(R.id.matches_container));
    }
}
