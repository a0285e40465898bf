/*
 * Empty abstract base that each timeline event UI model here extends; it declares no members.
 */
package com.bradara.feature.match.ui.timeline.models

abstract class EventUiModel
