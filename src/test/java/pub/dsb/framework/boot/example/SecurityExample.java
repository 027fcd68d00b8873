/*
 * Runs each job of the library once on the joined arguments. It round-trips the text through every
 * DES strategy with a random key, then through RSA with keys written to and read back from temp
 * files. It encrypts again under GBK and under the default charset, logs through LogAssistant, and
 * shows an error turned into an R and into a thrown exception.
 */
package pub.dsb.framework.boot.example;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;

import pub.dsb.framework.boot.assistant.log.LogAssistant;
import pub.dsb.framework.boot.common.constants.enums.IError;
import pub.dsb.framework.boot.common.exception.BaseRuntimeException;
import pub.dsb.framework.boot.rest.R;
import pub.dsb.framework.boot.security.constants.SecurityConstant;
import pub.dsb.framework.boot.security.constants.enums.DesAssistantStrategyEnum;
import pub.dsb.framework.boot.security.decrypt.IDesDecryptAssistant;
import pub.dsb.framework.boot.security.decrypt.RsaAssistant;

/**
 * Runs each job of the library once on the text given as arguments.
 */
public class SecurityExample {
    /**
     * Sample error with code 404, also used by IErrorTest as its fixture.
     */
    public enum OrderError implements IError {
        NOT_FOUND(404, "order not found");

        private int code;
        private String msg;

        OrderError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public int code() {
            return code;
        }

        @Override
        public String msg() {
            return msg;
        }
    }

    public static void main(String[] args) throws Exception {
        String text = String.join(" ", args);
        // enumOf is called on one constant but looks the key up across all strategies;
        // "DESede/CBC" yields DES_CBC.
        System.out.println("strategy of key DESede/CBC: " + DesAssistantStrategyEnum.DES_DEFAULT.enumOf("DESede/CBC"));
        for (DesAssistantStrategyEnum strategy : DesAssistantStrategyEnum.values()) {
            IDesDecryptAssistant assistant = strategy.getDecryptAssistant();
            // DES_DEFAULT gets an 8-character key and the other strategies 24, since DES_CBC
            // throws InvalidKeyException on 8 characters.
            String key = assistant.generatorRandomKey(strategy == DesAssistantStrategyEnum.DES_DEFAULT ? 8 : 24);
            String cipher = assistant.encrypt(text, key);
            System.out.println(strategy + " with random key " + key + ": " + cipher + " -> " + assistant.decrypt(cipher, key));
        }

        KeyPair keyPair = RsaAssistant.generateKeyPair();
        File publicKeyFile = File.createTempFile("public", ".key");
        File privateKeyFile = File.createTempFile("private", ".key");
        RsaAssistant.saveKeyForEncodedBase64(keyPair.getPublic(), publicKeyFile);
        RsaAssistant.saveKeyForEncodedBase64(keyPair.getPrivate(), privateKeyFile);
        // The key files hold the key as Base64 text, so the file content is passed straight in as
        // the key string.
        String cipher = RsaAssistant.encrypt(text, new String(Files.readAllBytes(publicKeyFile.toPath())));
        System.out.println("RSA with keys saved to " + publicKeyFile + " and " + privateKeyFile + ": " + cipher
                + " -> " + RsaAssistant.decrypt(cipher, new String(Files.readAllBytes(privateKeyFile.toPath()))));

        // Passing null resets the shared charset to UTF-8, and putting it last leaves the default
        // in place for the rest of main.
        for (String charset : new String[]{"GBK", null}) {
            SecurityConstant.setDecryptCharset(charset);
            System.out.println("DES_DEFAULT in " + SecurityConstant.DECRYPT_CHARSET + ": "
                    + DesAssistantStrategyEnum.DES_DEFAULT.getDecryptAssistant().encrypt(text, "12345678"));
        }

        LogAssistant.info("logged through SLF4J: {}", text);
        R r = OrderError.NOT_FOUND.toR();
        System.out.println("result of " + OrderError.NOT_FOUND + ": code " + r.getCode() + ", msg " + r.getMsg());
        try {
            // With no arguments the text is empty, so assertTrue throws "order not found". With
            // the argument 42 it returns the error, and throwException throws "no order for 42".
            OrderError.NOT_FOUND.assertTrue(text.isEmpty()).throwException("no order for " + text);
        } catch (BaseRuntimeException e) {
            System.out.println("thrown: " + e.getMessage());
        }
    }
}
