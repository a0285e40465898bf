/*
 * Marks which score field, home or away, currently takes keypad input.
 */
package com.bradara.calmetra.predictor.core

internal enum class FocusOn {

    HOME,
    AWAY;
}
