package com.bradara.android.core.component.ui.statistics

// Marker interface
interface StatisticsMatchDataModel
