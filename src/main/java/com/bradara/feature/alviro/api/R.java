package com.bradara.feature.alviro.api;

public final class R {
}
