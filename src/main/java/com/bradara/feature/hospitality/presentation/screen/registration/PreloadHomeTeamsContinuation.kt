/*
 * Keeps the paused state of preloadHomeTeams between suspensions in fields for lists, indexes,
 * maps and an iterator, and resumes that function by calling it again with itself.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityAccessCodeDataModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of preloadHomeTeams and resumes it with the raw result.
internal class PreloadHomeTeamsContinuation(
    private val viewModel: HospitalityRegistrationViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelMask: Int = 0
    var homeTeams: List<Any?>? = null
    var index: Int = 0
    var size: Int = 0
    var position: Int = 0
    var accessCodeData: HospitalityAccessCodeDataModel? = null
    var countryCode: String? = null
    var matchMap: Map<String, Any?>? = null
    var teamMap: Map<String, Any?>? = null
    var iterator: Iterator<Any?>? = null

    /**
     * Stores the whole Result object, not its unwrapped value, and sets the highest bit of
     * labelMask before calling preloadHomeTeams with null for both middle arguments.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelMask = labelMask or Int.MIN_VALUE
        return preloadHomeTeams(viewModel, null, null, this)
    }
}
