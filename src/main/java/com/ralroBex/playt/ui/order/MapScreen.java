/*
 * Shows the selected store's location as a single pin on a map. Each time the screen is shown,
 * onShow reads the store from AppState, clears the map's layers, adds a fresh point layer holding
 * one pin at the store's latitude and longitude, and zooms to it. setValue and getValue take no
 * keys, so the screen depends only on that shared state.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.maps.Coord;
import com.codename1.maps.MapComponent;
import com.codename1.maps.layers.PointLayer;
import com.codename1.maps.layers.PointsLayer;
import com.codename1.maps.providers.GoogleMapsProvider;
import com.codename1.ui.Button;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;

public class MapScreen extends BaseController {

    private TitleContainer titleSection;

    private Button backButton;

    private MapComponent mapView;

    /**
     * Starts at coordinate 0,0 and is replaced in onShow before any pin is placed on the map.
     */
    private PointLayer pin = new PointLayer(new Coord(0.0, 0.0), "test", ThemeManager
            .getInstance().getImage("red_pin.png"));

    private TitleContainer getTitleSection() {
        if (titleSection == null) {
            titleSection = new TitleContainer("Map");
            titleSection.addComponent("West", getBackButton());
        }
        return titleSection;
    }

    private Button getBackButton() {
        if (backButton == null) {
            backButton = new BackButton(ActionKeys.GOTO_RESTAURANT_INFO);
        }
        return backButton;
    }

    private MapComponent getMapView() {
        if (mapView == null) {
            mapView = new MapComponent(new GoogleMapsProvider("YOUR_GOOGLE_MAPS_API_KEY"));
            // Zero padding and margin let the map fill the whole center region.
            mapView.getStyle().setPadding(0, 0, 0, 0);
            mapView.getStyle().setMargin(0, 0, 0, 0);

        }
        return mapView;
    }

    @Override
    public void setValue(String key, Object value) {

    }

    @Override
    protected void buildLayout() {
        getRootContainer().setLayout(new BorderLayout());
        getRootContainer().addComponent("North", getTitleSection());
        getRootContainer().addComponent("Center", getMapView());
        setBackAction(ActionKeys.GOTO_RESTAURANT_INFO);
    }

    @Override
    protected void onShow() {
        StoreInfo store = AppState.getSelectedStore();

        // Without a selected store, nothing is changed and the map keeps whatever it showed last.
        if (store != null) {
            // Removing all layers first leaves only one pin on the map, even after the screen has
            // been shown for several stores.
            getMapView().removeAllLayers();
            PointsLayer layer = new PointsLayer();

            pin = new PointLayer(new Coord(0.0, 0.0), "test", ThemeManager
                    .getInstance().getImage("red_pin.png"));

            pin.setLatitude(store.getLatitude());
            pin.setLongitude(store.getLongitude());
            layer.addPoint(pin);
            getMapView().addLayer(layer);
            
            // zoomToLayers fits the view to the added layer, which holds just the one pin.
            getMapView().zoomToLayers();
        }
    }

    @Override
    public Object getValue(String key) {
        return null;
    }

    @Override
    public void bindView(ActionListener b) {
        bind(b);
    }

}
