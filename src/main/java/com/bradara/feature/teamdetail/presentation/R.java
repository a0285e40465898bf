package com.bradara.feature.teamdetail.presentation;

public final class R {
}
