/*
 * Ties the dim overlay component to the Doris view and keeps the overlay view model it is given,
 * as a public field that callers read.
 */
package com.alletec.doris.custom.ui.view.components.common.dim;

import com.alletec.doris.custom.ui.view.components.common.dim.base.DimOverlayComponent;
import com.alletec.doris.custom.ui.view.viewmodels.OverlayViewModel;

public class DorisDimOverlayComponent extends DimOverlayComponent<DorisDimOverlayView> {

    public final OverlayViewModel overlayViewModel;

    public DorisDimOverlayComponent(DorisDimOverlayView view, OverlayViewModel overlayViewModel) {
        super(view);
        this.overlayViewModel = overlayViewModel;
    }
}
