/*
 * Labelled text field whose input type marks its text as a password, so typed characters are
 * hidden; label, hint and binding come from FieldHolder.
 */
package com.bradara.mps.sdk.ui.holders;

import android.text.InputType;
import android.view.ViewGroup;

/**
 * A password field: the typed characters are hidden.
 */
public class PasswordFieldHolder extends FieldHolder {

    public PasswordFieldHolder(ViewGroup group, int label, int hint) {
        super(group, label, hint);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
