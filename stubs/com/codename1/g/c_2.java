// Scrambled com.codename1.maps.Coord.
package com.codename1.g;

import com.codename1.maps.Coord;

public class c_2 extends Coord {
    public c_2(double latitude, double longitude) { super(latitude, longitude); }
}
