/*
 * Loads season stats on creation and exposes them as selectable categories plus the ranked player
 * list of the chosen category. The fetch fills the stat list, builds categories from the
 * configured stats-card names, and then picks a starting category, preferring the card held in the
 * shared overview page state. Changing the category through setCategoryDD, or a new stat list
 * arriving, re-runs the player lookup and the tie flags.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetSeasonStats
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewPageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class StatsViewModel @Inject constructor(
    private val getSeasonStats: GetSeasonStats,
    val overviewPageState: OverviewPageState,
    private val store: Store
) : ViewModel() {

    private val _seasonStatList = MutableLiveData<List<SeasonStats>>()

    private val _categories = MutableLiveData<List<CategoryDD>?>()
    val categories: LiveData<List<CategoryDD>?>
        get() = _categories

    private val _seasonStat = MutableLiveData<SeasonStats>()



    private val _selectedCategory = MutableLiveData<CategoryDD?>()

    var isAppBarExpanded = true

    /**
     * Each read of this getter builds a new switchMap chain, so a view should keep and observe one
     * instance. A null category, or no stat with a matching categoryid, yields null, and so does a
     * stat without players.
     */
    val playersStat: LiveData<List<PlayerInfo>?>
        get() = _selectedCategory.switchMap { category ->
            _seasonStatList.map { seasonStats ->
                seasonStats.firstOrNull { category?.id == it.categoryid }
            }.map { seasonStat ->
                // Every player after the first is flagged when it shares the previous player's
                // order position; the first player is then put in front unchanged.
                seasonStat?.players?.let { playerInfos ->
                    mutableListOf<PlayerInfo>().apply {
                        playerInfos.apply {
                            // Example: order positions 1, 2, 2, 3 give drop(1) entries 2, 2, 3,
                            // which are compared with playerInfos[0..2], so only the second 2 is
                            // flagged. The outer apply returns playerInfos, so the also then
                            // inserts its first player at index 0.
                            drop(1).forEachIndexed { index, player ->
                                add(player.copy(
                                    showEqualSymbol = playerInfos[index].orderPosition == player.orderPosition
                                ))
                            }
                        }.also { players -> players.firstOrNull()?.let { add(0, it) } }
                    }
                }
            }
        }

    val selectedCategory: LiveData<CategoryDD?>
        get() = _selectedCategory

    fun setCategoryDD(categoryDD: CategoryDD) {
        this._selectedCategory.value = categoryDD
    }

    private var job : Job? = null

    private fun fetchSeasonStats(){
        // Cancelling first stops an older fetch from overwriting the LiveData after a newer one
        // has started.
        job?.cancel()
        job = viewModelScope.launch {
            val config = store.config
            val seasonStatList = getSeasonStats(config?.TOURID.toString(), FantasyCalmeTraConstant.languageCode).data ?: listOf()
            // Categories follow the order of eotStatsCards, and a card name with no matching stat
            // is dropped. A missing config leaves the list empty.
            val myCategory = config?.eotStatsCards?.map { item ->
                seasonStatList.firstOrNull { it.cardName == item }?.let {
                    CategoryDD(
                        it.categoryid ?: 0,
                        store.getTranslation(it.cardName.orEmpty()),
                        it.categoryid ?: -1,
                        item
                    )
                }
            }?.filterNotNull()
                ?: listOf()
            _categories.value = myCategory
            _seasonStatList.value = seasonStatList

            // A stored card whose categoryid matches no category leaves the selection null; it
            // does not fall back to the first category.
            val selectedCat = if (overviewPageState.currentStatsCard != null) {
                myCategory.firstOrNull {
                    it.id == overviewPageState.currentStatsCard?.categoryid
                }
            } else {
                myCategory.firstOrNull()
            }

            _selectedCategory.value = selectedCat

        }

    }

    init {
        fetchSeasonStats()
    }

}
