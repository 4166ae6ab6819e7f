/*
 * Holds two process-wide values: the chosen feed language and the feed position last seen fully on
 * screen.
 */
package com.branevio.demo;

public class AppState {
    public static String language;
    public static int currentPosition;
}
