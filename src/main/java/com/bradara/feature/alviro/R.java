package com.bradara.feature.alviro;

public final class R {
}
