package com.alletec.doris.custom.ui.view.components.common.watermark;

import com.alletec.doris.custom.ui.view.components.common.watermark.base.WatermarkComponent;

/**
 * The watermark label over the player; its view shows the label of the current metadata.
 */
public class DorisWatermarkLabelComponent extends WatermarkComponent<DorisWatermarkLabelView> {

    public DorisWatermarkLabelComponent(DorisWatermarkLabelView view) {
        super(view);
    }
}
