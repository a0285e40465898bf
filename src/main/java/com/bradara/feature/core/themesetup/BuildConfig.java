package com.bradara.feature.core.themesetup;

public final class BuildConfig {
}
