package com.bradara.feature.teamdetail.data;

public final class R {
}
