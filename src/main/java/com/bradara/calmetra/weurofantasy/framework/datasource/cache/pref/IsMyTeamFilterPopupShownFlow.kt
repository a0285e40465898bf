/*
 * Exposes the my team filter popup flag as a nullable Boolean stream, so callers can tell a stored
 * false apart from a flag that was never written.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsMyTeamFilterPopupShownFlow(
   private val flow: Flow<Preferences>,
   private val impl: DataStoreManagerImpl
 ) : Flow<Boolean?> {

   override suspend fun collect(
     collector: FlowCollector<Boolean?>
   ) {

     flow.collect(IsMyTeamFilterPopupShownFlowCollector(collector, impl))
   }
 }
