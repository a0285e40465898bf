package de.obsavo.android.play_by_ear.sdk.location.data

import de.obsavo.android.play_by_ear.sdk.location.domain.PlayByEarLocationProvider

internal class FallbackLocationProvider : PlayByEarLocationProvider
