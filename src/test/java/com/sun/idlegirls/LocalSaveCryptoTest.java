/*
 * Checks LocalSaveCrypto against a fresh in-memory keystore for each test. seal gives LLSAVE1, a
 * Base64 nonce and a Base64 ciphertext joined by dots. open gives the text back, or null for any
 * string it cannot authenticate.
 */
package com.sun.idlegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(SandboxTestRunner.class)
public final class LocalSaveCryptoTest {
  @Before public void freshKeystore() { AndroidKeyStoreProvider.install(); }

  @Test public void sealUsesAFreshNonceEachTimeAndOpensBack() throws Exception {
    String first = LocalSaveCrypto.seal("gold 120"), second = LocalSaveCrypto.seal("gold 120");
    // A 12-byte nonce, then 8 bytes of text and a 16-byte tag.
    assertTrue(first, first.matches("LLSAVE1\\.[A-Za-z0-9+/]{16}\\.[A-Za-z0-9+/]{32}"));
    assertNotEquals(first, second);
    assertEquals("gold 120", LocalSaveCrypto.open(first));
    assertEquals("gold 120", LocalSaveCrypto.open(second));
  }

  @Test public void openReturnsNullForAnythingItCannotAuthenticate() throws Exception {
    String nonce = encode(new byte[12]);
    // This comes before the first seal, so no save key exists and open must fail even on input of
    // the right shape.
    assertNull("no save key yet", LocalSaveCrypto.open("LLSAVE1." + nonce + "." + encode(new byte[32])));
    String sealed = LocalSaveCrypto.seal("gold 120");
    int split = sealed.lastIndexOf('.');
    String ciphertext = sealed.substring(split + 1);
    assertNull(LocalSaveCrypto.open(null));
    assertNull(LocalSaveCrypto.open("LLSAVE2." + sealed.substring("LLSAVE1.".length())));
    assertNull(LocalSaveCrypto.open(sealed + "."));
    // The '*' lands just before the last dot, inside the nonce part, where it is not a Base64
    // character.
    assertNull("stray character", LocalSaveCrypto.open(sealed.substring(0, split) + "*" + sealed.substring(split)));
    assertNull("empty nonce", LocalSaveCrypto.open("LLSAVE1." + encode(new byte[0]) + "." + ciphertext));
    assertNull("tag alone", LocalSaveCrypto.open(LocalSaveCrypto.seal("")));
    // Swapping the first character between A and B changes the first decoded byte, so the tag
    // check must fail.
    String changed = (ciphertext.charAt(0) == 'A' ? "B" : "A") + ciphertext.substring(1);
    assertNull("changed ciphertext", LocalSaveCrypto.open(sealed.substring(0, split + 1) + changed));
    assertEquals("gold 120", LocalSaveCrypto.open(sealed));
  }

  @Test public void markCommittedLeavesAMarkerAndTheSaveKeyAlone() throws Exception {
    String sealed = LocalSaveCrypto.seal("gold 120");
    assertFalse(LocalSaveCrypto.isCommitted());
    LocalSaveCrypto.markCommitted();
    assertTrue(LocalSaveCrypto.isCommitted());
    // A second markCommitted is harmless, and the flag stays set.
    LocalSaveCrypto.markCommitted();
    assertTrue(LocalSaveCrypto.isCommitted());
    assertEquals("gold 120", LocalSaveCrypto.open(sealed));
  }

  private static String encode(byte[] data) { return Base64.encodeToString(data, Base64.NO_WRAP); }
}
