/*
 * Holds a pair of top and bottom integer insets.
 */
package com.bradara.calmetra.uclfantasy.business.domain

data class FantasyInset(val top: Int, val bottom: Int)
