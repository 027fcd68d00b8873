/*
 * Triple-DES in CBC mode with PKCS5 padding. The password bytes form the key, and ciphertext
 * travels as Base64. Both directions rebuild the key factory and cipher on every call and share
 * the fixed IV field. Text round-trips only with the same password, IV and charset.
 */
package pub.dsb.framework.boot.security.decrypt;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.springframework.util.Base64Utils;

import pub.dsb.framework.boot.security.constants.SecurityConstant;

public class DesCbcAssistant implements IDesDecryptAssistant {
    private String algorithm;

    public DesCbcAssistant(String algorithm) {
        this.algorithm = algorithm;
    }


    /**
     * Eight bytes, matching the DESede block size that a CBC IV must have; it is used for both
     * encrypt and decrypt.
     */
    byte[] keyiv = {1, 2, 3, 4, 5, 6, 7, 8};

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
        // DESedeKeySpec needs at least 24 password bytes in the configured charset and throws with
        // fewer; bytes past the 24th are ignored.
        DESedeKeySpec dks = new DESedeKeySpec(password.getBytes(SecurityConstant.DECRYPT_CHARSET));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        Key key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(keyiv);//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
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
        Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(keyiv);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        // Errors from bad Base64 or a failed doFinal are not caught here and reach the caller.
        byte[] bOut = cipher.doFinal(Base64Utils.decodeFromString(cipherText));
        return new String(bOut, SecurityConstant.DECRYPT_CHARSET);
    }
}
