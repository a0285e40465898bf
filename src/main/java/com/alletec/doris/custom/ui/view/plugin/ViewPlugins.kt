package com.alletec.doris.custom.ui.view.plugin

import com.alletec.doris.custom.ui.view.plugin.appearance.ViewAppearanceManager
import com.alletec.doris.custom.ui.view.plugin.chromecast.ViewChromecastManager
import com.alletec.doris.custom.ui.view.plugin.configChange.ViewConfigChangePlugin
import com.alletec.doris.custom.ui.view.plugin.gesture.ViewGestureManager
import com.alletec.doris.custom.ui.view.plugin.nerdstats.ViewNerdStatsManager
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewTimerManager

/**
 * The player view's plugins, built and assigned by the player view's init once its components
 * stand; the view controller, the glue and the cast state updater reach them through it.
 */
class ViewPlugins {
    lateinit var appearanceManager: ViewAppearanceManager
    lateinit var gestureManager: ViewGestureManager
    lateinit var viewStateManager: ViewStateManager
    lateinit var timerManager: ViewTimerManager
    lateinit var chromecastManager: ViewChromecastManager
    lateinit var nerdStatsManager: ViewNerdStatsManager
    lateinit var configChangeManager: ViewConfigChangePlugin
}
