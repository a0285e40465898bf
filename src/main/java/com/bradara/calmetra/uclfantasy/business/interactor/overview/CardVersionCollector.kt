/*
 * Sends one empty card version string to the calling flow collector.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.overview

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitCardVersion() {
    emit("")
}
