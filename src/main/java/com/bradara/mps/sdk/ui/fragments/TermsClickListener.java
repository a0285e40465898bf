package com.bradara.mps.sdk.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The terms-and-conditions text of a registration form: its HTML carries the link to the terms,
 * and a tap opens that link in the browser. A text without a link, or no browser, does nothing.
 */
class TermsClickListener implements View.OnClickListener {

    private final Fragment fragment;

    TermsClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
            return;
        }
        Spanned text = (Spanned) ((TextView) view).getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        if (links.length == 0 || !fragment.isAdded()) {
            return;
        }
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[0].getURL())));
        } catch (ActivityNotFoundException ignored) {
            // No browser on the device.
        }
    }
}
