package com.ralroBex.playt.ui.order;

import com.codename1.m.h_2;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;

/**
 * Shows a single pin for the selected store.
 */
public class MapScreen extends BaseController {

    private TitleContainer titleSection;

    private com.codename1.m.c_2 mapLabel;

    private com.codename1.g.e mapView;

    /**
     * Built during construction, so ThemeManager must already be usable when this screen is
     * created. onShow replaces this pin.
     */
    private com.codename1.g.a.c_2 pin = new com.codename1.g.a.c_2(new com.codename1.g.c_2(0.0, 0.0), "test", ThemeManager
            .getInstance().getStyle("red_pin.png"));

    private TitleContainer getTitleSection() {
        if (titleSection == null) {
            titleSection = new TitleContainer("Map");
            titleSection.a((Object) "West", (h_2) getMapLabel());
        }
        return titleSection;
    }

    private com.codename1.m.c_2 getMapLabel() {
        if (mapLabel == null) {
            mapLabel = new BackButton(ActionKeys.GOTO_RESTAURANT_INFO);
        }
        return mapLabel;
    }

    private com.codename1.g.e getMapView() {
        if (mapView == null) {
            mapView = new com.codename1.g.e(new com.codename1.g.b.a_2("YOUR_GOOGLE_MAPS_API_KEY"));
            mapView.aH().a(0, 0, 0, 0);
            mapView.aH().b(0, 0, 0, 0);

        }
        return mapView;
    }

    @Override
    public void setValue(String key, Object value) {

    }

    @Override
    protected void buildLayout() {
        getRootContainer().a(new com.codename1.m.e.a_2());
        getRootContainer().a((Object) "North", (h_2) getTitleSection());
        getRootContainer().a((Object) "Center", (h_2) getMapView());
        // Matches the action of the title's back button.
        setBackAction(ActionKeys.GOTO_RESTAURANT_INFO);
    }

    @Override
    protected void onShow() {
        StoreInfo store = AppState.getSelectedStore();

        // Without a selected store the map is left as the last visit showed it.
        if (store != null) {
            // Runs before the new layer is added. Each show builds a fresh layer and a fresh pin.
            getMapView().g();
            com.codename1.g.a.d layer = new com.codename1.g.a.d();

            pin = new com.codename1.g.a.c_2(new com.codename1.g.c_2(0.0, 0.0), "test", ThemeManager
                    .getInstance().getStyle("red_pin.png"));

            // The pin is created at 0.0, 0.0 and then receives the store's latitude and longitude.
            pin.b(store.getLatitude());
            pin.a(store.getLongitude());
            layer.a(pin);
            getMapView().a(layer);
            
            // Runs only after the new layer has been added.
            getMapView().s();
        }
    }

    @Override
    public Object getValue(String key) {
        return null;
    }

    @Override
    public void bindView(com.codename1.m.b.b_2 b) {
        bind(b);
    }

}
