/*
 * Encrypts save text with an AES-256-GCM key kept in the Android keystore and decrypts it again,
 * returning null for anything that is not a well-formed, authentic sealed value. seal creates the
 * key on first use. open rejects malformed input before it touches the keystore. A second alias
 * serves only as a persistent flag: markCommitted creates a key under it and isCommitted checks
 * whether that alias exists. seal and markCommitted share the class lock, so two first calls
 * cannot both generate a key.
 */
package com.sun.idlegirls;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class LocalSaveCrypto {
  private static final String COMMITTED = "com.sun.idlegirls.save.protected", KEY = "com.sun.idlegirls.save.aes.v1", STORE = "AndroidKeyStore", PREFIX = "LLSAVE1.";
  // Associated data binding every ciphertext to this key alias and format prefix.
  private static final byte[] CONTEXT = (KEY + ":" + PREFIX).getBytes(StandardCharsets.UTF_8);
  private static final int NONCE_BYTES = 12, TAG_BITS = 128;

  private LocalSaveCrypto() {}

  public static boolean isCommitted() throws Exception { return keyStore().containsAlias(COMMITTED); }
  public static synchronized void markCommitted() throws Exception {
    if (!isCommitted()) generateKey(COMMITTED);
  }

  public static synchronized String seal(String plaintext) throws Exception {
    SecretKey key = readKey();
    if (key == null) key = generateKey(KEY);
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // No IV is passed, so the keystore picks a random one; keys built with default keystore
    // settings refuse a caller-supplied IV for encryption.
    cipher.init(Cipher.ENCRYPT_MODE, key);
    cipher.updateAAD(CONTEXT);
    byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
    // A 12-byte nonce encodes to 16 Base64 characters, so a result reads "LLSAVE1." + 16 chars +
    // "." + Base64 of the ciphertext with its 16-byte tag appended.
    return PREFIX + encode(cipher.getIV()) + "." + encode(ciphertext);
  }

  public static String open(String value) throws Exception {
    if (value == null || !value.startsWith(PREFIX)) return null;
    int split = value.indexOf('.', PREFIX.length());
    // Base64 has no '.', so exactly one dot must follow the prefix, separating nonce from
    // ciphertext.
    if (split < 0 || value.indexOf('.', split + 1) >= 0) return null;
    final byte[] nonce, ciphertext;
    try {
      nonce = decode(value.substring(PREFIX.length(), split));
      ciphertext = decode(value.substring(split + 1));
    } catch (IllegalArgumentException invalid) { return null; }
    // The nonce must be 12 bytes and the ciphertext must be longer than the 16-byte (128/8) tag.
    if (nonce.length != NONCE_BYTES || ciphertext.length <= TAG_BITS / Byte.SIZE) return null;
    SecretKey key = readKey();
    // With no key under the alias, nothing sealed on this install can exist, so nothing can be
    // opened.
    if (key == null) return null;
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, nonce));
    cipher.updateAAD(CONTEXT);
    // A wrong key, altered bytes or different associated data fail the tag check;
    // AEADBadTagException extends BadPaddingException and is caught here.
    try { return new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8); }
    catch (BadPaddingException authentication_failed) { return null; }
  }

  private static KeyStore keyStore() throws Exception {
    KeyStore store = KeyStore.getInstance(STORE);
    store.load(null);
    return store;
  }

  private static SecretKey readKey() throws Exception {
    return (SecretKey) keyStore().getKey(KEY, null);
  }

  private static SecretKey generateKey(String alias) throws Exception {
    KeyGenerator generator = KeyGenerator.getInstance("AES", STORE);
    generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256).build());
    return generator.generateKey();
  }

  private static String encode(byte[] data) { return Base64.encodeToString(data, Base64.NO_WRAP); }
  private static byte[] decode(String encoded) {
    byte[] decoded = Base64.decode(encoded, Base64.NO_WRAP);
    // Re-encoding and comparing accepts only the exact form encode produces, so stray whitespace
    // or other variants of the same bytes are rejected.
    if (!encode(decoded).equals(encoded)) throw new IllegalArgumentException("Noncanonical save encoding");
    return decoded;
  }
}
