package com.bradara.mps.sdk.ui.fragments.account;

import android.view.View;

/**
 * The save button of an account form: sends the change once every field is valid (the form shows what is not).
 */
final class SaveChangesClickListener implements View.OnClickListener {

    private final MPSBaseUEFAAccountFragment fragment;

    SaveChangesClickListener(MPSBaseUEFAAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.areAllFieldsAreValid()) {
            fragment.saveChanges();
        }
    }
}
