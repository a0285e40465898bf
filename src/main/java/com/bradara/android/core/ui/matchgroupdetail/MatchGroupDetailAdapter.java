package com.bradara.android.core.ui.matchgroupdetail;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * The list adapter of MatchGroupDetailFragment: the fragment registers the card delegates and the
 * fallback on its delegates manager, and each tab sets the cards as its items.
 */
public class MatchGroupDetailAdapter extends ListDelegationAdapter<List<Object>> {

    public AdapterDelegatesManager<List<Object>> getDelegatesManager() {
        return delegatesManager;
    }
}
