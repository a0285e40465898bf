package com.bradara.android.core.ui.player

// Picks the first successfully loaded player detail from the combined results.
private object FirstPlayerDetailSelector : (Array<Any>) -> PlayerDetailsModel {
    override fun invoke(result: Array<Any>): PlayerDetailsModel {
        // The cast expects every element to be a Result; first() throws NoSuchElementException
        // when none succeeded.
        return result
            .map { it as Result<PlayerDetailsModel> }
            .filter { it.isSuccess }
            .map { it.getOrThrow() }
            .first()
    }
}
