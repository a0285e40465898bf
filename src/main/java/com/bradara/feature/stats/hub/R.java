package com.bradara.feature.stats.hub;

public final class R {
}
