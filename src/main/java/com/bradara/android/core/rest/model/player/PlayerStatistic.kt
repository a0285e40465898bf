/*
 * A player statistic adds no members beyond those it inherits from Statistic.
 */
package com.bradara.android.core.rest.model.player

import com.bradara.android.core.rest.model.Statistic

class PlayerStatistic : Statistic()
