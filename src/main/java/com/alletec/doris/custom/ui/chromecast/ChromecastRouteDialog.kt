package com.alletec.doris.custom.ui.chromecast

import androidx.mediarouter.app.MediaRouteChooserDialogFragment

/**
 * The cast device chooser that the player's top bar opens; one instance per view controller.
 */
class ChromecastRouteDialog : MediaRouteChooserDialogFragment()
