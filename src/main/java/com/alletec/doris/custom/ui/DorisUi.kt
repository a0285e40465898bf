package com.alletec.doris.custom.ui

import com.alletec.doris.custom.ui.view.DorisViewController
import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerView

/** The Doris player's full UI: its layout, the player view, the view controller and the glue that joins them to the player. */
internal class DorisUi(
    val coordinatorLayout: DorisCoordinatorLayout,
    val view: DorisPlayerView,
    val viewController: DorisViewController,
    val glue: DorisGlue,
)
