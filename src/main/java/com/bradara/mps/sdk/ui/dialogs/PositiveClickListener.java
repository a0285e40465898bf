package com.bradara.mps.sdk.ui.dialogs;

import android.content.DialogInterface;

/**
 * The positive button of an MPSBaseAlertDialogFragment: a click hands on to the fragment's
 * onPositiveClicked.
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {

    private final MPSBaseAlertDialogFragment fragment;

    PositiveClickListener(MPSBaseAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onPositiveClicked();
    }
}
