/*
 * Levels that LogBuilder switches on; each one hands out a fresh builder preset to itself.
 */
package pub.dsb.framework.boot.common.constants.enums;

import pub.dsb.framework.boot.assistant.log.ILogger;
import pub.dsb.framework.boot.assistant.log.LogBuilder;

public enum LoggerEnum {
    DEBUG, ERROR, INFO;

    public ILogger getLoggerBuilder() {
        return LogBuilder.builder(this);
    }
}
