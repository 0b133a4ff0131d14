/*
 * Checks RC4Util against fixed plaintext and key pairs, whose expected ciphertexts are lowercase
 * hex strings. It also checks that decryption returns the original text, including a round trip
 * with non-ASCII UTF-8 text and key.
 */
package com.wz.bigbear.Util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** RC4 against the published test vectors, and back. */
public class RC4UtilTest {

    @Test
    public void encryptsToKnownVectorsAndDecryptsBack() throws Exception {
        assertEquals("bbf316e8d940af0ad3", RC4Util.encryRC4String("Plaintext", "Key", "UTF-8"));
        assertEquals("1021bf0420", RC4Util.encryRC4String("pedia", "Wiki", "UTF-8"));
        assertEquals("4543cb48deea40ac797757fb1333", RC4Util.encryRC4String("Attack at dawn", "Secret", "UTF-8"));
        assertEquals("Attack at dawn", RC4Util.decryRC4("4543cb48deea40ac797757fb1333", "Secret", "UTF-8"));
        String text = "大熊订单 #7";
        // A round trip with multi-byte characters shows that encrypting and then decrypting under
        // the same key and charset gives back the exact text.
        assertEquals(text, RC4Util.decryRC4(RC4Util.encryRC4String(text, "密钥", "UTF-8"), "密钥", "UTF-8"));
    }
}
