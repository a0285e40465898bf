package com.bradara.mps.sdk.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * Base dialog controller.
 * <p/>
 * Has 2 possible layouts:
 * <p/>
 * +----------------------+
 * |                      |
 * | Title                |
 * | Message              |
 * |                      |
 * |======================|
 * |      <POSITIVE>      |
 * +----------------------+
 * <p/>
 * OR ---------------------
 * <p/>
 * +----------------------+
 * |                      |
 * | Title                |
 * |                      |
 * |                      |
 * | <CUSTOM VIEW>        |
 * |                      |
 * |                      |
 * |                      |
 * |                      |
 * |======================|
 * |      <POSITIVE>      |
 * +----------------------+
 * <p/>
 * Note that this dialog is DialogFragment, so in order to show it you should call:
 * <pre>
 * {@code
 *  dialogFragment.show(<FragmentManager>, <TAG>)
 * }
 * </pre>
 */
public abstract class MPSBaseAlertDialogFragment extends DialogFragment {

    /**
     * Keys read from the arguments bundle in onCreate. A bundle built with other keys leaves every
     * field at 0 or null, so nothing optional is shown.
     */
    private static final String DIALOG_TITLE = "title";
    private static final String DIALOG_MESSAGE = "message";
    private static final String DIALOG_POSITIVE_BUTTON = "positiveBtn";
    private static final String DIALOG_CUSTOM_VIEW_LAYOUT = "customView";
    private static final String DIALOG_CUSTOM_THEME = "customTheme";

    /**
     * Resource id of the title.
     */
    private int titleResource;

    /**
     * Actual message string.
     */
    private String message;

    /**
     * Resource id of the positive button.
     */
    private int positiveButtonResource;

    /**
     * Resource id of the custom view layout.
     */
    private int customViewLayout;

    private int customTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // With no arguments every field keeps its default and parseAdditionalData is never called,
        // so subclass fields stay unset too.
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, and the has* checks treat 0 as "not set".
            titleResource = arguments.getInt(DIALOG_TITLE);
            message = arguments.getString(DIALOG_MESSAGE);

            positiveButtonResource = arguments.getInt(DIALOG_POSITIVE_BUTTON);
            customViewLayout = arguments.getInt(DIALOG_CUSTOM_VIEW_LAYOUT);

            customTheme = arguments.getInt(DIALOG_CUSTOM_THEME);

            // Runs after the base fields are read and receives the same bundle, so subclasses can
            // rely on them here.
            parseAdditionalData(arguments);
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment calls this after onCreate, so the fields read from the arguments are
        // already in place.
        return getAlertDialogBuilder().create();
    }

    /**
     * Configures and returns {@link AlertDialog.Builder} for this fragment.
     */
    private AlertDialog.Builder getAlertDialogBuilder() {

        // A customTheme of 0 makes the builder fall back to the activity's default alert dialog
        // theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), customTheme);

        if (hasTitle()) {
            builder.setTitle(titleResource);
        }

        // A custom layout wins over the message; the message is ignored whenever a layout is set.
        if (hasCustomViewLayout()) {
            View view = inflateCustomView();
            // Subclasses wire up the view here, before it is handed to the builder and before the
            // dialog exists.
            setupCustomView(view);
            builder.setView(view);
        } else if (hasMessage()) {
            builder.setMessage(message);
        }

        if (hasPositiveButton()) {
            builder.setPositiveButton(positiveButtonResource, new PositiveClickListener(this));
        }

        return builder;
    }

    /**
     * Inflate the passed layout.
     */
    private View inflateCustomView() {
        // Inflated with no parent, so layout params on the layout's root element are not applied.
        return getActivity().getLayoutInflater().inflate(customViewLayout, null);
    }

    private boolean hasTitle() {
        // Valid resource ids are positive, so 0 (the getInt default) means no title.
        return titleResource > 0;
    }

    private boolean hasCustomViewLayout() {
        return customViewLayout > 0;
    }

    private boolean hasMessage() {
        // Both null and "" count as no message.
        return !TextUtils.isEmpty(message);
    }

    private boolean hasPositiveButton() {
        return positiveButtonResource > 0;
    }

    /**
     * Called when positive button is clicked.
     */
    protected abstract void onPositiveClicked();

    /**
     * Called from onCreate only when arguments exist, after the base fields have been read.
     */
    protected abstract void parseAdditionalData(Bundle arguments);

    /**
     * Called if {@link DialogArgsBuilder.Builder#setCustomViewLayout(int)} is called.
     */
    protected abstract void setupCustomView(View view);
}
