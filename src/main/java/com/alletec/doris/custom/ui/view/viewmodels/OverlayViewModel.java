package com.alletec.doris.custom.ui.view.viewmodels;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * The overlays drawn over the video. Views register here while attached.
 */
public class OverlayViewModel {

    /**
     * Listener for overlay changes.
     */
    public interface OnChangeListener {
    }

    public final @NonNull ArrayList<OnChangeListener> listeners = new ArrayList<>();
}
