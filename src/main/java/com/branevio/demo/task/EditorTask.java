package com.branevio.demo.task;

/**
 * The editor task SSWERT holds as the current one; setting it resets SSWERT's loading flag.
 */
public class EditorTask {
}
