package com.torsano.ui.common.utils

import android.os.Parcel

/** Parcels rebuilt from the bytes that `Parcel.marshall()` gave (ShareManager puts a scope so in the share intent). */
internal object ParcelUtils {
    /** A parcel holding [bytes], read from the start; the caller recycles it. */
    fun toParcel(bytes: ByteArray): Parcel {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        return parcel
    }
}
