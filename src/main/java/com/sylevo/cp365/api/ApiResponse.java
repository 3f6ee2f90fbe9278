package com.sylevo.cp365.api;

/**
 * Raw reply of the packet-style calls (bet lists, bonus ranges, recharge control, system time):
 * a header line with the result code and the body text; the caller's data class parses both.
 */
public class ApiResponse {
    public String header;
    public String body;

    public ApiResponse() {
    }

    public ApiResponse(String header, String body) {
        this.header = header;
        this.body = body;
    }
}
