// Scrambled name of CN1 l10n.SimpleDateFormat.
package com.codename1.f;

import com.codename1.l10n.SimpleDateFormat;

import java.util.Date;

public class f extends SimpleDateFormat {
    public f(String pattern) { super(pattern); }
    public String a(Date date) { return format(date); }
}
