/*
 * Labelled text field whose input type asks the keyboard for an e-mail address; label, hint and
 * binding come from FieldHolder.
 */
package com.bradara.mps.sdk.ui.holders;

import android.text.InputType;
import android.view.ViewGroup;

/**
 * An e-mail address field.
 */
public class EmailFieldHolder extends FieldHolder {

    public EmailFieldHolder(ViewGroup group, int label, int hint) {
        super(group, label, hint);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}
