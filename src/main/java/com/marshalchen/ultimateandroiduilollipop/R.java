package com.marshalchen.ultimateandroiduilollipop;

public final class R {
}
