/*
 * Input for the hospitality hub. Unlike the other argument classes here, it is not Parcelable.
 */
package com.bradara.feature.core.navigation

data class HospitalityHubArguments(val competitionId: String, val accessCode: String?)
