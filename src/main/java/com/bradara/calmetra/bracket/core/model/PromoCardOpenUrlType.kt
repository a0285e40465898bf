/*
 * Lists the ways a promo card URL opens; JSON holds the constant names.
 */
package com.bradara.calmetra.bracket.core.model

enum class PromoCardOpenUrlType {
    BOTTOM_SHEET, IN_APP
}
