package com.alletec.doris.custom.ui.view.components.common.skipmarker.base;

/**
 * The skip intro / skip credits button.
 */
public interface ISkipMarkerComponent {

    interface Input {
    }

    interface Output {
        /**
         * The skip button was tapped: playback goes to the given position, the marker's end.
         */
        default void onSkipClicked(long position) {
        }
    }
}
