package com.pellatra.goodfriendapplication;

public final class R {
}
