/*
 * An empty interface that CardTracker implements, with no members of its own.
 */
package com.bradara.feature.core.tracking.card

interface CardTrackerDefinition
