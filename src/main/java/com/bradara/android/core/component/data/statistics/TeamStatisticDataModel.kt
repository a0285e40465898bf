/*
 * Marker type for team statistics, adding nothing to StatisticDataModel.
 */
package com.bradara.android.core.component.data.statistics

interface TeamStatisticDataModel : StatisticDataModel
