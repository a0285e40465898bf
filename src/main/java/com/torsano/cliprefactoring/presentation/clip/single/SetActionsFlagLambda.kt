package com.torsano.cliprefactoring.presentation.clip.single

/**
 * Returns a copy with isFollowed set to the given flag and other fields unchanged.
 */
class SetActionsFlagLambda(

    private val enabled: Boolean

) : (ActionsState) -> ActionsState {

    override fun invoke(theme: ActionsState) =
        theme.copy(isFollowed = enabled)

}
