/*
 * A bare container whose whole content comes from the external overlay layout, which is inflated
 * directly into it.
 */
package com.alletec.doris.custom.ui.view.components.mobile.externaloverlay;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

/**
 * Lint is suppressed because the view offers only a parent-and-model constructor rather than the
 * standard view constructors.
 */
@SuppressLint("ViewConstructor")
public class DorisExternalOverlayView extends BaseView {

    public DorisExternalOverlayView(ViewGroup parent, MainViewModel model) {
        super(parent, model);
    }

    @Override
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_external_overlay, this);
    }
}
