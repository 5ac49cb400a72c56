// Scrambled name of Bouncy Castle's AESEngine.
package c.a.a.b;

import org.bouncycastle.crypto.engines.AESEngine;

public class a_2 extends AESEngine {
}
