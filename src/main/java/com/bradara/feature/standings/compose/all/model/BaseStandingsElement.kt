package com.bradara.feature.standings.compose.all.model

/**
 * An element of an all-standings page (AllStandingsPageDataModel.data): a group's standings
 * table.
 */
interface BaseStandingsElement
