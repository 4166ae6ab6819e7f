package com.branevio.demo.listener;

/**
 * Given to a VideoAdapter by the favourites list: its rows then open the saved template's screen.
 */
public interface VideoItemListener {
}
