/*
 * One Boolean check over a nullable match id and nullable date.
 */
package com.bradara.feature.eidos.ui

import java.util.Date

interface IEidosConfiguration {
    fun isEnabledAt(matchId: String?, matchDate: Date?): Boolean
}
