/*
 * Builds the error overlay's view tree from its layout and keeps references to the title, message
 * and retry views for other code to fill in and use.
 */
package com.alletec.doris.custom.ui.view.components.mobile.error;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

/**
 * The lint suppression is needed because this view has only a parent-and-model constructor, not
 * the standard constructors that layout inflation expects.
 */
@SuppressLint("ViewConstructor")
public class DorisErrorOverlayView extends BaseView {
    public TextView titleText;
    public TextView messageText;
    public View retryButton;

    public DorisErrorOverlayView(ViewGroup parent, MainViewModel model) {
        super(parent, model);
    }

    @Override
    public final void inflateLayout() {
        // Passing this view as the root attaches the layout's children directly to it; this must
        // run before the lookups below, which search this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.component_error_overlay, this);

        this.titleText = findViewById(R.id.text_error_title);
        this.messageText = findViewById(R.id.text_error_message);
        this.retryButton = findViewById(R.id.button_retry);
    }
}
