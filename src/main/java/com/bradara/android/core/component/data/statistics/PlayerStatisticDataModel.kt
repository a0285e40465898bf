/*
 * Marker type that ties StatisticDataModel to player statistics, adding no members.
 */
package com.bradara.android.core.component.data.statistics

interface PlayerStatisticDataModel : StatisticDataModel
