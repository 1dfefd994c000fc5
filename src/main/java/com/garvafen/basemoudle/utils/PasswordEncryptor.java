/*
 * RSA helper that encrypts and decrypts short strings with keys kept as Base64 text in static
 * fields. getInstance loads the public key from an asset PEM file when none is set yet, and
 * encrypt then uses it. generateKeyPair replaces both keys with a fresh in-memory pair, which
 * decrypt needs. On failure, encrypt returns an empty string and decrypt returns its input
 * unchanged, so callers must check for these results.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PasswordEncryptor {

    private static PasswordEncryptor instance;
    /**
     * Shared by all callers, because every method is static. encrypt reads this directly, so
     * getInstance or generateKeyPair must run first.
     */
    private static String publicKey;
    private static String privateKey;

    /**
     * Generates a 2048-bit pair and replaces both stored keys with Base64 X.509 and PKCS#8
     * encodings, the forms rsaEncrypt and rsaDecrypt parse.
     */
    public static void generateKeyPair() throws NoSuchAlgorithmException {
        String KEY_ALGORITHM = "RSA";
        KeyPairGenerator keygen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        SecureRandom random = new SecureRandom();
        keygen.initialize(2048, random);
        KeyPair kp = keygen.generateKeyPair();
        RSAPrivateKey privateKey = (RSAPrivateKey) kp.getPrivate();
        RSAPublicKey publicKey = (RSAPublicKey) kp.getPublic();

        // Base64.DEFAULT inserts line breaks. Base64.decode in rsaEncrypt and rsaDecrypt reads the
        // same flag back.
        String pub = new String(Base64.encode(publicKey.getEncoded(),Base64.DEFAULT));
        String priv = new String(Base64.encode(privateKey.getEncoded(),Base64.DEFAULT));

        PasswordEncryptor.publicKey = pub;
        PasswordEncryptor.privateKey = priv;
    }

    public static PasswordEncryptor getInstance(Context context) {
        if (instance == null) {
            instance = new PasswordEncryptor();
        }

        // Skipped once any key is set, including one from generateKeyPair, so the asset does not
        // overwrite a generated key. While loading keeps failing, each call retries it.
        if (StringUtils2.isEmpty(publicKey)){
            loadPublicKeyFromAssets(context);
            Log.i("加载的公钥为:", " ================== " + publicKey);
        }

        return instance;
    }

    public static String encrypt(String pwd){
        String encodedPwd = "";
        try {
            // Any failure, including a key that was never loaded, is logged and leaves the result
            // as an empty string.
            encodedPwd = rsaEncrypt(pwd, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("加密异常", " ================== " + e.getMessage());
        }
        return encodedPwd;
    }

    private static void loadPublicKeyFromAssets(Context context) {
        try {
            // Exceptions here are swallowed, so a missing asset leaves publicKey unset.
            InputStream publicKeyInputStream = context.getResources().getAssets().open("rsa_public_key.pem");
            readPublicKeyStream(publicKeyInputStream);
            publicKeyInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String decrypt(String pwd){
        String decodedPwd = pwd;
        try {
            // On failure the input comes back unchanged, so the result alone cannot tell
            // ciphertext from plaintext.
            decodedPwd = rsaDecrypt(pwd, privateKey);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("解密异常", " ================== " + e.getMessage());
        }
        return decodedPwd;
    }

    private static String rsaEncrypt(String data, String publicKey)  throws Exception{
        String ALGORITHM = "RSA";
        // PKCS#1 v1.5 padding limits one call to one block. With a 2048-bit key the plaintext can
        // be at most 256 - 11 = 245 bytes, and longer UTF-8 input makes doFinal throw.
        String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
        byte[] pubKeyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        RSAPublicKey publicK = (RSAPublicKey) KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(pubKeyBytes));
        /** 加密数据，返回加密后的数据 */
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        // The ciphertext is returned as Base64 text with line breaks, the form rsaDecrypt expects.
        return new String(Base64.encode(cipher.doFinal(data.getBytes("UTF-8")),Base64.DEFAULT));
    }

    private static String rsaDecrypt(String data, String privateKey) throws Exception{
        String ALGORITHM = "RSA";
        String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
        // Turns the Base64 text back into the raw ciphertext bytes before decrypting.
        byte[] decodeData = Base64.decode(data.getBytes("UTF-8"), Base64.DEFAULT);
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);

        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        RSAPrivateKey privateKey1 = (RSAPrivateKey) keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, privateKey1);
        // new String uses the platform charset, which is UTF-8 on Android and so matches the UTF-8
        // bytes that were encrypted.
        return new String(cipher.doFinal(decodeData));

    }

    private static void readPublicKeyStream(InputStream publicKeyInputStream) throws Exception {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(publicKeyInputStream));
            String readLine = null;
            StringBuilder sb = new StringBuilder();
            while ((readLine = br.readLine()) != null) {
                // Drops PEM armor lines such as the BEGIN and END headers, which start with '-'.
                // The body lines are joined with '\r'.
                if (readLine.charAt(0) == '-') {
                    continue;
                } else {
                    sb.append(readLine);
                    sb.append('\r');
                }
            }
            publicKey = sb.toString();
        } catch (IOException e) {
            // Read and null-stream errors are rethrown as plain Exceptions, which
            // loadPublicKeyFromAssets then swallows.
            throw new Exception("公钥数据流读取错误");
        } catch (NullPointerException e) {
            throw new Exception("公钥输入流为空");
        }
    }

    private static void readPrivateKeyStream(InputStream privateKeyInputStream) throws Exception {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(privateKeyInputStream));
            String readLine = null;
            StringBuilder sb = new StringBuilder();
            while ((readLine = br.readLine()) != null) {
                if (readLine.charAt(0) == '-') {
                    continue;
                } else {
                    sb.append(readLine);
                    sb.append('\r');
                }
            }
            privateKey = sb.toString();
        } catch (IOException e) {
            throw new Exception("私钥数据读取错误");
        } catch (NullPointerException e) {
            throw new Exception("私钥输入流为空");
        }
    }
}
