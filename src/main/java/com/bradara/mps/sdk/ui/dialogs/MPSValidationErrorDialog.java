package com.bradara.mps.sdk.ui.dialogs;

import android.os.Bundle;
import android.view.View;

/**
 * Tells the user why a form was not sent: the validation message and an OK button that closes
 * the dialog. MPSBaseFragment shows it.
 */
public class MPSValidationErrorDialog extends MPSBaseAlertDialogFragment {

    public static MPSValidationErrorDialog newInstance(String message) {
        MPSValidationErrorDialog dialog = new MPSValidationErrorDialog();
        dialog.setArguments(new DialogArgsBuilder.Builder()
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .build());
        return dialog;
    }

    @Override
    protected void onPositiveClicked() {
        dismiss();
    }

    @Override
    protected void parseAdditionalData(Bundle arguments) {
    }

    @Override
    protected void setupCustomView(View view) {
    }
}
