package com.bradara.feature.ticketing;

public final class R {
}
