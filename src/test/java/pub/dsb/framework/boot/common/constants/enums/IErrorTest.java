/*
 * Checks the default methods of IError through OrderError.NOT_FOUND. toR copies the code and
 * message into an R. throwException and assertTrue throw BaseRuntimeException with either the
 * given text or the error's own message.
 */
package pub.dsb.framework.boot.common.constants.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import pub.dsb.framework.boot.common.exception.BaseRuntimeException;
import pub.dsb.framework.boot.example.SecurityExample.OrderError;
import pub.dsb.framework.boot.rest.R;

class IErrorTest {
    private final IError error = OrderError.NOT_FOUND;

    @Test
    void toRHoldsTheCodeAndMessage() {
        R r = error.toR();
        assertEquals(404, r.getCode());
        assertEquals("order not found", r.getMsg());
    }

    @Test
    void throwsWithTheGivenOrOwnMessage() {
        assertEquals("order 42", assertThrows(BaseRuntimeException.class, () -> error.throwException("order 42")).getMessage());
        // assertTrue throws when its condition is true, so true means the failure case.
        assertEquals("order not found", assertThrows(BaseRuntimeException.class, () -> error.assertTrue(true)).getMessage());
        assertEquals("order 42", assertThrows(BaseRuntimeException.class, () -> error.assertTrue(true, "order 42")).getMessage());
        // A false condition does not throw but returns the same error, so calls can be chained.
        assertSame(error, error.assertTrue(false));
    }
}
