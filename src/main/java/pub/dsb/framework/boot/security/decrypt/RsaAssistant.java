package pub.dsb.framework.boot.security.decrypt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.io.IOUtils;
import org.springframework.util.Base64Utils;

import pub.dsb.framework.boot.security.constants.SecurityConstant;

/**
 * RSA with 2048-bit keys and the provider's default padding (PKCS#1 v1.5 in the standard JDK). The
 * block limits follow from the key size: 2048 / 8 = 256 bytes per ciphertext block, and 245 = 256
 * minus 11 bytes of padding. Changing KEY_SIZE means changing both limits.
 */
public class RsaAssistant {
    /**
     * 加密算法RSA
     */
    private static final String KEY_ALGORITHM = "RSA";
    // 密钥长度
    private static final int KEY_SIZE = 2048;
    /**
     * RSA最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 245;
    /**
     * RSA最大解密密文大小
     */
    private static final int MAX_DECRYPT_BLOCK = 256;

    /**
     * 生成密钥对(公钥和私钥)
     *
     * @return KeyPair 密钥对
     * @throws Exception
     */
    public static KeyPair generateKeyPair() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        gen.initialize(KEY_SIZE);
        return gen.generateKeyPair();
    }

    /**
     * 将密钥以base64编码后保存到文件
     *
     * @param key     密钥
     * @param keyFile 密钥存储路径
     */
    public static void saveKeyForEncodedBase64(Key key, File keyFile) throws IOException {
        // Public keys encode as X.509 and private keys as PKCS#8, the formats encrypt and decrypt
        // parse.
        byte[] encBytes = key.getEncoded();
        String encBase64 = Base64Utils.encodeToString(encBytes);
        // FileWriter replaces any existing file content.
        try (FileWriter writer = new FileWriter(keyFile)) {
            IOUtils.write(encBase64, writer);
        }
    }

    /**
     * <p>
     * 公钥加密
     * </p>
     *
     * @param plaintext 密钥明文
     * @param publicKey  公钥
     * @return base64编码的密文
     * @throws Exception
     */
    public static String encrypt(String plaintext, String publicKey) throws Exception {
        // 将公钥内容解码
        byte[] decoded = Base64Utils.decodeFromString(publicKey);
        RSAPublicKey pubKey = (RSAPublicKey) KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(decoded));
        return Base64Utils.encodeToString(cipherEncrypt(plaintext, pubKey));
    }

    /**
     * 加密密钥明文
     *
     * @param plaintext 密钥明文
     * @param pubKey   公钥
     * @return 密钥密文字节数组
     * @throws Exception 加密异常
     */
    private static byte[] cipherEncrypt(String plaintext, RSAPublicKey pubKey) throws Exception {
        byte[] srcBytes = plaintext.getBytes(SecurityConstant.DECRYPT_CHARSET);
        Cipher cipher = Cipher.getInstance(KEY_ALGORITHM);
        // 初始化加密密钥
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // 对密钥加密
        return cipherDoFinal(cipher, srcBytes, MAX_ENCRYPT_BLOCK);
    }

    /**
     * <p>
     * 私钥解密
     * </p>
     *
     * @param ciphertext 密钥秘文
     * @param privateKey   密钥私钥
     * @return 明文
     * @throws Exception
     */
    public static String decrypt(String ciphertext, String privateKey) throws Exception {
        // ciphertext must be the Base64 output of encrypt, and each 256-byte block of it is
        // decrypted on its own.
        byte[] inputByte = Base64Utils.decode(ciphertext.getBytes(SecurityConstant.DECRYPT_CHARSET));
        // 将私钥内容解码
        byte[] decoded = Base64Utils.decodeFromString(privateKey);
        // privateKey must be Base64 of a PKCS#8-encoded key, as saveKeyForEncodedBase64 writes it.
        RSAPrivateKey priKey = (RSAPrivateKey) KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(decoded));
        return new String(cipherDecrypt(inputByte, priKey), SecurityConstant.DECRYPT_CHARSET);
    }

    /**
     * 解密密钥密文
     *
     * @param inputByte 待解密的密钥密文字节数组
     * @param priKey    解密私钥
     * @return 解密后的密钥明文
     * @throws Exception 解密异常
     */
    private static byte[] cipherDecrypt(byte[] inputByte, RSAPrivateKey priKey) throws Exception {
        Cipher cipher = Cipher.getInstance(KEY_ALGORITHM);
        // 初始化解密密钥
        cipher.init(Cipher.DECRYPT_MODE, priKey);
        // 对密钥解密
        return cipherDoFinal(cipher, inputByte, MAX_DECRYPT_BLOCK);
    }

    /**
     * <p>
     * 按分段大小分段执行加解密
     * </p>
     *
     * @param cipher   已初始化的Cipher
     * @param srcBytes 输入字节数组
     * @param segment  每段最大字节数
     * @return 输出字节数组
     * @throws Exception
     */
    private static byte[] cipherDoFinal(Cipher cipher, byte[] srcBytes, int segment) throws Exception {
        // Example: 600 input bytes encrypt as 245 + 245 + 110, giving 3 * 256 = 768 output bytes,
        // which decryption reads back as three 256-byte blocks. Empty input skips the loop and
        // returns an empty array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int inputLen = srcBytes.length;
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段处理
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > segment) {
                // doFinal resets the cipher, so the same instance serves every segment.
                cache = cipher.doFinal(srcBytes, offSet, segment);
            } else {
                cache = cipher.doFinal(srcBytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * segment;
        }
        byte[] data = out.toByteArray();
        out.close();
        return data;
    }
}
