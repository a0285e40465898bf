package com.bradara.mps.sdk.ui.holders;

import android.text.InputType;
import android.view.ViewGroup;

/**
 * A field for a name or other plain text; words start with a capital.
 */
public class TextFieldHolder extends FieldHolder {

    public TextFieldHolder(ViewGroup group, int label, int hint) {
        super(group, label, hint);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
    }
}
