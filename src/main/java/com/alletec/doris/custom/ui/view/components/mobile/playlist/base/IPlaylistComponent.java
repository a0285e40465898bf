package com.alletec.doris.custom.ui.view.components.mobile.playlist.base;

import com.alletec.doris.entity.QueueItem;

/**
 * This file contains the interfaces for the playlist views.
 *
 */
public interface IPlaylistComponent {

    /**
     * Interface used to communicate with the ViewController of the playlist views
     */
    interface Output {

        /**
         * Call to notify the ViewController that the user selected the given queue item
         *
         * @param queueItem the selected queue item
         */
        default void onItemSelected(QueueItem queueItem) {
        }

        /**
         * Call to notify the ViewController that the back action has been performed
         */
        default void onBack() {
        }

        /**
         * Call to notify the ViewController that the playlist view has slided
         *
         * @param slideOffset the new slide offset
         */
        default void onSlide(float slideOffset, int newState) {
        }

        /**
         * Call to notify the ViewController that the playlist view must be hidden
         */
        default void onHide() {
        }

    }

    /**
     * Interface used by the ViewController to communicate with the playlist views
     */
    interface Input {

        /**
         * Call to reset the index selection and notify it to the playlist view
         */
        default void reset() {
        }

        /**
         * Call to re-initialize the playlist view
         *
         * @param mediaQueueSize  the total size of the queue
         * @param selectedIndex   the selected index of the item playing
         * @param initialPosition the initial item to fetch
         */
        default void updateState(int mediaQueueSize, int selectedIndex, int initialPosition) {
        }

    }

}
