/*
 * Checks that RsaAssistant makes 2048-bit key pairs and saves each key as Base64 text. It also
 * checks that the keys read back from those files encrypt and decrypt text too long for one RSA
 * block.
 */
package pub.dsb.framework.boot.security.decrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RsaAssistantTest {
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    void keyPairSavedToFilesEncryptsAndDecryptsTextLongerThanOneBlock(@TempDir File dir) throws Exception {
        KeyPair keyPair = RsaAssistant.generateKeyPair();
        assertEquals(2048, ((RSAPublicKey) keyPair.getPublic()).getModulus().bitLength());
        File publicKey = new File(dir, "public.key");
        File privateKey = new File(dir, "private.key");
        RsaAssistant.saveKeyForEncodedBase64(keyPair.getPublic(), publicKey);
        RsaAssistant.saveKeyForEncodedBase64(keyPair.getPrivate(), privateKey);
        // The file holds only the Base64 of the encoded key, with no trailing newline.
        assertEquals(Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()), read(publicKey));

        // 200 Chinese characters take at least 400 bytes in a multibyte encoding, more than one
        // 256-byte block of a 2048-bit key holds, so encrypt must split the input.
        String text = String.join("", Collections.nCopies(100, "中文"));
        String cipher = RsaAssistant.encrypt(text, read(publicKey));
        assertEquals(text, RsaAssistant.decrypt(cipher, read(privateKey)));
    }
}
