/*
 * Ties the audio background dim component to the Doris view, adding no behaviour of its own to its
 * base.
 */
package com.alletec.doris.custom.ui.view.components.common.audio;

import com.alletec.doris.custom.ui.view.components.common.audio.base.AudioBackgroundDimComponent;

public class DorisAudioBackgroundDimComponent extends AudioBackgroundDimComponent<DorisAudioBackgroundDimView> {

    public DorisAudioBackgroundDimComponent(DorisAudioBackgroundDimView view) {
        super(view);
    }
}
