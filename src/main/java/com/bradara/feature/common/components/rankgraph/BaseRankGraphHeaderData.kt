/*
 * Sealed Parcelable root for rank graph header variants, letting a when over headers be
 * exhaustive.
 */
package com.bradara.feature.common.components.rankgraph

import android.os.Parcelable

sealed class BaseRankGraphHeaderData : Parcelable
