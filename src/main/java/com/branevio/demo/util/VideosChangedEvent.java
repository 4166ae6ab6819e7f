package com.branevio.demo.util;

/**
 * Posted on the EventBus whenever the local store of saved and downloaded templates changes.
 */
public class VideosChangedEvent {
}
