package com.bradara.android.core.ui.matchdetail.statistics.adapters;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * The list adapter of MatchStatisticsFragment: the fragment registers the stats card delegate and
 * the fallback on its delegates manager and sets the statistics cards as its items, which are shown
 * as soon as they are set.
 */
public class MatchStatisticsAdapter extends ListDelegationAdapter<List<Object>> {

    public AdapterDelegatesManager<List<Object>> getDelegatesManager() {
        return delegatesManager;
    }

    @Override
    public void setItems(List<Object> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }
}
