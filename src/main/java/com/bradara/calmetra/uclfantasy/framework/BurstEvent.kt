/*
 * Outcome of a burst: a bare failure, or a success carrying its BurstType.
 */
package com.bradara.calmetra.uclfantasy.framework

sealed class BurstEvent{
    object Failed:BurstEvent()
    data class Success(val type:BurstType):BurstEvent()
}
