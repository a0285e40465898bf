/*
 * Inflates a close-button layout into this view and keeps the button visible. inflateLayout finds
 * the button and shows it, and onAttachedToWindow shows it again on every attach, so hiding it
 * while the view was detached is undone.
 */
package com.alletec.doris.custom.ui.view.components.mobile.topbar;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisCloseButtonView extends BaseView {
    // Fields - Views
    public View closeButton;

    public DorisCloseButtonView(@NonNull ViewGroup parent, @NonNull MainViewModel viewModel) {
        super(parent, viewModel);
    }

    // View lifecycle
    @Override
    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Passing this as root attaches the inflated views under this view, which lets
        // findViewById below locate the button.
        inflater.inflate(R.layout.component_close_button, this);

        closeButton = findViewById(R.id.button_close);
        closeButton.setVisibility(VISIBLE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // closeButton is only set by inflateLayout, so inflateLayout must have run before the view
        // is attached, or this line dereferences null.
        closeButton.setVisibility(VISIBLE);
    }
}
