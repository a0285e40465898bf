package de.obsavo.android.play_by_ear.sdk;

public final class R {
}
