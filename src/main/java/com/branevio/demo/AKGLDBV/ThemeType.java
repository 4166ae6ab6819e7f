package com.branevio.demo.AKGLDBV;

/**
 * Editor themes; the name is what SSWERT stores as the current theme.
 */
public enum ThemeType {
    Shine
}
