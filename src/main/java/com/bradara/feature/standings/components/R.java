package com.bradara.feature.standings.components;

public final class R {
}
