package com.bradara.features.stats.match;

public final class BuildConfig {
}
