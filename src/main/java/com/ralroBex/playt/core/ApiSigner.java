/*
 * Encrypts a request element's apiKey and clientId attributes with AES under a 16-character key
 * derived from the element's parameters child and its request timestamp, and offers matching
 * encrypt and decrypt helpers keyed by a caller-supplied string. signParams drives the flow.
 * buildSignature serializes the parameters child and escapes non-ASCII characters. It then appends
 * a CRC-style hex value and an additive checksum over the alphanumeric characters, followed by the
 * last six timestamp characters. The result is padded to 16 characters with a fixed filler string.
 * aesEncrypt keys AES with the first 16 characters and returns Base64 ciphertext.
 */
package com.ralroBex.playt.core;

import com.codename1.util.Base64;
import com.codename1.util.StringUtil;
import com.codename1.xml.Element;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * 
 * Signs API requests by encrypting the API key and the client id with a key
 * built from the request parameters and timestamp.
 *
 */
public class ApiSigner {

    /**
     * Builds lowercase hex by repeatedly taking the value modulo 16 and prepending that digit,
     * e.g. 300 gives "c", then "2c", then "12c". For zero or negative input the loop never runs
     * and the result is empty.
     */
    private static String toHex(long in) {
        String ret = ""; 
		String hex = "";
		
        long bigNibble = in; 
		int nibble;
		
        while (bigNibble > 0) {
            nibble = (int) (bigNibble % 16);
			
            if (nibble < 10) {
                hex = String.valueOf(nibble);
            } else {
                hex = String.valueOf((char) (nibble - 10 + 'a'));
            }
			
            ret = hex + ret;
            bigNibble = bigNibble / 16;
        }

        return ret;
    }

    // encrypts the value with a key built from the request signature
    private static String encryptWithSignature(Element xml, String value) throws Exception {

        String sign = buildSignature(xml);
        return aesEncrypt(sign, value);
    }

    // escapeNonAscii replaces the non-ASCII symbols with HTML support symbols
    private static String escapeNonAscii(String in) {
        // Each char above 127 becomes a hex character reference, e.g. 0xE9 becomes "&#xE9;", so
        // the checksums only ever see ASCII.
        char[] signCharArray = in.toCharArray();
        int c;
        StringBuffer out = new StringBuffer();

        for (char sc : signCharArray) {
            c = (int) sc;

            if (c > 127) {
                out.append("&#x").append(Integer.toHexString(c).toUpperCase()).append(";");
            } else {
                out.append(sc);
            }
        }

        return out.toString();
    }

    /**
     * A sign shorter than 16 is padded with the tail of the fixed 16-character filler, e.g. a
     * 10-character sign gets filler characters 10 to 15. A null sign uses the filler alone. Longer
     * signs are cut to 16 later in aesEncrypt.
     */
    public static String encrypt(String sign, String client) throws Exception {
        if (sign == null) {
            sign = "!@#$%^&*()_=[]/?";
        } else if (sign.length() < 16) {
            sign = sign + "!@#$%^&*()_=[]/?".substring(sign.length());
        }
        
        return aesEncrypt(sign, client);
    }

    /**
     * Adds up the char codes of only the alphanumeric characters in [start, end) and returns the
     * total as hex, e.g. "a1" gives 97+49=146, returned as "92".
     */
    private static String checksumHex(char[] data, int start, int end) {
        // check sum calculation.
        int i;
        int sum = 0;
        
        for (i = start; i < end; i++) {
            if (isAlphanumeric(data[i])) {
                sum += data[i];
            }
        }
        
        return Integer.toHexString(sum);
    }
    
    /**
     * Setting apiKey changes neither the parameters child nor the timestamp, so both attributes
     * end up encrypted under the same derived key. A missing clientId is left absent.
     */
    public static void signParams(Element xml) throws Exception{
        xml.setAttribute("apiKey", ApiSigner.encryptApiKey(xml));
        
        String clientId = xml.getAttribute("clientId");
        
        if ( clientId != null ){
           xml.setAttribute("clientId", ApiSigner.encryptWithSignature(xml, clientId));
        }
    }

