package com.bradara.feature.standings.data;

public final class R {
}
