/*
 * Encrypts and decrypts strings with Triple DES under one fixed key, turning ciphertext into text
 * through TextCodec and back. Both directions build the same 24-byte key through getKeyBytes, so
 * text from encrypt decrypts only under this same KEY. Any exception is printed and reported as a
 * null result.
 */
package com.vellazo.assess.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesUtil {

    private static final String ALGORITHM = "DESede";
    private static final String KEY = "REPLACE_WITH_3DES_KEY";

    /***
     * 3DES加密
     *
     * @param secretMessage
     *            明文
     */
    public static String encrypt(String secretMessage) {
        try {
            // getBytes() uses the platform default charset, and decrypt's new String does too, so
            // both sides must run under the same default.
            byte[] plainTextByte = secretMessage.getBytes();
            SecretKeySpec spec = new SecretKeySpec(getKeyBytes(KEY), ALGORITHM);
            // Given only the algorithm name, mode and padding are the provider's defaults; decrypt
            // requests the same string so they match.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            byte[] encryptedText = cipher.doFinal(plainTextByte);
            return new String(TextCodec.encode(encryptedText));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle null.
        return null;

    }

    /***
     * 3DES解密
     *
     * @param cipherText
     *            密文
     */
    public static String decrypt(String cipherText) {
        try {
            byte[] encrypedPwdBytes = TextCodec.decode(cipherText.toCharArray());
            SecretKeySpec spec = new SecretKeySpec(getKeyBytes(KEY), ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] decryptedText = cipher.doFinal(encrypedPwdBytes);
            return new String(decryptedText);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获取24字节的密钥数组（不足补零，超出截断）
     */
    public static byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[24];
        byte[] temp = key.getBytes("UTF-8");
        // A key of 5 UTF-8 bytes fills bytes 0-4 and leaves 19 zeros, while a 30-byte key keeps
        // only its first 24.
        if (keyBytes.length > temp.length) {
            System.arraycopy(temp, 0, keyBytes, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, keyBytes, 0, keyBytes.length);

        }
        return keyBytes;
    }

	public static void main(String[] args) {
		String str = "【加密前】：" + "使用3DES对数据进行加密";
		System.out.println(str);
		// 加密
		String encode = TripleDesUtil.encrypt("使用3DES对数据进行加密");
		// 输出加密的字符
		System.out.println("【加密后】：" + encode);
		System.out.println(encode.length());
		// 解密
		String decode = TripleDesUtil.decrypt(encode);
		System.out.println("【解密后】：" + decode);		
	}
}
