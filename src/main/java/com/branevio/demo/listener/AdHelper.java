package com.branevio.demo.listener;

/**
 * Handed to a VideoAdapter by the list screens; the ad rows it stands for never fill, so it has
 * nothing to answer.
 */
public interface AdHelper {
}
