package com.alnovia.auto.account.network;

public final class R {
    private R() {}
}
