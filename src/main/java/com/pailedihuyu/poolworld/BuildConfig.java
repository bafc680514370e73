package com.pailedihuyu.poolworld;

/**
 * The build's constants. This build carries no YYB helper.
 */
public final class BuildConfig {
    public static final boolean USE_YYB = false;
}
