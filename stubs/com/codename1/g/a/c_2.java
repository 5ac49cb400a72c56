// Scrambled com.codename1.maps.layers.PointLayer.
package com.codename1.g.a;

import com.codename1.m.r;
import com.codename1.maps.Coord;
import com.codename1.maps.layers.PointLayer;

public class c_2 extends PointLayer {
    public c_2(Coord position, String name, r icon) { super(position, name, r.cn1(icon)); }

    public void b(double latitude) { setLatitude(latitude); }
    public void a(double longitude) { setLongitude(longitude); }
}
