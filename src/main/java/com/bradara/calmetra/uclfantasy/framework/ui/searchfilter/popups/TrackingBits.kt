/*
 * A Parcelable pair of an analytics EventName and a screen Bundle, so both travel together in one
 * parcel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups

import android.os.Bundle
import android.os.Parcelable
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingBits(val eventName: EventName, val screenBundle: Bundle) : Parcelable
