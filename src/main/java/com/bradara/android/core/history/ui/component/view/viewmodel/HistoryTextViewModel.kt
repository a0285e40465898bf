package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * a ViewModel that contains a text
 */
interface HistoryTextViewModel
