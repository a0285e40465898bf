/*
 * Keeps one shared, in-memory map from a team id's text to its country code. The initialize method
 * replaces the whole map, and ids that were never loaded return null.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.splash

import com.bradara.calmetra.uclfantasy.business.domain.Team

object TeamCountryCodeList {
    private val idCountryCodeMap = mutableMapOf<String, String>()
    fun clearData() {
        idCountryCodeMap.clear()
    }

    fun getCountryCode(teamId: String): String? {
        return idCountryCodeMap[teamId]
    }

    fun initialize(teamList: List<Team>) {
        with(idCountryCodeMap) {
            clear()
            // If two teams share an id, associate keeps the later one's country code.
            putAll(teamList.associate { it.id.toString() to it.countryCode })
        }
    }
}
