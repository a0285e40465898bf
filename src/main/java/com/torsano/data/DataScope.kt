package com.torsano.data

import android.os.Parcelable

/**
 * Which stories or clips a data source serves: the whole app, a collection of categories, or a
 * search. Scopes travel in intents and fragment arguments.
 */
sealed interface DataScope : Parcelable
