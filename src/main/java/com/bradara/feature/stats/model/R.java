package com.bradara.feature.stats.model;

public final class R {
}
