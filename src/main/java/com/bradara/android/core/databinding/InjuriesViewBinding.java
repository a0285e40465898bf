/*
 * The root is a custom view, so bind casts the given view to it and getRoot returns that type;
 * callers reach the card's own class without a further cast. The team names and tables are looked
 * up by id, the home pair first.
 */
package com.bradara.android.core.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.ui.view.InjuriesView;
import com.bradara.euro2016.R;

/**
 * The view binding of injuries_view (InjuriesCardAdapterDelegate's row): the card and each
 * team's name and player table that InjuriesView.bind fills.
 */
public final class InjuriesViewBinding implements ViewBinding {
    @NonNull
    private final InjuriesView rootView;
    @NonNull
    public final TextView homeTeamName;
    @NonNull
    public final TableLayout homeTeamTable;
    @NonNull
    public final TextView awayTeamName;
    @NonNull
    public final TableLayout awayTeamTable;

    private InjuriesViewBinding(@NonNull InjuriesView rootView, @NonNull TextView homeTeamName,
            @NonNull TableLayout homeTeamTable, @NonNull TextView awayTeamName,
            @NonNull TableLayout awayTeamTable) {
        this.rootView = rootView;
        this.homeTeamName = homeTeamName;
        this.homeTeamTable = homeTeamTable;
        this.awayTeamName = awayTeamName;
        this.awayTeamTable = awayTeamTable;
    }

    @Override
    @NonNull
    public InjuriesView getRoot() {
        return rootView;
    }

    @NonNull
    public static InjuriesViewBinding bind(@NonNull View rootView) {
        // The cast throws unless the layout's root element is an InjuriesView. With no inflate
        // here, the caller inflates the row and then binds it.
        return new InjuriesViewBinding((InjuriesView) rootView,
                rootView.findViewById(R.id.home_team_name),
                rootView.findViewById(R.id.home_team_table),
                rootView.findViewById(R.id.away_team_name),
                rootView.findViewById(R.id.away_team_table));
    }
}