    private static boolean isAlphanumeric(char c) {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    private static String encryptApiKey(Element xml) throws Exception {
        String apiKey = xml.getAttribute("apiKey");
        return ApiSigner.encryptWithSignature(xml, apiKey);
    }

    // decrypts the string with a key derived from sign
    public static String decrypt(String sign, String cipherText) throws Exception {
        try {
            String signature;

            if (sign == null) {
                signature = "!@#$%^&*()_=[]/?";
            } else if (sign.length() < 16) {
                signature = sign + "!@#$%^&*()_=[]/?".substring(sign.length());
            } else {
                signature = sign.substring(0, 16);
            }

            return aesDecrypt(signature, cipherText);


        } catch (Exception err) {
            throw err;
        }
    }

    /**
     * Builds a 256-entry table by shifting each byte value through eight rounds with the constant
     * shown, then folds each alphanumeric character into a running value through that table. Only
     * the low 14 bits are kept, so the hex result has at most four digits, and it is empty when
     * those bits are zero.
     */
    private static String crcHex(char[] data, int start, int end) {
        long crTable[] = new long[256];
        long c = 0L;

        // check sum calculation.
        for (int n = 0; n < 256; n++) {
            c = ((long) n << 24);

            for (int k = 0; k < 8; k++) {
                c = (c << 1) ^ ((c & 0x80000000L) != 0L ? 35695836L : 0L);
            }

            crTable[n] = c;
        }

        c = 0L;

        for (int sn = start; sn < end; sn++) {
            if (isAlphanumeric(data[sn])) {
                c = (c << 8) ^ crTable[(int) (((c >> 24) ^ data[sn]) & 0xFF)];
            }
        }

        return toHex((c & 0x3FFF));
    }

    /**
     * If serialization throws, both checksum parts are skipped. The timestamp must have at least
     * six characters once spaces are removed, or substring throws. Example: "1a2b" plus "3f4" plus
     * "123456" is 13 characters, and filler characters 13 to 15 bring it to 16. A result longer
     * than 16 is left as is, and aesEncrypt uses its first 16 characters.
     */
    private static String buildSignature(Element xml) {

        StringBuilder s = new StringBuilder();
        
        try {
            String processedString = escapeNonAscii(XmlUtil.toXmlString(xml.getFirstChildByTagName("parameters")));

            s.append(crcHex(processedString.toCharArray(), 0, processedString.length()));
            s.append(checksumHex(processedString.toCharArray(), 0, processedString.length()));

        } catch (Exception err) {
            // ignored: the signature then relies on the timestamp alone
        }

        String timeStamp = xml.getAttribute("requestTimestamp");

        timeStamp = StringUtil.replaceAll(timeStamp, " ", "");
        // Keeps only the last six characters of the space-free timestamp.
        s.append(timeStamp.substring((timeStamp.length() - 6)));

        if (s.length() < 16) {
            s.append("!@#$%^&*()_=[]/?".substring(s.length(), 16));
        }

        return s.toString();
    }

    /**
     * Rejects keys shorter than 16 characters and uses the first 16 as a 128-bit AES key,
     * converted to bytes with the platform default encoding.
     */
    private static String aesEncrypt(String key, String plain) throws Exception {
        String keyPart;
        
        if (key == null || key.length() < 16) {
            throw new Exception("Key length Error: " + key);
        } else {
            keyPart = key.substring(0, 16);
        }

        AESEngine engine = new AESEngine();
        BufferedBlockCipher blockCipher = new PaddedBufferedBlockCipher(engine);

        blockCipher.init(true, new KeyParameter(keyPart.getBytes()));

        // The output size includes room for padding, e.g. a 20-byte value yields a 32-byte buffer,
        // which doFinal fills completely before Base64 encoding.
        byte[] output = new byte[blockCipher.getOutputSize(plain.getBytes().length)];
        int len = blockCipher.processBytes(plain.getBytes(), 0, plain.getBytes().length, output, 0);
        blockCipher.doFinal(output, len);

        return Base64.encode(output);
    }

    // aesDecrypt decrypts the Base64 encoded cipherText using the key.
    private static String aesDecrypt(String key, String cipherText) throws Exception {

        byte[] cipherByteArray = Base64.decode(cipherText.getBytes());

        AESEngine engine = new AESEngine();
        BufferedBlockCipher blockCipher = new PaddedBufferedBlockCipher(engine);

        blockCipher.init(false, new KeyParameter(key.getBytes()));

        // The decryption buffer can be larger than the plaintext, so len counts the bytes actually
        // produced and only those form the string.
        byte[] output = new byte[blockCipher.getOutputSize(cipherByteArray.length)];
        int len = blockCipher.processBytes(cipherByteArray, 0, cipherByteArray.length, output, 0);
        len += blockCipher.doFinal(output, len);

        return new String(output, 0, len);
    }
}
