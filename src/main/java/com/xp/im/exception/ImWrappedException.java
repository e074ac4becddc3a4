/*
 * Checked exception that carries a message and, through the second constructor, the underlying
 * cause it wraps.
 */
package com.xp.im.exception;

public class ImWrappedException extends Exception {

    private static final long serialVersionUID = 1L;

    public ImWrappedException(String message) {
        super(message);
    }

    public ImWrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
