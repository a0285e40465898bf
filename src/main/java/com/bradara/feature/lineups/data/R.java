package com.bradara.feature.lineups.data;

public final class R {
}
