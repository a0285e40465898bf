package com.bradara.mps.sdk.ui.adapters;

import android.content.Context;

import com.bradara.mps.sdk.ui.models.ListItem;

import java.util.Map;

/**
 * The rows of a single-choice pick dialog: no row starts checked, a tap picks its item.
 */
public class SingleChoiceAdapter extends ItemAdapter {

    public SingleChoiceAdapter(Context context, Map<String, ListItem> allItems) {
        super(context, allItems, null);
    }
}
