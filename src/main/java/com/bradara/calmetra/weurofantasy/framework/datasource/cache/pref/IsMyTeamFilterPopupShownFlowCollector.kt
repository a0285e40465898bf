/*
 * Passes the my team filter popup flag from each preferences snapshot straight through with no
 * default, unlike the tip collectors, which fall back to false.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsMyTeamFilterPopupShownFlowCollector(
   private val collector: FlowCollector<Boolean?>,
   private val impl: DataStoreManagerImpl
 ) : FlowCollector<Preferences> {

   override suspend fun emit(value: Preferences) {
     // Emits null when the flag has never been stored.
     collector.emit(value[impl.myTeamFilterPopupShown])
   }
 }
