/*
 * Declares a singleton object with no members or state of its own.
 */
package com.bradara.android.core.ui.profile.models

object ProfileLoginPromotionViewModel
