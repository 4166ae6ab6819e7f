package com.branevio.demo.AKGLDBV;

/**
 * Listener of the running editor task, registered through SSWERT.setCurrentListener.
 */
public interface TaskCallback {
    void updateProgress(float amount);

    void onAmountChanged(float amount);

    void onStatusChanged(String status);
}
