package com.EldeMex.ThemeSlotsAutumn;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
