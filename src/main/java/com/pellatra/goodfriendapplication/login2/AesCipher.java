/*
 * Encrypts text to hex and back with AES, keyed by the MD5 digest of a password. encrypt pads the
 * UTF-8 bytes, enciphers them and hex-encodes the whole output buffer through toHex. decrypt turns
 * the hex back into bytes with hexToBytes before deciphering. Both derive the key the same way, so
 * text decrypts only with the password it was encrypted with.
 */
package com.pellatra.goodfriendapplication.login2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	
	/**
	 * @param data
	 *            需要解密的内容
	 * @param key
	 *            加密的key，和加密一致
	 * @return 解密之后的字符串
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 */
	public static String decrypt(String data, String key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// 1. 生成MD5值
		byte[] enCodeFormat = key.getBytes("utf-8");
		// MD5 always yields 16 bytes, so any password gives a 128-bit AES key.
		byte[] md5 = MessageDigest.getInstance("MD5").digest(enCodeFormat);
		// 2. 根据MD5值来生成key
		SecretKeySpec keySpec = new SecretKeySpec(md5, "AES");
		// 3. 根据生成的key来解密
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		byte[] result = cipher.doFinal(hexToBytes(data));
		return new String(result);
	}

	// 把byte转化为16进制
	private static String toHex(byte[] buf) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// Masking with 0xFF turns a negative byte into 0 to 255, so -1 becomes ff. Values
			// below 16 get a leading 0, so 10 becomes 0a and every byte takes exactly two
			// characters.
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			result.append(hex);
		}
		return result.toString();
	}

	/*
	 * 将16进制数据转换为位数组，和上面的方法对应。
	 */
	private static byte[] hexToBytes(String data) {
		// Each byte takes two hex characters, so an odd trailing character is dropped. A non-hex
		// pair throws NumberFormatException, and parsing ff gives 255, which byteValue wraps back
		// to -1.
		byte[] bytes = new byte[data.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = Integer.valueOf(data.substring(i * 2, i * 2 + 2), 16)
					.byteValue();
		}
		return bytes;
	}

	/**
	 * @param data
	 *            需要加密的内容
	 * @param key
	 *            加密密码
	 * @return 加密结果的16进制字符串
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 * @throws ShortBufferException
	 */
	public static String encrypt(String data, String key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException,
			ShortBufferException {

		byte[] clearText = data.getBytes("utf-8");
		// 1. 生成MD5
		MessageDigest md = MessageDigest.getInstance("MD5");
		// 2. 根据MD5值生成key
		SecretKeySpec keySpec = new SecretKeySpec(md.digest(key
				.getBytes("utf-8")), "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// 3. 根据MD5值及CIPHER生成加密
		cipher.init(Cipher.ENCRYPT_MODE, keySpec);
		// PKCS5 padding always adds 1 to 16 bytes, so 5 bytes of text need a 16-byte buffer and 16
		// bytes need 32. The hex result is twice that, 32 or 64 characters.
		byte[] buf2 = new byte[cipher.getOutputSize(clearText.length)];
		int bytesCopied = cipher.update(clearText, 0, clearText.length, buf2, 0);
		int bytesCopied2 = cipher.doFinal(buf2, bytesCopied);
		bytesCopied += bytesCopied2;
		return toHex(buf2);
	}
}
