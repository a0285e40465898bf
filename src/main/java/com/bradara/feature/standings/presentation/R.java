package com.bradara.feature.standings.presentation;

public final class R {
}
