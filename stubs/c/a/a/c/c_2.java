// Scrambled name of Bouncy Castle's PaddedBufferedBlockCipher (PKCS7 padding).
package c.a.a.c;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;

public class c_2 extends PaddedBufferedBlockCipher implements c.a.a.b_2 {
    public c_2(BlockCipher cipher) { super(cipher); }
    public void a(boolean forEncryption, CipherParameters params) { init(forEncryption, params); }
    public int b(int length) { return getOutputSize(length); }
    public int a(byte[] in, int inOff, int length, byte[] out, int outOff) { return processBytes(in, inOff, length, out, outOff); }
    public int a(byte[] out, int outOff) throws InvalidCipherTextException { return doFinal(out, outOff); }
}
