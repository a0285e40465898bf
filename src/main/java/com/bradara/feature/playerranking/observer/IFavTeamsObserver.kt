package com.bradara.feature.playerranking.observer

/**
 * The observer of the user's favourite and followed teams that the app binds for player ranking.
 * Declares no members, like ILandeLiaObserver, which the same observer implements.
 */
interface IFavTeamsObserver
