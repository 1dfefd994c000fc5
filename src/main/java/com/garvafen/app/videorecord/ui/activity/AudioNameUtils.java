/*
 * Derives an AES key from a string with SHA-256 and keeps one AES/CBC cipher ready to encrypt text
 * to Base64. It also offers a static MD5 hex helper, and RSA-OAEP encryption with a public key
 * deserialized from a stream. Public methods report failure as an empty string instead of
 * throwing.
 */
package com.garvafen.app.videorecord.ui.activity;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.PublicKey;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AudioNameUtils {

	/* AES加密 */
	private javax.crypto.Cipher	cipher;

	public AudioNameUtils(String rawKey) {
		try {
			// A null key from deriveKey makes SecretKeySpec throw; the catch leaves cipher null,
			// so encryptAes returns an empty string.
			SecretKeySpec key = new SecretKeySpec(deriveKey(rawKey), "AES");
			initAes(key);
		}
		catch (Exception ex) {}
	}

	/**
	 * 初始化
	 * 
	 * @param secretKey
	 */
	private void initAes(SecretKey secretKey) {
		IvParameterSpec ivSpec = new IvParameterSpec(new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 
				0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F });
		try {
			cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKey, ivSpec);
		}
		catch (Exception e) {
			cipher = null;
		}
	}

	private static byte[] deriveKey(String password) {
		try {
			byte[] key = password.getBytes("UTF-8");
			MessageDigest sha = MessageDigest.getInstance("SHA256");
			key = sha.digest(key);

			return key;
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * MD5方法
	 * 
	 * @param text
	 * @return 32位小写十六进制字符串，失败时返回空串
	 */
	public static String md5(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(text.getBytes());
			byte b[] = md.digest();

			int i;

			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				// Bytes are signed, so each is shifted into 0..255 and padded to two hex digits:
				// -1 becomes 255 and prints ff, while 10 prints 0a.
				if (i < 0) i += 256;
				if (i < 16) buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			return buf.toString();
		}
		catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * AES加密方法
	 * 
	 * @param text
	 * @return Base64编码的密文，失败时返回空串
	 */
	public String encryptAes(String text) {
		if (cipher == null) return "";
		try {
			return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		}
		catch (Exception e) {
			return "";
		}
	}

	/**
	 * Expects a Java-serialized PublicKey; a read or cast failure yields null, and close also
	 * closes the caller's stream.
	 */
	private PublicKey readPublicKey(InputStream rsaPublicKey) throws IOException {
		final ObjectInputStream osi = new ObjectInputStream(new BufferedInputStream(rsaPublicKey));
		try {
			return (PublicKey) osi.readObject();
		}
		catch (Exception ex) {
			return null;
		}
		finally {
			osi.close();
		}
	}

	/**
	 * RSA加密方法
	 * 
	 * @param rsaPublicKey
	 * @param text
	 * @return Base64编码的密文，失败时返回空串
	 */
	public String encryptRsa(InputStream rsaPublicKey, String text) {
		try {
			return rsaEncrypt(rsaPublicKey, text.getBytes("UTF-8"));
		}
		catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * RSA加密方法
	 * 
	 * @param rsaPublicKey
	 * @param bData
	 * @return Base64编码的密文，失败时返回空串
	 */
	public String rsaEncrypt(InputStream rsaPublicKey, byte[] bData) {
		try {
			PublicKey publicKey = readPublicKey(rsaPublicKey);
			// This local cipher shadows the AES field. A null key, or input beyond the key's OAEP
			// limit, throws and ends in an empty string.
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding");
			cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, publicKey);
			return Base64.encodeToString(cipher.doFinal(bData), Base64.NO_WRAP);
		}
		catch (Exception ex) {
			return "";
		}
	}
}
