package com.bradara.feature.stats.comparison.presentation;

public final class R {
}
