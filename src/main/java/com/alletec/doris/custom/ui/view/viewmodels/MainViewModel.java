package com.alletec.doris.custom.ui.view.viewmodels;

import androidx.annotation.NonNull;

/**
 * Holds the view models that the player's views read and listen to. One per player view.
 */
public class MainViewModel {
    public final @NonNull MediaViewModel mediaViewModel = new MediaViewModel();
    public final @NonNull MetadataViewModel metadataViewModel = new MetadataViewModel();
    public final @NonNull PlaylistViewModel playlistViewModel = new PlaylistViewModel();
    public final @NonNull RenderingViewModel renderingViewModel = new RenderingViewModel();
    public final @NonNull TogglesViewModel togglesViewModel = new TogglesViewModel();
    public final @NonNull OverlayViewModel overlayViewModel = new OverlayViewModel();
    public final @NonNull SeekBarViewModel seekBarViewModel = new SeekBarViewModel();
}
