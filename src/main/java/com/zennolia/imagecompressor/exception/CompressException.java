/*
 * A checked failure raised by image compression, with a message and its cause.
 */
package com.zennolia.imagecompressor.exception;

public class CompressException extends Exception {

    public CompressException(String message, Throwable cause) {
        super(message, cause);
    }
}
