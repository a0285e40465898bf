package com.alletec.doris.custom.ui.view.viewmodels;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * The player's switches. Views register here while attached.
 */
public class TogglesViewModel {

    /**
     * Listener for toggle changes.
     */
    public interface OnChangeListener {
    }

    public final @NonNull ArrayList<OnChangeListener> listeners = new ArrayList<>();
}
