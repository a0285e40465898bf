package com.bradara.mps.sdk.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.ui.models.ListItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * The rows of a pick dialog: one checkable row (row_text) a item, showing its name, and the
 * adapter's filter matches the names. A row whose item is in the selection is checked in the
 * list, so a tap on it unchecks it.
 */
public class ItemAdapter extends ArrayAdapter<ListItem> {

    private final Map<String, ListItem> selectedItems;

    public ItemAdapter(Context context, Map<String, ListItem> allItems, Map<String, ListItem> selectedItems) {
        super(context, LayoutIds.mps_sdk_item_list_choice, ViewIds.row_text,
                new ArrayList<>(allItems.values()));
        this.selectedItems = selectedItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        if (selectedItems != null && parent instanceof ListView) {
            ListView list = (ListView) parent;
            boolean selected = selectedItems.containsKey(getItem(position).getCode());
            if (list.getChoiceMode() != ListView.CHOICE_MODE_NONE && list.isItemChecked(position) != selected) {
                list.setItemChecked(position, selected);
            }
        }
        return row;
    }
}
