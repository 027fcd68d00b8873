package pub.dsb.framework.boot.security.decrypt;

import java.security.SecureRandom;

public interface IDesDecryptAssistant {
    /**
     * encrypt
     * @param plaintext 明文
     * @param password  密码
     * @return  返回密文
     */
    String encrypt(String plaintext, String password) throws Exception;

    /**
     * decrypt
     * @param cipherText    密文
     * @param password      密码
     * @return  返回明文
     */
    String decrypt(String cipherText, String password) throws Exception;

    /**
     * 产生随机密钥
     * @param length 密钥长度
     * @return  返回密钥
     */
    default String generatorRandomKey(int length) {
        // Example: length 5 yields digit, upper, lower, digit, upper, and each inclusive range is
        // sampled with nextInt(high - low + 1). A zero or negative length returns an empty string.
        int[][] random = new int[][]{{0x30, 0x39}, {0x41, 0x5A}, {0x61, 0x7A}};
        // 密钥
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // 依次轮换数字、大写字母、小写字母
            int x = i % 3;
            int charIndex = random[x][0] + new SecureRandom().nextInt(random[x][1] - random[x][0] + 1);
            key.append((char) charIndex);
        }
        return key.toString();
    }
}
