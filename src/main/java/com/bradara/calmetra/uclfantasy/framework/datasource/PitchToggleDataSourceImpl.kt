/*
 * Builds pitch toggle values for a mode from the store's config and fills in their translated
 * text.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.source.PitchToggleDataSource
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class PitchToggleDataSourceImpl @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val store: Store
) : PitchToggleDataSource {

    override fun getToggleValues(mode: Mode): Flow<List<TogglerValue>?> {
        // The block runs per collection, so each collector rereads the config and retranslates. It
        // emits exactly one value and then completes.
        return flow {
            val config = store.config
            // MANAGE_SUBS selects subsTogglerValues; every other mode falls through to
            // togglerValues. If config or the chosen list is null, the safe calls yield null, and
            // null is emitted.
            val tranList = when (mode) {
                Mode.MANAGE_SUBS -> {
                    // map sets transText in place and returns the same objects, so the emitted
                    // list shares its elements with the config. The translation therefore stays on
                    // the config's values after collection.
                    config?.subsTogglerValues?.map { toggleValue ->
                        toggleValue.transText =
                            store.getTranslation(toggleValue.transKey)
                        toggleValue
                    }
                }
                else -> {
                    config?.togglerValues?.map { toggleValue ->
                        toggleValue.transText =
                            store.getTranslation(toggleValue.transKey)
                        toggleValue
                    }
                }

            }
            emit(tranList)
        }
    }
}
