/*
 * Turns values held in the Store, plus the results of the team and player-status interactors, into
 * LiveData lists that feed the filter screen's choices. Sort and recommendation options each
 * combine one emission of store.config with one of store.translation, so labels come from the
 * translation map. The lazy properties build their flow only when first read, while prices and
 * newPrice are set up at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.PlayerStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.constraint.NewPriceFilter
import com.bradara.calmetra.uclfantasy.business.domain.constraint.PriceFilter
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerStatus
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class FilterViewModel @Inject constructor(
    private val getTeams : GetTeams,
    val filterManager: FilterManager,
    private val getPlayerStatus: GetPlayerStatus,
    val store: Store
) : ViewModel() {
    /**
     * Each sort key becomes an item labelled by its translation or "-", and only the key equal to
     * config.defaultSortBy is preselected; a null config yields a null list.
     */
    val sortBy : LiveData<List<SpinnerItem<String>>?> by lazy {
        flow { emit(store.config) }
            .combine(flow { emit(store.translation) }) { config, translation ->
                config?.sortByArr?.map {
                    SpinnerItem(
                        id = it,
                        label = translation[it] ?: "-",
                        data = "",
                        isDefaultSelected = config.defaultSortBy == it
                    )
                }
            }.asLiveData()
    }

    /**
     * Emits once, giving null when the store has no constraints or no price filter, and an empty
     * label when a filter's text is null.
     */
    val prices: LiveData<List<SpinnerItem<PriceFilter>>?> = liveData {
        val filters = store.constraints?.priceFilter?.map {
            SpinnerItem(
                id = it.id.toString(),
                label = it.text.orEmpty(),
                data = it
            )
        }
        emit(filters)
    }

    /**
     * Without a stored constraint the range falls back to 4 to 13 in steps of 0.5, which is 18
     * steps.
     */
    val newPrice: NewPriceFilter =
        store.constraints?.newPriceFilter ?: NewPriceFilter(
            min = DEFAULT_PRICE_FILTER_MIN.toFloat(),
            max = DEFAULT_PRICE_FILTER_MAX.toFloat(),
            stepSize = DEFAULT_PRICE_FILTER_STEP_SIZE
        )
    val recommendation : LiveData<List<SpinnerItem<String>>?> by lazy {
        flow { emit(store.config) }
            .combine(flow { emit(store.translation) }) { config, translation ->
                config?.recommendation?.filter { it.isActive == 1 }?.map {
                    SpinnerItem<String>(
                        id = it.key,
                        label = translation[it.key] ?: "-"
                    )
                }
            }.asLiveData()
    }
    /**
     * Each emission of the interactor, called with true, is reduced to its data sorted by webName;
     * null data passes through as null.
     */
    val allTeams : LiveData<List<Team>?> by lazy {
        getTeams.invoke(true).map { data ->
            data.data?.sortedBy { it.webName }
        }.asLiveData()
    }
    val playerStatuses : LiveData<List<PlayerStatus>> by lazy {
        getPlayerStatus()
            .asLiveData()
    }

    companion object{
        const val DEFAULT_PRICE_FILTER_MIN = 4
        const val DEFAULT_PRICE_FILTER_MAX = 13
        const val DEFAULT_PRICE_FILTER_STEP_SIZE = 0.5f
    }
}
