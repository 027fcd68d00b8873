/*
 * Gives error enums a code and a message, plus shared helpers that throw them as
 * BaseRuntimeException or wrap them in a failed R.
 */
package pub.dsb.framework.boot.common.constants.enums;

import pub.dsb.framework.boot.assistant.log.LogAssistant;
import pub.dsb.framework.boot.common.exception.BaseRuntimeException;
import pub.dsb.framework.boot.rest.R;

public interface IError {
    int code();
    String msg();

    default void throwException(String msg) {
        LogAssistant.error(null, msg);
        throw new BaseRuntimeException(code(), msg);
    }

    /**
     * Throws when condition is true, not when it is false; otherwise it returns this, so checks
     * can be chained.
     */
    default IError assertTrue(boolean condition) {
        if (condition) throw new BaseRuntimeException(code(), msg());
        return this;
    }

    default IError assertTrue(boolean condition, String msg) {
        if (condition) throw new BaseRuntimeException(code(), msg);
        return this;
    }

    default R toR() {
        return R.fail(this);
    }
}
