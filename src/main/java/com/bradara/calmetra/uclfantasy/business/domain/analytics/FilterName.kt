package com.bradara.calmetra.uclfantasy.business.domain.analytics

/**
 * The player filters named in the filter tracking events ("Select {filter_name} filter - ...").
 */
enum class FilterName(val filterName: String) {
    SORT_BY("Sort by")
}
