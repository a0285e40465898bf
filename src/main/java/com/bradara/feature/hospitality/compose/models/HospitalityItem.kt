package com.bradara.feature.hospitality.compose.models

/** An item of the hospitality home list: a match, an article or a game card. */
abstract class HospitalityItem
