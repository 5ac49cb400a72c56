// Scrambled com.codename1.ui.Form.
package com.codename1.m;

import com.codename1.ui.Form;

public class p extends Form implements FormOps {
}
