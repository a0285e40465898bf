package com.alletec.doris.custom.ui.view.components.mobile.overlay

/**
 * The overlay factory that the player view is built with; the view keeps it for the overlays
 * (full, side, bottom, expanded) that the app shows over the player.
 */
object OverlayViewFactory
