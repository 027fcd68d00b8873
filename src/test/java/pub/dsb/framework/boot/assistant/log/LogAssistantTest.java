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
        System.setErr(new PrintStream(out, true));
        try {
            LogAssistant.info("order {} paid", 42);
            LogAssistant.debug("order {} sent", 42);
            LogAssistant.error(new IllegalStateException("no stock"), "order {} failed", 42);
        } finally {
            System.setErr(err);
        }
        String log = out.toString();
        assertTrue(log.contains("INFO pub.dsb.framework.boot.assistant.log.LogAssistant - order 42 paid"), log);
        assertTrue(log.contains("DEBUG pub.dsb.framework.boot.assistant.log.LogAssistant - order 42 sent"), log);
        assertTrue(log.contains("ERROR pub.dsb.framework.boot.assistant.log.LogAssistant - order 42 failed"), log);
        assertTrue(log.contains("java.lang.IllegalStateException: no stock\n\tat "), log);
    }
}
