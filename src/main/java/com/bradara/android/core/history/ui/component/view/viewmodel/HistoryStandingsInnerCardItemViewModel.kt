package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * a ViewModel for an item inside a standings inner card
 */
interface HistoryStandingsInnerCardItemViewModel
