// Scrambled name of Bouncy Castle's BufferedBlockCipher, as the declared type that c.a.a.c.c_2 implements.
package c.a.a;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;

public interface b_2 {
    void a(boolean forEncryption, CipherParameters params);
    int b(int length);
    int a(byte[] in, int inOff, int length, byte[] out, int outOff);
    int a(byte[] out, int outOff) throws InvalidCipherTextException;
}
