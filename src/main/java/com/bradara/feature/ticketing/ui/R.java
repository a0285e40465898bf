package com.bradara.feature.ticketing.ui;

public final class R {
}
