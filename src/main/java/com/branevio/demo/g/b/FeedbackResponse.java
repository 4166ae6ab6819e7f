/*
 * Gson-mapped reply to the feedback POST, holding only a success flag.
 */
package com.branevio.demo.g.b;

public class FeedbackResponse {
    public boolean success;
}
