/*
 * Checks the message layer that the account calls depend on, comparing it with the JDK and the XML
 * parser rather than with itself. Signing and encryption are compared with an independent AES
 * decryption in jdkDecrypt. Request XML is serialised and parsed back, and replies are built from
 * literal strings so their error section can be inspected. All tests share the app started once by
 * AppUi.start.
 */
package com.ralroBex.playt;

import com.codename1.xml.Element;
import com.ralroBex.playt.core.ApiSigner;
import com.ralroBex.playt.core.XmlUtil;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.security.VerifyCustomerRequest;
import com.ralroBex.playt.request.security.VerifyCustomerResponse;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.lang.reflect.Method;
import java.util.Base64;

import static org.junit.Assert.*;

/** The rules the account jobs rest on: request signing, the encryption of sent secrets, the XML request and reply. */
public class ApiMessageTest {

    @BeforeClass
    public static void startApp() throws Exception {
        AppUi.start();
    }

    /**
     * Independent check that ApiSigner's output is plain AES in ECB mode with PKCS5 padding,
     * Base64-encoded; key16 must encode to exactly 16 UTF-8 bytes or init rejects it.
     */
    private static String jdkDecrypt(String key16, String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16.getBytes("UTF-8"), "AES"));
        return new String(c.doFinal(Base64.getDecoder().decode(base64)), "UTF-8");
    }

    @Test
    public void signingEncryptsKeyAndClientWithTheRequestsSignature() throws Exception {
        VerifyCustomerRequest req = new VerifyCustomerRequest("sam@example.com", "secret12", "", 2);
        // buildSignature is private and static, hence the reflection and the null receiver; its
        // first 16 characters serve as the encryption key.
        Method signature = ApiSigner.class.getDeclaredMethod("buildSignature", Element.class);
        signature.setAccessible(true);
        String key = ((String) signature.invoke(null, req.getXml())).substring(0, 16);
        VerifyCustomerRequest other = new VerifyCustomerRequest("sam@example.com", "secret13", "", 2);
        // Changing one character of the password must change the key, so the key depends on the
        // request's content.
        assertNotEquals(key, ((String) signature.invoke(null, other.getXml())).substring(0, 16));
        // signParams rewrites the apiKey and clientId attributes on the request's element, which
        // is then read back.
        ApiSigner.signParams(req.getXml());
        assertEquals("YOUR_API_KEY", jdkDecrypt(key, req.getXml().getAttribute("apiKey")));
        assertEquals("YOUR_CLIENT_ID", jdkDecrypt(key, req.getXml().getAttribute("clientId")));
        assertEquals("YOUR_CLIENT_ID", ApiSigner.decrypt(key, req.getXml().getAttribute("clientId")));
    }

    @Test
    public void encryptedSecretsDecryptWithTheSameKey() throws Exception {
        for (String k : new String[] {null, "sam@example.com", "M1234567890123456789"}) {
            String text = "4111111111111111-12/30";
            String sent = ApiSigner.encrypt(k, text);
            assertNotEquals(text, sent);
            assertEquals(text, ApiSigner.decrypt(k, sent));
            // The key is padded to 16 characters from the tail of the fixed string, or cut to 16.
            // The 15-character e-mail takes that string's last character, the 20-character code
            // keeps its first 16, and null uses the fixed string alone.
            String key16 = k == null ? "!@#$%^&*()_=[]/?" : (k + "!@#$%^&*()_=[]/?".substring(Math.min(16, k.length()))).substring(0, 16);
            assertEquals(text, jdkDecrypt(key16, sent));
        }
    }

    @Test
    public void requestXmlCarriesHeaderAndParametersInOrder() throws Exception {
        // Non-ASCII and XML-special characters in the values must survive toString and parseXml
        // unchanged.
        VerifyCustomerRequest req = new VerifyCustomerRequest("zoë@example.com", "a<b&\"c", "", 1);
        Element back = XmlUtil.parseXml(req.toString());
        assertEquals("request", back.getTagName());
        assertEquals("SecurityService_VerifyCustomer", back.getAttribute("apiName"));
        assertEquals("2.0", back.getAttribute("apiVersion"));
        Element params = back.getFirstChildByTagName("parameters");
        String[] names = {"deviceidentifier", "customermode", "loginemailid", "password", "nickname", "accounttype"};
        String[] values = {"-1", "0", "zoë@example.com", "a<b&\"c", "", "1"};
        assertEquals(names.length, params.getNumChildren());
        for (int i = 0; i < names.length; i++) {
            // Tag names are compared lower-cased, so spelling and order are fixed but case is not.
            assertEquals(names[i], params.getChildAt(i).getTagName().toLowerCase());
            assertEquals(values[i], params.getChildAt(i).getAttribute("value"));
        }
    }

    @Test
    public void replyErrorSectionDecidesSuccessAndMessage() throws Exception {
        // Error code 0 means success; the description is read from localizeddescription here and
        // localizedDescription below, and defaultdescription is used when neither is present.
        assertTrue(new VerifyCustomerResponse("<response><data/><error code=\"0\" localizeddescription=\"\"/></response>").isSuccess());
        VerifyCustomerResponse refused = new VerifyCustomerResponse("<?xml version=\"1.0\"?><response><data/><error code=\"1\" localizedDescription=\"Wrong e-mail or password.\"/></response>");
        assertFalse(refused.isSuccess());
        assertEquals("Wrong e-mail or password.", refused.getErrorDescription());
        assertEquals("Fallback", new VerifyCustomerResponse("<response><error code=\"2\" defaultdescription=\"Fallback\"/></response>").getErrorDescription());
        try {
            // A reply without an error element is rejected in the constructor with
            // ServiceException.
            new VerifyCustomerResponse("<response><data/></response>");
            fail("a reply without an error section is accepted");
        } catch (ServiceException expected) {
        }
    }
}
