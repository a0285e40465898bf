package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain
