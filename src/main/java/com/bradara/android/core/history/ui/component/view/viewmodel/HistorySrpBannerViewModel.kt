package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * An ad banner row among the history cards.
 */
interface HistorySrpBannerViewModel
