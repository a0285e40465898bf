package com.alletec.doris;

import com.alletec.doris.entity.DorisAdEvent;
import com.alletec.doris.entity.DorisPlayerEvent;

/**
 * Doris player output.
 */
public interface DorisPlayerOutput {

    /**
     * Handles player event.
     *
     * @param event player event
     */
    default void onPlayerEvent(DorisPlayerEvent event) {
    }

    /**
     * Handles player ad event.
     *
     * @param event player ad event
     */
    default void onAdEvent(DorisAdEvent event) {
    }
}
