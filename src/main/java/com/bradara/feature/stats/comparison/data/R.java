package com.bradara.feature.stats.comparison.data;

public final class R {
}
