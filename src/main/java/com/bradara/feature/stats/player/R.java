package com.bradara.feature.stats.player;

public final class R {
}
