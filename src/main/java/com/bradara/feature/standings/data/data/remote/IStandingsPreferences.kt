package com.bradara.feature.standings.data.data.remote

/**
 * Has no members, so implementing it adds no behaviour.
 */
interface IStandingsPreferences
