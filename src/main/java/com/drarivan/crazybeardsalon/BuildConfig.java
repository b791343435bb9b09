package com.drarivan.crazybeardsalon;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
