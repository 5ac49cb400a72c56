// Scrambled name of CN1 ImageDownloadService (static facade).
package com.codename1.e.a;

import com.codename1.io.services.ImageDownloadService;
import com.codename1.m.r;
import com.codename1.ui.Component;
import com.codename1.ui.Label;
import com.codename1.ui.geom.Dimension;

public final class a_2 {
    private a_2() {}
    public static void a(String url, Component list, int index, String key, String cacheId, r placeholder, byte priority) {
        ImageDownloadService.createImageToStorage(url, list, index, key, cacheId, r.cn1(placeholder), priority);
    }
    public static void a(String url, Label label, String cacheId, Dimension size) {
        ImageDownloadService.createImageToStorage(url, label, cacheId, size);
    }
}
