/*
 * Fluent contract for building one log entry: each setter returns the builder, and flush writes
 * the entry out.
 */
package pub.dsb.framework.boot.assistant.log;

import pub.dsb.framework.boot.common.constants.enums.LoggerEnum;

public interface ILogger {
    ILogger error(Throwable exception);
    ILogger message(String message);
    ILogger params(Object[] params);
    ILogger level(LoggerEnum level);
    void flush();
}
