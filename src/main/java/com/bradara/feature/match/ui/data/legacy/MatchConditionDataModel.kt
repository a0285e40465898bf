/*
 * Marker interface for match condition models; it declares no members.
 */
package com.bradara.feature.match.ui.data.legacy

interface MatchConditionDataModel
