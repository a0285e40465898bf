package com.bradara.feature.browser;

public final class BuildConfig {
}
