package com.bradara.mps.sdk.ui.dialogs;

import android.os.Bundle;

/**
 * Builds the arguments bundle that MPSBaseAlertDialogFragment reads in onCreate, under the same
 * keys. A part that is not set is left out of the bundle, so the dialog does not show it.
 */
public final class DialogArgsBuilder {

    static final String DIALOG_TITLE = "title";
    static final String DIALOG_MESSAGE = "message";
    static final String DIALOG_POSITIVE_BUTTON = "positiveBtn";
    static final String DIALOG_CUSTOM_VIEW_LAYOUT = "customView";
    static final String DIALOG_CUSTOM_THEME = "customTheme";

    private DialogArgsBuilder() {
    }

    public static final class Builder {

        private final Bundle arguments = new Bundle();

        public Builder setTitle(int titleResource) {
            arguments.putInt(DIALOG_TITLE, titleResource);
            return this;
        }

        public Builder setMessage(String message) {
            arguments.putString(DIALOG_MESSAGE, message);
            return this;
        }

        public Builder setPositiveButton(int positiveButtonResource) {
            arguments.putInt(DIALOG_POSITIVE_BUTTON, positiveButtonResource);
            return this;
        }

        /**
         * A custom view replaces the message.
         */
        public Builder setCustomViewLayout(int customViewLayout) {
            arguments.putInt(DIALOG_CUSTOM_VIEW_LAYOUT, customViewLayout);
            return this;
        }

        public Builder setCustomTheme(int customTheme) {
            arguments.putInt(DIALOG_CUSTOM_THEME, customTheme);
            return this;
        }

        /**
         * A new bundle each time, so callers may add their own keys to it.
         */
        public Bundle build() {
            return new Bundle(arguments);
        }
    }
}
