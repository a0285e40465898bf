/*
 * Mutable holder for an access code, its matchday and optional team ids.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.model

data class HospitalityAccessCodeDataModel(
    var code: String,
    var matchdayId: String,
    var teamIdsToInclude: List<String>?
) {
    companion object
}
