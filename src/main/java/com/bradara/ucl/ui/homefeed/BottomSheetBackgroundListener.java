/*
 * Dialog show listener that clears the background of a dialog's bottom sheet container.
 */
package com.bradara.ucl.ui.homefeed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.bradara.euro2016.R;

public final class BottomSheetBackgroundListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public BottomSheetBackgroundListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    // Makes the bottom sheet container transparent once the dialog is shown.
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // The lookup uses the dialog passed to the constructor, not the one given to onShow. A
        // dialog without that view is left unchanged.
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundResource(android.R.color.transparent);
        }
    }
}
