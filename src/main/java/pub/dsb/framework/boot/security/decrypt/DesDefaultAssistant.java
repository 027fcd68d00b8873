/*
 * Single DES using the provider's default mode and padding for the algorithm name, keyed from the
 * password bytes, with ciphertext carried as uppercase hex. Both directions catch every Throwable,
 * log it through LogAssistant and return null, so callers must check for null rather than expect
 * an exception. byteToHex and hexToByte are inverses: encrypt ends with the first and decrypt
 * starts with the second.
 */
package pub.dsb.framework.boot.security.decrypt;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import pub.dsb.framework.boot.assistant.log.LogAssistant;
import pub.dsb.framework.boot.security.constants.SecurityConstant;

@SuppressWarnings("all")
public class DesDefaultAssistant implements IDesDecryptAssistant {
    private String algorithm;

    public DesDefaultAssistant(String algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * 对密钥进行DES加密
     * @param plaintext       密钥明文
     * @param password        密钥密钥
     * @return  密文
     */
    @Override
    public String encrypt(String plaintext, String password) {
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            // DESKeySpec takes the first 8 password bytes and throws with fewer, so characters
            // after the 8th byte do not change the key.
            DESKeySpec deskey = new DESKeySpec(password.getBytes(SecurityConstant.DECRYPT_CHARSET));

            // 创建密钥工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
            SecretKey securekey = keyFactory.generateSecret(deskey);

            // Only the algorithm name is given, so the provider's defaults decide mode and
            // padding, and both directions must resolve to the same ones.
            Cipher cipher = Cipher.getInstance(algorithm);

            // 用密钥初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
            // 执行加密操作
            byte[] cipherBytes = cipher.doFinal(plaintext.getBytes(SecurityConstant.DECRYPT_CHARSET));

            return byteToHex(cipherBytes);
        } catch (Throwable e) {
            LogAssistant.error(e, "DES encrypt failed!");
        }
        return null;
    }

    /**
     * 对密钥进行DES解密
     * @param cipherText    密钥秘文
     * @param password      密钥密钥
     * @return  返回明文
     */
    @Override
    public String decrypt(String cipherText, String password) {
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            DESKeySpec deskey = new DESKeySpec(password.getBytes(SecurityConstant.DECRYPT_CHARSET));

            // 创建密钥工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
            SecretKey securekey = keyFactory.generateSecret(deskey);

            Cipher cipher = Cipher.getInstance(algorithm);

            // 用密钥初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
            // 执行解密操作
            byte[] cipherBytes = hexToByte(cipherText);
            return new String(cipher.doFinal(cipherBytes), SecurityConstant.DECRYPT_CHARSET);
        } catch (Throwable e) {
            LogAssistant.error(e, "DES decrypt failed!");
        }
        return null;
    }


    /**
     * Example: bytes {0x0A, 0xFF} become "0AFF", because each byte always yields exactly two
     * characters.
     */
    private static String byteToHex(byte[] bs) {
        // 处理边界情形
        if (0 == bs.length) {
            return "";
        }

        StringBuffer temp = new StringBuffer();
        for (int i = 0; i < bs.length; i++) {
            // 适当的类型转换，保证二进制高位不变
            String s = Integer.toHexString(bs[i] & 0xFF);

            // 如果字节的二进制是8位，就不用补零，否则就补零
            if (1 == s.length()) {
                // Pads a single hex digit, so 0x0A gives "0A" rather than "A", which keeps pairs
                // aligned for hexToByte.
                temp.append("0");
            }

            // 用小写字母也没有关系的啦
            temp = temp.append(s.toUpperCase());

        }

        return temp.toString();
    }

    private static byte[] hexToByte(String str) {
        byte[] tmp = str.getBytes();

        // 如果字符串长度是奇数，抛出异常
        if (0 != tmp.length % 2) {
            // An odd length cannot split into byte pairs; decrypt catches this and returns null.
            throw new IllegalArgumentException("长度不为偶数");
        }

        byte[] b = new byte[tmp.length / 2];
        String ts;
        for (int i = 0; i < tmp.length; i += 2) {
            ts = new String(tmp, i, 2);
            // parseInt accepts either letter case; for example, "FF" parses to 255 and the cast
            // wraps it to -1.
            b[i / 2] = (byte) Integer.parseInt(ts, 16);
        }

        return b;
    }
}
