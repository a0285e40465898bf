package com.bradara.mps.sdk.ui.holders;

import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradara.mps.sdk.ViewIds;

import java.util.List;

/**
 * A labelled choice of an MPS form: the group holds the label (tv_label) and a spinner
 * (spinner_input) of the given entries; the choice is the entry's index.
 */
public class SpinnerHolder {

    private final ViewGroup group;
    private final List<String> entries;
    private final int label;
    private Spinner spinner;

    public SpinnerHolder(ViewGroup group, List<String> entries, int label) {
        this.group = group;
        this.entries = entries;
        this.label = label;
    }

    public void bind() {
        ((TextView) group.findViewById(ViewIds.tv_label)).setText(label);
        spinner = (Spinner) group.findViewById(ViewIds.spinner_input);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(group.getContext(),
                android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void setId(int id) {
        spinner.setId(id);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public int getSelectedIndex() {
        return spinner.getSelectedItemPosition();
    }

    /**
     * An index outside the entries is ignored.
     */
    public void setSelection(int index) {
        if (index >= 0 && index < entries.size()) {
            spinner.setSelection(index);
        }
    }
}
