/*
 * Holds the shared, mutable charset that the cipher helpers use to turn keys and text into bytes
 * and back.
 */
package pub.dsb.framework.boot.security.constants;

import java.util.Optional;

import pub.dsb.framework.boot.common.constants.CharsetConstant;

public final class SecurityConstant {
    private SecurityConstant() {
    }

    public static String DECRYPT_CHARSET = CharsetConstant.UTF_8;

    /**
     * Null falls back to UTF-8.
     */
    public static void setDecryptCharset(String charset) {
        DECRYPT_CHARSET = Optional.ofNullable(charset).orElse(CharsetConstant.UTF_8);
    }
}
