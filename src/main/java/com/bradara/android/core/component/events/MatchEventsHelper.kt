/*
 * Declares MatchEventsHelper, a class with no members or behavior.
 */
package com.bradara.android.core.component.events

class MatchEventsHelper
