/*
 * A dim overlay view that inflates the component_dim_overlay layout into itself. Attach handling,
 * listener registration and the initial hidden state all come from BaseView.
 */
package com.alletec.doris.custom.ui.view.components.common.dim;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

/**
 * Default implementation for the dim overlay view component.
 */
@SuppressLint("ViewConstructor")
public class DorisDimOverlayView extends BaseView {

    public DorisDimOverlayView(ViewGroup parent, MainViewModel viewModel) {
        super(parent, viewModel);
    }

    @Override
    public final void inflateLayout() {
        // Inflating with this view as root adds the layout's views straight in as its children.
        LayoutInflater.from(getContext()).inflate(R.layout.component_dim_overlay, this);
    }

}
