/*
 * Inflates the controls overlay layout and fills its top and bottom strips with gradients. Each
 * gradient runs from the style's primary colour to fully transparent. The top strip fades downward
 * and the bottom strip fades upward, so both are solid at the screen edge. The style colour is
 * read once, at inflation, so a later style change does not repaint these strips.
 */
package com.alletec.doris.custom.ui.view.components.mobile.overlay;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisControlsOverlayView extends BaseView {

  public DorisControlsOverlayView(ViewGroup container, MainViewModel viewModel) {
    super(container, viewModel);
  }

  @Override
  public final void inflateLayout() {
    // The layout is attached to this view, so the findViewById calls below search it.
    LayoutInflater.from(getContext()).inflate(R.layout.component_controls_overlay, this);
    final View gradientTopOverlay = findViewById(R.id.gradient_top);
    final View gradientBottomOverlay = findViewById(R.id.gradient_bottom);

    GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
    GradientDrawable gd = new GradientDrawable(
        gradientOrientation,
        new int[] {viewModel.renderingViewModel.style.primaryColor, 0x00000000});
    // Zero radius keeps the strip's corners square.
    gd.setCornerRadius(0f);
    gradientTopOverlay.setBackground(gd);

    // Reversing the orientation puts the solid colour at the bottom edge.
    gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
    gd = new GradientDrawable(
        gradientOrientation,
        new int[] {viewModel.renderingViewModel.style.primaryColor, 0x00000000});
    gd.setCornerRadius(0f);
    gradientBottomOverlay.setBackground(gd);
  }
}
