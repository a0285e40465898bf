/*
 * Declares the two stat breakdown kinds, NORMAL and TOTAL.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

enum class StatBreakDownType {
    NORMAL, TOTAL
}
