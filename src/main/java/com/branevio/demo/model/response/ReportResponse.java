/*
 * Gson-mapped reply to the report POST, holding only a success flag.
 */
package com.branevio.demo.model.response;

public class ReportResponse {
    public boolean success;
}
