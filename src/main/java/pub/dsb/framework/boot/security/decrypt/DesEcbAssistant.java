/*
 * Triple-DES in ECB mode with PKCS5 padding, keyed from the password bytes, with ciphertext
 * carried as Base64. It follows the same steps as the CBC helper but passes no IV to init. Each
 * call builds its own key and cipher, so an instance holds only the algorithm name.
 */
package pub.dsb.framework.boot.security.decrypt;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.springframework.util.Base64Utils;

import pub.dsb.framework.boot.security.constants.SecurityConstant;

public class DesEcbAssistant implements IDesDecryptAssistant {
    private String algorithm;

    public DesEcbAssistant(String algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * 对密钥进行DES加密
     *
     * @param plaintext 密钥明文
     * @param password  密钥密钥
     * @return 密文
     * @throws Exception 异常
     */
    @Override
    public String encrypt(String plaintext, String password) throws Exception {
        // Needs at least 24 password bytes in the configured charset, or DESedeKeySpec throws; any
        // extra bytes are ignored.
        DESedeKeySpec dks = new DESedeKeySpec(password.getBytes(SecurityConstant.DECRYPT_CHARSET));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        Key key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");//没有向量,使用ECB模式
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] bOut = cipher.doFinal(plaintext.getBytes(SecurityConstant.DECRYPT_CHARSET));
        return Base64Utils.encodeToString(bOut);
    }

    /**
     * 对密钥进行DES解密
     *
     * @param cipherText 密钥秘文
     * @param password  密钥密钥
     * @return 明文
     * @throws Exception 异常
     */
    @Override
    public String decrypt(String cipherText, String password) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(password.getBytes(SecurityConstant.DECRYPT_CHARSET));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        Key key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");//没有向量,使用ECB模式
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Exceptions from Base64 decoding or doFinal are not caught and pass straight to the
        // caller.
        byte[] bOut = cipher.doFinal(Base64Utils.decodeFromString(cipherText));
        // The charset must match the one encrypt used, or the bytes will not decode back to the
        // same text.
        return new String(bOut, SecurityConstant.DECRYPT_CHARSET);
    }
}
