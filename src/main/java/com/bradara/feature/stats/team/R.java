package com.bradara.feature.stats.team;

public final class R {
}
