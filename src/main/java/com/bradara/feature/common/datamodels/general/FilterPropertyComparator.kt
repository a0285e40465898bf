package com.bradara.feature.common.datamodels.general

/**
 * Something that a filter entry can select.
 */
interface FilterPropertyComparator {

    fun containsProperty(filterProperty: FilterProperty): Boolean
}
