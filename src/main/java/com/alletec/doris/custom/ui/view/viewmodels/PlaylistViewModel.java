package com.alletec.doris.custom.ui.view.viewmodels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletec.doris.entity.Queue;

import java.util.ArrayList;

public class PlaylistViewModel {

    /**
     * Interface for queues model changes listener.
     */
    public interface OnChangeListener {
        /**
         * Default no-op, so implementers need not handle this event.
         */
        default void onPlaylistChanged() {
        }
    }

    /**
     * Playlist change listeners.
     */
    public final @NonNull ArrayList<OnChangeListener> listeners = new ArrayList<>();

    /**
     * List of items to use as a queue aka playlist.
     */
    public @Nullable Queue queue = null;
}
