/*
 * Checks the three DES strategies and the shared charset setting. Each strategy must give back the
 * text it encrypted, including Chinese characters. It also pins down the hex output format, how
 * short keys fail, key lookup by name, and the pattern of random keys.
 */
package pub.dsb.framework.boot.security.constants.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.InvalidKeyException;

import org.junit.jupiter.api.Test;

import pub.dsb.framework.boot.security.constants.SecurityConstant;
import pub.dsb.framework.boot.security.decrypt.IDesDecryptAssistant;

class DesAssistantStrategyEnumTest {
    /**
     * The Chinese characters make the result depend on the charset, which the last test relies on.
     */
    private static final String TEXT = "order 42: 中文";

    @Test
    void desDefaultGivesUpperCaseHexAndTheTextBack() throws Exception {
        IDesDecryptAssistant des = DesAssistantStrategyEnum.DES_DEFAULT.getDecryptAssistant();
        String cipher = des.encrypt(TEXT, "12345678");
        // Upper-case hex, with 16 digits for each 8-byte cipher block.
        assertTrue(cipher.matches("([0-9A-F]{16})+"), cipher);
        assertEquals(TEXT, des.decrypt(cipher, "12345678"));
        // A 7-character key makes DES_DEFAULT return null rather than throw.
        assertNull(des.encrypt(TEXT, "1234567"));
    }

    @Test
    void desCbcGivesTheTextBackAndRefusesAShortKey() throws Exception {
        IDesDecryptAssistant cbc = DesAssistantStrategyEnum.DES_CBC.getDecryptAssistant();
        String key = cbc.generatorRandomKey(24);
        assertEquals(TEXT, cbc.decrypt(cbc.encrypt(TEXT, key), key));
        // An 8-character key is too short for DES_CBC and throws InvalidKeyException.
        assertThrows(InvalidKeyException.class, () -> cbc.encrypt(TEXT, "12345678"));
    }

    @Test
    void desEcbGivesTheTextBack() throws Exception {
        IDesDecryptAssistant ecb = DesAssistantStrategyEnum.DES_EBC.getDecryptAssistant();
        String key = ecb.generatorRandomKey(24);
        assertEquals(TEXT, ecb.decrypt(ecb.encrypt(TEXT, key), key));
    }

    @Test
    void enumOfFindsTheStrategyByKey() {
        assertEquals(DesAssistantStrategyEnum.DES_CBC, DesAssistantStrategyEnum.DES_DEFAULT.enumOf("DESede/CBC"));
        assertNull(DesAssistantStrategyEnum.DES_DEFAULT.enumOf("AES"));
    }

    @Test
    void randomKeyCyclesDigitUpperAndLowerCase() {
        String key = DesAssistantStrategyEnum.DES_DEFAULT.getDecryptAssistant().generatorRandomKey(7);
        // A 7-character key runs digit, upper, lower, digit, upper, lower, digit.
        assertTrue(key.matches("([0-9][A-Z][a-z]){2}[0-9]"), key);
    }

    @Test
    void charsetSetsTheEncodingAndNullPutsBackUtf8() throws Exception {
        IDesDecryptAssistant des = DesAssistantStrategyEnum.DES_DEFAULT.getDecryptAssistant();
        String utf8 = des.encrypt(TEXT, "12345678");
        try {
            // The charset is static state shared by every strategy, so finally puts it back before
            // other tests run.
            SecurityConstant.setDecryptCharset("GBK");
            String gbk = des.encrypt(TEXT, "12345678");
            // GBK encodes the Chinese characters into different bytes, so the cipher text differs
            // while decrypt still returns the text.
            assertNotEquals(utf8, gbk);
            assertEquals(TEXT, des.decrypt(gbk, "12345678"));
        } finally {
            SecurityConstant.setDecryptCharset(null);
        }
        assertEquals(utf8, des.encrypt(TEXT, "12345678"));
    }
}
