package com.bradara.mps.sdk.ui.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.ui.models.ListItem;

/**
 * A labelled pick field (country, team, clubs): the group shows the label (tv_label) and the
 * picked names (tv_value); a tap on the group calls the listener, which opens the pick dialog.
 */
public class CountriesSpinnerHolder {

    private final ViewGroup group;
    private final int label;
    private final View.OnClickListener selectListener;
    private TextView valueView;

    public CountriesSpinnerHolder(ViewGroup group, int label, View.OnClickListener selectListener) {
        this.group = group;
        this.label = label;
        this.selectListener = selectListener;
    }

    public void bind() {
        ((TextView) group.findViewById(ViewIds.tv_label)).setText(label);
        valueView = (TextView) group.findViewById(ViewIds.tv_value);
        group.setOnClickListener(selectListener);
    }

    public void setId(int id) {
        valueView.setId(id);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    /**
     * Shows the item's name; null clears the field.
     */
    public void setSelectedItem(ListItem item) {
        setValue(item == null ? "" : item.getName());
    }
}
