/*
 * Checks that LogAssistant's info, debug and error calls all reach the logger output on standard
 * error with their {} placeholders filled in, and that error also prints the exception's stack
 * trace. System.err is swapped for an in-memory stream while logging, put back in finally so later
 * tests keep the real stream, and only then is the captured text searched.
 */
package pub.dsb.framework.boot.assistant.log;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LogAssistantTest {
    @Test
    void writesEachLevelThroughSlf4jAndErrorWithItsStackTrace() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so every line is already in the buffer when it is read back.
        System.setErr(new PrintStream(out, true));
        try {
            LogAssistant.info("order {} paid", 42);
            LogAssistant.debug("order {} sent", 42);
            LogAssistant.error(new IllegalStateException("no stock"), "order {} failed", 42);
        } finally {
            System.setErr(err);
        }
        String log = out.toString();
        // The INFO line must carry this test's class name as the logger name, so the logger is
        // chosen from the calling class.
        assertTrue(log.contains("INFO " + LogAssistantTest.class.getName() + " - order 42 paid\n"), log);
        // The DEBUG and ERROR lines only need some logger name without spaces before the message.
        assertTrue(log.matches("(?s).*DEBUG \\S+ - order 42 sent\n.*"), log);
        assertTrue(log.matches("(?s).*ERROR \\S+ - order 42 failed\n.*"), log);
        assertTrue(log.contains("java.lang.IllegalStateException: no stock\n\tat "), log);
    }
}
