package com.applovin.impl;

/** Stand-in for an AppLovin internal ad view controller (AppLovin is not served): its steps do nothing. */
public class d2 {
    public static void C(d2 target) {
    }

    public static void D(d2 target) {
    }

    public static void E(d2 target) {
    }

    public static void G(d2 target) {
    }

    public static void H(d2 target) {
    }

    public static void I(d2 target) {
    }

    public static void J(d2 target) {
    }
}
