/*
 * Shows the watermark component only when its view accepted the current watermark.
 */
package com.alletec.doris.custom.ui.view.components.common.watermark;

import com.alletec.doris.custom.ui.view.components.common.watermark.base.WatermarkComponent;

public class DorisWatermarkImageComponent extends WatermarkComponent<DorisWatermarkImageView> {

    public DorisWatermarkImageComponent(DorisWatermarkImageView view) {
        super(view);
    }

    @Override
    public final void show() {
        // updateWatermark returns false for an invalid watermark, and then show does nothing.
        if (view.updateWatermark()) {
            super.show();
        }
    }
}
