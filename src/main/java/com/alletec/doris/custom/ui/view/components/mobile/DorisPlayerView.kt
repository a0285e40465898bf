package com.alletec.doris.custom.ui.view.components.mobile

import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.custom.ui.view.components.PlayerView
import com.alletec.doris.custom.ui.view.components.mobile.overlay.OverlayViewFactory
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel

/** The mobile player view: the Doris player's full UI over its surface. */
class DorisPlayerView(
    layout: DorisCoordinatorLayout,
    overlayViewFactory: OverlayViewFactory,
    mainViewModel: MainViewModel,
) : PlayerView(layout, overlayViewFactory, mainViewModel)
