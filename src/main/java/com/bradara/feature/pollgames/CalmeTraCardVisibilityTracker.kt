/*
 * Declares the class CalmeTraCardVisibilityTracker in the pollgames package; it has no members.
 */
package com.bradara.feature.pollgames

class CalmeTraCardVisibilityTracker
