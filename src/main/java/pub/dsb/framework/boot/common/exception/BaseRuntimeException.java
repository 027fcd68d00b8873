/*
 * Runtime exception that carries a numeric error code alongside its message.
 */
package pub.dsb.framework.boot.common.exception;

public class BaseRuntimeException extends RuntimeException {
    private int code;

    public BaseRuntimeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
