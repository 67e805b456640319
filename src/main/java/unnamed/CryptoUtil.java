/*
 * Groups JCA helpers: generating a key pair and a 128-bit secret key, decoding an X.509-encoded
 * public key, encrypting and decrypting bytes, unwrapping an encrypted secret key with a private
 * key, and hashing a string together with both keys. encrypt and decrypt both go through crypt,
 * which builds a fresh Cipher via getCipher on every call. Most failures are printed or logged and
 * become a null return, while createIvCipher and generateSecretKey throw instead.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.optifine.HttpRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CryptoUtil {
   private static final Logger logger = LogManager.getLogger();

   /**
    * Each of the three checked failures is printed, then falls through to one logged error and a
    * null return, so callers get null rather than an exception.
    */
   private static Cipher getCipher(int mode, String transformation, Key key) {
      try {
         Cipher cipher = Cipher.getInstance(transformation);
         cipher.init(mode, key);
         return cipher;
      } catch (InvalidKeyException e) {
         e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      } catch (NoSuchPaddingException e) {
         e.printStackTrace();
      }

      logger.error(HttpRequest.H(ProxyAuthenticator.reverseXorDecode("")));
      return null;
   }

   /**
    * Parts are fed to one MessageDigest in argument order, so the result is the hash of their
    * concatenation; an unknown algorithm prints the trace and yields null.
    */
   private static byte[] digest(String algorithm, byte[]... parts) {
      try {
         MessageDigest messageDigest = MessageDigest.getInstance(algorithm);

         for (byte[] part : parts) {
            messageDigest.update(part);
         }

         return messageDigest.digest();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * An unknown algorithm or bytes that are not a valid X.509 key spec are logged and give null.
    */
   public static PublicKey decodePublicKey(byte[] encoded) {
      try {
         X509EncodedKeySpec spec = new X509EncodedKeySpec(encoded);
         KeyFactory keyFactory = KeyFactory.getInstance(PrioritizedLabel.decodeXor(PrioritizedLabel.decodeReversed("")));
         return keyFactory.generatePublic(spec);
      } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
         logger.error(HttpRequest.H(ProxyAuthenticator.reverseXorDecode("")));
         return null;
      }
   }

   public static byte[] hashWithKeys(String text, PublicKey publicKey, SecretKey secretKey) {
      try {
         // The hash covers the text bytes, then the secret key's encoded form, then the public
         // key's encoded form, and changing that order changes the hash. An unsupported charset
         // name yields null.
         return digest(HttpRequest.H(PrioritizedLabel.decodeReversed("")), text.getBytes(PrioritizedLabel.decodeXor(ProxyAuthenticator.reverseXorDecode(""))), secretKey.getEncoded(), publicKey.getEncoded());
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
         return null;
      }
   }

   private static byte[] crypt(int mode, Key key, byte[] data) {
      try {
         // The transformation is only key.getAlgorithm(), so the provider's default mode and
         // padding for that algorithm apply.
         return getCipher(mode, key.getAlgorithm(), key).doFinal(data);
      } catch (IllegalBlockSizeException e) {
         e.printStackTrace();
      } catch (BadPaddingException e) {
         e.printStackTrace();
      }

      logger.error(PrioritizedLabel.decodeXor(PrioritizedLabel.decodeReversed("")));
      return null;
   }

   public static SecretKey decryptSecretKey(PrivateKey privateKey, byte[] encryptedKey) {
      // The decrypted bytes become the key material unchanged, with no length check here.
      return new SecretKeySpec(decrypt(privateKey, encryptedKey), PrioritizedLabel.decodeXor(ProxyAuthenticator.reverseXorDecode("")));
   }

   public static KeyPair generateKeyPair() {
      try {
         KeyPairGenerator generator = KeyPairGenerator.getInstance(HttpRequest.H(PrioritizedLabel.decodeReversed("")));
         // Key size is fixed at 1024 bits.
         generator.initialize(1024);
         return generator.generateKeyPair();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         logger.error(PrioritizedLabel.decodeXor(ProxyAuthenticator.reverseXorDecode("")));
         return null;
      }
   }

   // The key bytes double as the IV
   public static Cipher createIvCipher(int mode, Key key) {
      try {
         Cipher cipher = Cipher.getInstance(HttpRequest.H(PrioritizedLabel.decodeReversed("")));
         cipher.init(mode, key, new IvParameterSpec(key.getEncoded()));
         return cipher;
      } catch (GeneralSecurityException e) {
         // Unlike the null-returning helpers, any GeneralSecurityException here, including a
         // rejected key or IV, escapes as an unchecked RuntimeException.
         throw new RuntimeException(e);
      }
   }

   public static byte[] encrypt(Key key, byte[] data) {
      // 1 is Cipher.ENCRYPT_MODE.
      return crypt(1, key, data);
   }

   public static byte[] decrypt(Key key, byte[] data) {
      // 2 is Cipher.DECRYPT_MODE.
      return crypt(2, key, data);
   }

   public static SecretKey generateSecretKey() {
      try {
         KeyGenerator generator = KeyGenerator.getInstance(HttpRequest.H(ProxyAuthenticator.reverseXorDecode("")));
         generator.init(128);
         return generator.generateKey();
      } catch (NoSuchAlgorithmException e) {
         // A missing algorithm is treated as fatal here and escapes as an Error instead of a null.
         throw new Error(e);
      }
   }
}
