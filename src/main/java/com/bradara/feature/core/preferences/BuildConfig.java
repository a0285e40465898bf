package com.bradara.feature.core.preferences;

public final class BuildConfig {
}
