/*
 * Holds one onboarding entry as three strings; data-class equality compares all three.
 */
package com.bradara.calmetra.uclfantasy.business.domain

data class OnBoardingItem(val title: String, val desc: String, val imageUri: String)
