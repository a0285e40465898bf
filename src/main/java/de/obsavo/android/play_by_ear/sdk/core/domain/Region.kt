package de.obsavo.android.play_by_ear.sdk.core.domain

/** Where a livestream's venue is (JsonRegion holds its name and address). */
interface Region
