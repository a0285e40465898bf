package com.bradara.feature.stats.comparison.components;

public final class R {
}
