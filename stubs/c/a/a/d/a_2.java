// Scrambled name of Bouncy Castle's KeyParameter.
package c.a.a.d;

import org.bouncycastle.crypto.params.KeyParameter;

public class a_2 extends KeyParameter {
    public a_2(byte[] key) { super(key); }
}
