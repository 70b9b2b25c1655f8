package com.solritia.game.wdsa.m4399;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
