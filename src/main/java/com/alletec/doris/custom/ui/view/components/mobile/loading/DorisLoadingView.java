/*
 * Inflates the loading layout and tints its indeterminate progress indicator with the accent
 * colour from the view model's rendering style.
 */
package com.alletec.doris.custom.ui.view.components.mobile.loading;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisLoadingView extends BaseView {

    public DorisLoadingView(ViewGroup parent, MainViewModel model) {
        super(parent, model);
    }

    @Override
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_loading, this);

        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour. The view model's
        // rendering style must already be set when inflation runs, because the colour is read at
        // that point.
        progressBar.getIndeterminateDrawable().setColorFilter(viewModel.renderingViewModel.style.accentColor, PorterDuff.Mode.SRC_IN);
    }
}
