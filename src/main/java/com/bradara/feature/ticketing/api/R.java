package com.bradara.feature.ticketing.api;

public final class R {
}
