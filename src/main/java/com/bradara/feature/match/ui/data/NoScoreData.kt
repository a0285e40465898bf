package com.bradara.feature.match.ui.data

/** A match unit that shows no score at all. */
object NoScoreData : GenericMatchUnitScoreData()
