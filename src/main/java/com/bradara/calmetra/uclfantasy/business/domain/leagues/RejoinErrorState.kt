package com.bradara.calmetra.uclfantasy.business.domain.leagues

/**
 * Why rejoining a league failed, as the league screens tell it apart: the league was deleted, or
 * any other failure.
 */
sealed class RejoinErrorState {
    object DeletedLeague : RejoinErrorState()

    object Generic : RejoinErrorState()
}
