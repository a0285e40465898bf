package com.bradara.feature.match.ui.data

/** The penalty shoot-out score beside a match unit's score: final, running, or none. */
abstract class BasePenaltiesScoreData
