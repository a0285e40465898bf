/*
 * Declares the class with no body, so it holds no state and does nothing.
 */
package com.bradara.feature.teamdetail.presentation.tracking

class TeamDetailTrackingHelper
