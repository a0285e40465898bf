package com.bradara.feature.playerpages.api.model

/**
 * Declares no members, so any class can implement it without adding methods.
 */
interface IStatsCoroutineService
