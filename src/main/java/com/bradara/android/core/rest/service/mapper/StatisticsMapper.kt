/*
 * Finds the value of the first statistic model whose type matches the requested type, giving 0F
 * when no entry matches.
 */
package com.bradara.android.core.rest.service.mapper

import com.bradara.android.core.rest.model.Statistic
import com.bradara.feature.stats.common.models.StatisticModel

object StatisticsMapper {

    fun List<StatisticModel>.findStatisticValue(type: Statistic.Type): Float {
        return firstOrNull { statistic ->
            // matched by the name of the statistic type
            statistic.type == type.statType.name
        }?.value ?: 0F
    }
}
