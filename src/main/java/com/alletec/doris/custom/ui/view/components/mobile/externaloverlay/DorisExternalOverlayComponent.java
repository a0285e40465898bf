/*
 * Shows and hides an external overlay with animation. Each change reaches the overlay's visibility
 * and the base class's show or hide only in the callback that the overlay's animation runs. A hide
 * tells the output listener about the change before the animation starts. hide uses the close
 * animation, while switching to non-interactive uses hideAndThen and is skipped for full overlays.
 * With the overlay field still null, every call here does nothing.
 */
package com.alletec.doris.custom.ui.view.components.mobile.externaloverlay;

import android.view.View;


import com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.base.ExternalOverlayComponent;
import com.alletec.doris.custom.ui.view.overlay.FullOverlay;
import com.alletec.doris.custom.ui.view.overlay.base.BaseOverlay;

public class DorisExternalOverlayComponent extends ExternalOverlayComponent<DorisExternalOverlayView> {

    public static final int DEFAULT_KIND = 0;
    public BaseOverlay overlay;

    public DorisExternalOverlayComponent(DorisExternalOverlayView view) {
        super(view);
    }

    @Override
    public final void hide() {
        // An overlay that is already gone is skipped. The listener hears false when the animation
        // begins, not when it ends.
        if (overlay != null && overlay.getVisibility() != View.GONE) {
            output.onVisibilityChanged(false);
            this.overlay.animateClose(() -> onOverlayClosed(this));
        }
    }

    @Override
    public final void setInteractive(boolean interactive) {
        // Full overlays ignore this call. For any other overlay, only a switch to non-interactive
        // acts, and only when the overlay is not already gone.
        if (overlay == null || !(overlay instanceof FullOverlay)) {
            if (!interactive) {
                if (overlay != null && overlay.getVisibility() != View.GONE) {
                    output.onVisibilityChanged(false);
                    this.overlay.hideAndThen(() -> onOverlayHidden(this));
                }
            }
        }
    }

    @Override
    public final void show() {
        // The overlay is marked visible and the base show runs only once the open animation calls
        // back.
        if (overlay != null && overlay.getVisibility() != View.VISIBLE) {
            this.overlay.animateOpen(() -> onOverlayShown(this));
        }
    }

    // Called back once the overlay's animations have finished.
    public static void onOverlayHidden(DorisExternalOverlayComponent component) {
        component.overlay.setVisibility(View.GONE);
        component.superHide();
    }

    public static void onOverlayClosed(DorisExternalOverlayComponent component) {
        component.overlay.setVisibility(View.GONE);
        component.superHide();
    }

    public static void onOverlayShown(DorisExternalOverlayComponent component) {
        component.overlay.setVisibility(View.VISIBLE);
        component.superShow();
    }

    /**
     * These private wrappers let the static callbacks reach the base class's hide and show, which
     * a static method cannot call through super.
     */
    private void superHide() {
        super.hide();
    }

    private void superShow() {
        super.show();
    }
}
