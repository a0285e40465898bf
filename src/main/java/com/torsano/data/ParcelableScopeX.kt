package com.torsano.data

import kotlinx.parcelize.Parcelize

/**
 * The scope of the app's toolbar: the fourth kind of DataScope that screens receive under
 * "ARG_SCOPE_ID" and that the share broadcast rebuilds from its parcel bytes.
 */
@Parcelize
data object ParcelableScopeX : DataScope
