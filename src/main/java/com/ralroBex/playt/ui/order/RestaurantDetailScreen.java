/*
 * Shows details for the store selected in AppState: a title bar with a back button, a web browser
 * view taking most of the screen, and an Enter Restaurant button below it. On each showing, onShow
 * copies the store's name into the title and reloads the browser; if no store is selected, both
 * keep what they showed before. setValue and getValue take no keys.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.browser.StoreInfoBrowser;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.components.WebBrowser;
import com.codename1.ui.Button;
import com.codename1.ui.Container;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.table.TableLayout;

public class RestaurantDetailScreen extends BaseController {

    private TitleContainer titleSection;

    private Button backButton;

    private Container mainPanel;
    private WebBrowser storeInfoBrowser;

    private Button enterButton;

    private TitleContainer getTitleSection() {
        if (titleSection == null) {
            // The constructor text is replaced by the store name in onShow whenever a store is
            // selected.
            titleSection = new TitleContainer("test");
            titleSection.addComponent("West", getBackButton());
        }
        return titleSection;
    }

    private Button getBackButton() {
        if (backButton == null) {
            // The back button and the screen's back action both lead to the restaurant finder.
            backButton = new BackButton(ActionKeys.GOTO_RESTAURANT_FINDER);
        }
        return backButton;
    }

    private WebBrowser getStoreInfoBrowser() {
        if (storeInfoBrowser == null) {
            storeInfoBrowser = new StoreInfoBrowser();
        }
        return storeInfoBrowser;
    }

    private Container getMainPanel() {
        if (mainPanel == null) {
            mainPanel = new Container();
            // Two rows in one column: the browser on top, the button below.
            mainPanel.setLayout(new TableLayout(2, 1));

            TableLayout.Constraint constraints = new TableLayout.Constraint();
            // The height percentages 90 here and 10 below add up to 100 across the two rows.
            constraints.setHeightPercentage(90);
            // Both cells take the full width, so the browser and the button stretch across the
            // screen.
            constraints.setWidthPercentage(100);

            TableLayout.Constraint bottomConstraints = new TableLayout.Constraint();
            bottomConstraints.setHeightPercentage(10);
            bottomConstraints.setWidthPercentage(100);

            mainPanel.addComponent(constraints, getStoreInfoBrowser());
            mainPanel.addComponent(bottomConstraints, getEnterButton());
        }
        return mainPanel;
    }

    private Button getEnterButton() {
        if (enterButton == null) {
            enterButton = new FillButton();
            // Pressing the button fires GOTO_RESTAURANT_HOME_SCREEN; the text only sets what is
            // shown.
            enterButton.setCommand(ActionKeys.GOTO_RESTAURANT_HOME_SCREEN);
            enterButton.setText("Enter Restaurant");
        }
        return enterButton;
    }

    @Override
    public void setValue(String key, Object value) {

    }

    @Override
    protected void buildLayout() {
        getRootContainer().setLayout(new BorderLayout());
        getRootContainer().addComponent("North", getTitleSection());
        getRootContainer().addComponent("Center", getMainPanel());
        setBackAction(ActionKeys.GOTO_RESTAURANT_FINDER);
    }

    @Override
    protected void onShow() {
        StoreInfo store = AppState.getSelectedStore();

        if (store != null) {
            getTitleSection().setTitle(store.getName());
            // reload runs on every showing that has a store, not only the first one.
            getStoreInfoBrowser().reload();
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
