/*
 * Stand-in for the Backendless SDK and its server, which can't be had here. See the README.
 */
package com.backendless.exceptions;

/**
 * A refused call, with the server's error code.
 */
public class BackendlessException extends RuntimeException {

    private final String code;

    public BackendlessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BackendlessException{ code: '" + code + "', message: '" + getMessage() + "' }";
    }
}
