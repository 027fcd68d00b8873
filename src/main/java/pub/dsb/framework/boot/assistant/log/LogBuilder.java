/*
 * Collects a level, a message, arguments and an optional exception, then on flush passes them to
 * an SLF4J logger named after the class that called LogAssistant. Each entry gets its own mutable
 * instance from builder, preset with the level that LoggerEnum supplies. Setters may be called in
 * any order, but the level must be set before flush.
 */
package pub.dsb.framework.boot.assistant.log;

import java.util.Arrays;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pub.dsb.framework.boot.common.constants.enums.LoggerEnum;

public class LogBuilder implements ILogger {
    private Throwable exception;
    private String message;
    private Object[] params;
    private LoggerEnum level;

    public static ILogger builder(LoggerEnum loggerEnum) {
        return new LogBuilder().level(loggerEnum);
    }

    @Override
    public ILogger error(Throwable e) {
        this.exception = e;
        return this;
    }

    @Override
    public ILogger message(String message) {
        this.message = message;
        return this;
    }

    @Override
    public ILogger params(Object[] params) {
        this.params = params;
        return this;
    }

    @Override
    public ILogger level(LoggerEnum level) {
        this.level = level;
        return this;
    }

    @Override
    public void flush() {
        // A null level throws NullPointerException here instead of being silently skipped.
        switch (Objects.requireNonNull(this.level)) {
            case INFO:
                getLogger().info(message, params);
                break;
            case DEBUG:
                getLogger().debug(message, params);
                break;
            case ERROR:
                // the exception goes last so it is logged with its stack trace
                Object[] args = params == null ? new Object[1] : Arrays.copyOf(params, params.length + 1);
                args[args.length - 1] = exception;
                getLogger().error(message, args);
                break;
        }
    }

    private Logger getLogger() {
        // Index 4 skips getStackTrace, getLogger, flush and the LogAssistant method, which lands
        // on LogAssistant's caller. Calling flush by any other path shifts which class names the
        // logger.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        return LoggerFactory.getLogger(stackTraceElement.getClassName());
    }
}
