package com.xp.im.exception;

/**
 * im运行异常.
 *
 */
public class ImRuntimeException extends RuntimeException {

    /**
     * 异常信息.
     *
     * @param msg
     *            - 异常信息字符串
     */
    public ImRuntimeException(String msg) {
        // Unchecked, so callers need not declare or catch it. No cause is kept, only the message.
        super(msg);
    }
}
