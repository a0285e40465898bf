package com.bradara.feature.match.ui.data

/** A match without a penalty shoot-out. */
object NoPenaltiesScoreData : BasePenaltiesScoreData()
