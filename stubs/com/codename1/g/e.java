// Scrambled com.codename1.maps.MapComponent.
package com.codename1.g;

import com.codename1.m.ContainerOps;
import com.codename1.maps.MapComponent;
import com.codename1.maps.layers.Layer;
import com.codename1.maps.providers.MapProvider;

public class e extends MapComponent implements ContainerOps {
    public e(MapProvider provider) { super(provider); }

    public void a(Layer layer) { addLayer(layer); }
    public void g() { removeAllLayers(); }
    public void s() { zoomToLayers(); }
}
