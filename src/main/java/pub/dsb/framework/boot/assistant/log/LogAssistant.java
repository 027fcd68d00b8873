/*
 * Static shortcuts that build an entry at one fixed level, fill in the message and arguments, and
 * flush it at once. Each method must call flush directly, because LogBuilder finds the logging
 * class at a fixed stack depth.
 */
package pub.dsb.framework.boot.assistant.log;

import pub.dsb.framework.boot.common.constants.enums.LoggerEnum;

public class LogAssistant {
    public static void info(String message, Object... params) {
        LoggerEnum.INFO.getLoggerBuilder().message(message).params(params).flush();
    }

    public static void debug(String message, Object... params) {
        LoggerEnum.DEBUG.getLoggerBuilder().message(message).params(params).flush();
    }

    /**
     * The exception may be null; it is still appended as the last argument.
     */
    public static void error(Throwable exception, String message, Object... params) {
        LoggerEnum.ERROR.getLoggerBuilder().error(exception).message(message).params(params).flush();
    }
}
