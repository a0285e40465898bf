package com.bradara.mps.sdk.ui.holders;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradara.mps.sdk.ViewIds;

/**
 * A labelled text field of an MPS form: the group holds the label (tv_label) and the field
 * (et_text_input). Several groups come from one included layout, so setId gives the field an id
 * of its own, which keeps the typed text apart when the screen is restored.
 */
public abstract class FieldHolder {

    private final ViewGroup group;
    private final int label;
    private final int hint;
    private EditText editText;

    public FieldHolder(ViewGroup group, int label, int hint) {
        this.group = group;
        this.label = label;
        this.hint = hint;
    }

    /**
     * The same as bind.
     */
    public void init() {
        bind();
    }

    public void bind() {
        ((TextView) group.findViewById(ViewIds.tv_label)).setText(label);
        editText = (EditText) group.findViewById(ViewIds.et_text_input);
        editText.setHint(hint);
        editText.setInputType(getInputType());
    }

    /**
     * The field's android.text.InputType flags.
     */
    protected abstract int getInputType();

    public EditText getEditText() {
        return editText;
    }

    public String getValue() {
        return editText.getText().toString();
    }

    public void setValue(String value) {
        editText.setText(value);
    }

    public void setId(int id) {
        editText.setId(id);
    }
}
