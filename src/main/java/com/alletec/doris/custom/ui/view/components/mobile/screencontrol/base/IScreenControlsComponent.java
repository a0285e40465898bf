package com.alletec.doris.custom.ui.view.components.mobile.screencontrol.base;

/**
 * Output methods default to no-ops, and Input declares no methods.
 */
public interface IScreenControlsComponent {

    /**
     * Interface used to communicate with the ViewController of the screen controls
     */
    interface Output {

        /**
         * Call to notify the ViewController that the user has clicked the fullscreen button
         */
        default void onFullScreenClick() {

        }

    }

    /**
     * Interface used by the ViewController to communicate with the screen controls
     */
    interface Input {

    }

}
