/*
 * Declares a class with no members, so it holds no state and has no behaviour.
 */
package com.bradara.android.core.component.lineup

class LineupStringUtils {
}
