package com.ralroBex.playt.ui.order;

import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.browser.StoreInfoBrowser;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;

/**
 * Shows the selected store. The title and content are refreshed on every show, not when the layout
 * is built.
 */
public class RestaurantDetailScreen extends BaseController {

    private TitleContainer titleSection;

    private com.codename1.m.c_2 logoLabel;

    private i_2 mainPanel;
    private com.codename1.b.g placeSource;

    private com.codename1.m.c_2 enterButton;

    private TitleContainer getTitleSection() {
        if (titleSection == null) {
            // This initial text stays visible until onShow finds a selected store.
            titleSection = new TitleContainer("test");
            titleSection.a((Object) "West", (h_2) getLogoLabel());
        }
        return titleSection;
    }

    private com.codename1.m.c_2 getLogoLabel() {
        if (logoLabel == null) {
            logoLabel = new BackButton(ActionKeys.GOTO_RESTAURANT_FINDER);
        }
        return logoLabel;
    }

    private com.codename1.b.g getPlaceSource() {
        if (placeSource == null) {
            placeSource = new StoreInfoBrowser();
        }
        return placeSource;
    }

    private i_2 getMainPanel() {
        if (mainPanel == null) {
            mainPanel = new i_2();
            mainPanel.a(new com.codename1.m.i.b_2(2, 1));

            com.codename1.m.i.b_2.a_2 constraints = new com.codename1.m.i.b_2.a_2();
            // The d values 90 here and 10 below add up to 100 across the two rows.
            constraints.d(90);
            constraints.c(100);

            com.codename1.m.i.b_2.a_2 bottomConstraints = new com.codename1.m.i.b_2.a_2();
            bottomConstraints.d(10);
            bottomConstraints.c(100);

            mainPanel.a(constraints, getPlaceSource());
            mainPanel.a(bottomConstraints, getEnterButton());
        }
        return mainPanel;
    }

    private com.codename1.m.c_2 getEnterButton() {
        if (enterButton == null) {
            enterButton = new FillButton();
            enterButton.a(ActionKeys.GOTO_RESTAURANT_HOME_SCREEN);
            enterButton.b("Enter Restaurant");
        }
        return enterButton;
    }

    @Override
    public void setValue(String key, Object value) {

    }

    @Override
    protected void buildLayout() {
        getRootContainer().a(new com.codename1.m.e.a_2());
        getRootContainer().a((Object) "North", (h_2) getTitleSection());
        getRootContainer().a((Object) "Center", (h_2) getMainPanel());
        // Uses the same action as the title's back button, so both routes lead to the restaurant
        // finder.
        setBackAction(ActionKeys.GOTO_RESTAURANT_FINDER);
    }

    @Override
    protected void onShow() {
        StoreInfo store = AppState.getSelectedStore();

        // With no selected store nothing is refreshed, so the title and content from the previous
        // visit remain.
        if (store != null) {
            getTitleSection().setTitle(store.getName());
            getPlaceSource().f();
        }
    }

    @Override
    public Object getValue(String key) {
        // This screen exposes no values, so every key returns null.
        return null;
    }
 
    @Override
    public void bindView(com.codename1.m.b.b_2 b) {
        bind(b);
    }

}
