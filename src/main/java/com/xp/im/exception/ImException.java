/*
 * Checked exception type that carries a message and no cause.
 */
package com.xp.im.exception;

public class ImException extends Exception {

    private static final long serialVersionUID = 1L;

    public ImException(String message) {
        super(message);
    }
}
