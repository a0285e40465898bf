package com.bradara.mps.sdk.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.bradara.mps.sdk.model.MPSMarketing;

import java.util.ArrayList;
import java.util.List;

/**
 * The partners' marketing offers of the preferences as a list of check rows, each showing its name; the list's
 * checked rows are the ones a save sends. No list (null) shows no rows.
 */
public class MarketingAdapter extends ArrayAdapter<MPSMarketing> {

    public MarketingAdapter(Context context, List<MPSMarketing> items) {
        super(context, android.R.layout.simple_list_item_multiple_choice,
                items == null ? new ArrayList<MPSMarketing>() : items);
    }
}
