/*
 * View holding the fullscreen button. inflateLayout builds it from component_screen_controls and
 * sets its first icon and visibility from togglesViewModel; after that,
 * DorisScreenControlsComponent.setFullScreen keeps the icon in step.
 */
package com.alletec.doris.custom.ui.view.components.mobile.screencontrol;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisScreenControlsView extends BaseView {

    public ImageView fullscreenButton;

    public DorisScreenControlsView(ViewGroup parent, MainViewModel viewModel) {
        super(parent, viewModel);
    }

    @Override
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_screen_controls, this);
        fullscreenButton = findViewById(R.id.button_fullscreen);
        // The initial icon uses the same mapping as setFullScreen, so the first update does not
        // flip it unexpectedly.
        fullscreenButton.setImageResource(
                !viewModel.togglesViewModel.isFullScreen ?
                        R.drawable.ic_fullscreen_on :
                        R.drawable.ic_fullscreen_off
        );
        // GONE rather than INVISIBLE, so a disabled button takes no space.
        fullscreenButton.setVisibility(viewModel.togglesViewModel.fullScreenEnabled ? VISIBLE : GONE);
    }

}
