// Scrambled com.codename1.maps.providers.GoogleMapsProvider.
package com.codename1.g.b;

import com.codename1.maps.providers.GoogleMapsProvider;

public class a_2 extends GoogleMapsProvider {
    public a_2(String apiKey) { super(apiKey); }
}
