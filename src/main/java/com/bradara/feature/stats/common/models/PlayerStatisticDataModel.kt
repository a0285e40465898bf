/*
 * Marker interface for player statistics; it adds nothing to StatisticDataModel.
 */
package com.bradara.feature.stats.common.models

interface PlayerStatisticDataModel : StatisticDataModel
