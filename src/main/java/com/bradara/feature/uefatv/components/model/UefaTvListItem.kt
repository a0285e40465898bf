package com.bradara.feature.uefatv.components.model

/** An entry of the UEFA TV screen's list: a row of videos or an ad banner. */
sealed class UefaTvListItem
