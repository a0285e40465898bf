/*
 * Statistics container specialised to team statistics, adding no members.
 */
package com.bradara.android.core.component.data.statistics

interface TeamStatsDataModel : StatsDataModel<TeamStatisticDataModel>
