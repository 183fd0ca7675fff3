/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * an SDK error: a code, an HTTP-like status and a message.
 */
package com.mapsindoors.mapssdk.errors;

public class MIError {
    public final int code;
    public final int status;
    public final String message;

    public MIError(int code, int status, String message) {
        this.code = code;
        this.status = status;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MIError(" + code + ", " + status + ", " + message + ")";
    }
}
