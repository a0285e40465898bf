/*
 * Holds one app-wide pair of player filter states: the applied filters, exposed as LiveData, and a
 * nullable draft that the filter screen edits. initFilterOptions copies the applied value into the
 * draft. The set* methods then replace the draft with edited copies, and each one recomputes
 * whether the reset button is enabled. setFilterApplied publishes a new applied value, and
 * clearFilter resets the applied value and discards the draft.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.PlayerStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.constraint.PriceFilter
import com.bradara.calmetra.uclfantasy.business.domain.constraint.getFormattedText
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterManager
@Inject
constructor(
    private val store: Store
) {

    // Null until initFilterOptions is called, and again after removeFilterOptionsFromMemory.
    // Because every setter uses ?.copy, an edit made while this is null is dropped.
    private var _inMemoryFilterOptions: FilterOptions? = null

    private val _isResetButtonEnabled = MutableLiveData(false)

    private val _filterOptions: MutableLiveData<FilterOptions> = MutableLiveData(FilterOptions())

    // Recomputed on every new applied value. A sort choice counts only when it is not the default
    // item, so FilterOptions() maps to false.
    val isFilterOptionAdded: LiveData<Boolean> = _filterOptions.map {
        it.isFilterOptionAddedCheck()
    }

    // Reads only the draft, so a null draft always gives false. Example: a draft whose only change
    // is a sortBy item with isDefaultSelected true also gives false.
    private fun refreshResetButtonState() {
        _isResetButtonEnabled.value = _inMemoryFilterOptions?.let {
            with(it) {
                clubs.isNotEmpty() ||
                    recommendation != null ||
                    (sortBy != null && !sortBy.isDefaultSelected) ||
                    skill.isNotEmpty() ||
                    price != null ||
                    playerStatus?.isNotEmpty() == true
            }
        } ?: false
    }

    // The draft is dropped before the refresh, so the reset button always ends up disabled after
    // this call. A null argument restores the empty FilterOptions().
    fun clearFilter(filterOptions: FilterOptions?) {
        _filterOptions.value = filterOptions ?: FilterOptions()
        removeFilterOptionsFromMemory()
        refreshResetButtonState()
    }

    fun getFilterApplied(): FilterOptions? {
        return _filterOptions.value
    }

    fun getFilterOptions(): LiveData<FilterOptions> = _filterOptions

    fun getInMemoryFilterOption(): FilterOptions? = _inMemoryFilterOptions

    // The draft starts as the same instance as the applied value. The setters swap in new copies
    // rather than changing it, so the applied value stays as it is until setFilterApplied is
    // called.
    fun initFilterOptions() {
        _inMemoryFilterOptions = getFilterApplied()
    }

    fun isResetButtonEnabled(): LiveData<Boolean> = _isResetButtonEnabled

    fun removeFilterOptionsFromMemory() {
        _inMemoryFilterOptions = null
    }

    // Works on the applied filters, not the draft. It checks, in order, skill full name, formatted
    // price text, recommendation label, then club webName, and removes only the first match. If
    // nothing matches, the filters stay unchanged.
    fun removeSkillOrClub(label: String) {
        // If no applied value exists, every index falls back to -1 and every null check fails, so
        // the call does nothing.
        val filters = getFilterOptions().value
        val skillIndexToRemove = filters?.skill?.indexOfFirst {
            it.full == label
        } ?: -1
        if (skillIndexToRemove >= 0) {
            val skills = filters?.skill?.toMutableList()
            skills?.removeAt(skillIndexToRemove)
            filters?.let {
                setFilterApplied(
                    filterOptions = it.copy(
                        skill = skills?.toList().orEmpty()
                    )
                )
            }
        } else {
            // Price is matched by its display text, which is built with the store. The label must
            // equal that formatted string exactly.
            val costedPlayersPrice = filters?.price?.data?.let { it.getFormattedText(store) }
            if (filters != null && costedPlayersPrice == label) {
                setFilterApplied(
                    filterOptions = filters.copy(
                        price = null
                    )
                )
            } else {
                val getMostActive = filters?.recommendation?.label
                if (filters != null && getMostActive == label) {
                    setFilterApplied(
                        filterOptions = filters.copy(
                            recommendation = null
                        )
                    )
                } else {
                    val clubIndexToRemove = filters?.clubs?.indexOfFirst {
                        it.webName == label
                    } ?: -1
                    if (clubIndexToRemove >= 0) {
                        val clubs = filters?.clubs?.toMutableList()
                        clubs?.removeAt(clubIndexToRemove)
                        filters?.let {
                            setFilterApplied(
                                filterOptions = it.copy(
                                    clubs = clubs?.toList().orEmpty()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // This setter and the ones below only edit the draft. None of them touch the applied LiveData,
    // so observers of getFilterOptions see no change until setFilterApplied is called.
    fun setClubs(list: List<Team>) {
        _inMemoryFilterOptions = _inMemoryFilterOptions?.copy(clubs = list)
        refreshResetButtonState()
    }

    // Uses LiveData.setValue, so it must run on the main thread. It leaves the draft and the reset
    // button state unchanged.
    fun setFilterApplied(filterOptions: FilterOptions) {
        _filterOptions.value = filterOptions
    }

    fun setPlayerStatuses(newPlayerStatuses: List<PlayerStatus>?) {
        _inMemoryFilterOptions = _inMemoryFilterOptions?.copy(playerStatus = newPlayerStatuses)
        refreshResetButtonState()
    }

    fun setPrice(price: SpinnerItem<PriceFilter>) {
        _inMemoryFilterOptions = _inMemoryFilterOptions?.copy(price = price)
        refreshResetButtonState()
    }

    fun setRecommendation(newRecommendation: SpinnerItem<String>?) {
        _inMemoryFilterOptions = _inMemoryFilterOptions?.copy(recommendation = newRecommendation)
        refreshResetButtonState()
    }

    fun setSkills(list: List<Skill>) {
        _inMemoryFilterOptions = _inMemoryFilterOptions?.copy(skill = list)
        refreshResetButtonState()
    }

    fun setSortBy(spinnerItem: SpinnerItem<String>) {
        _inMemoryFilterOptions = _inMemoryFilterOptions?.copy(sortBy = spinnerItem)
        refreshResetButtonState()
    }

    companion object {

        /**
         * Applies the same rule as refreshResetButtonState to any FilterOptions. Since && binds
         * tighter than ||, the sortBy null check and its default check form one clause.
         */
        private fun FilterOptions.isFilterOptionAddedCheck(): Boolean {
            return clubs.isNotEmpty() || recommendation != null || sortBy != null && !sortBy.isDefaultSelected || skill.isNotEmpty() || price != null || playerStatus?.isNotEmpty() == true
        }
    }
}
