// Scrambled com.codename1.maps.layers.PointsLayer.
package com.codename1.g.a;

import com.codename1.maps.layers.PointLayer;
import com.codename1.maps.layers.PointsLayer;

public class d extends PointsLayer {
    public void a(PointLayer point) { addPoint(point); }
}
