package com.alletec.doris.custom.ui.view.components

import com.alletec.doris.custom.ui.view.viewmodels.OverlayViewModel

/**
 * The player view's listener on the overlay view model, registered once the view's components and
 * plugins stand. The overlay model's listener interface declares no callback, so it holds nothing.
 */
internal class PlayerViewOverlayListener : OverlayViewModel.OnChangeListener
