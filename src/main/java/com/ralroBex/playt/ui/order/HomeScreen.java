/*
 * Shows a restaurant home page: a web content browser above a "Go to order" button, plus a side
 * menu of commands for profile, points, help, home, changing restaurant and logout. showContent
 * swaps the centre of the form between that home content and a container obtained from GuiManager,
 * and it reloads the browser whenever it returns home. setValue ignores its key and value and
 * refreshes everything from AppState. It sets the profile image and menu entry by user tier, puts
 * the email under the picture and takes the title from the selected store, then goes back to the
 * home content. Commands and widgets are created lazily and kept in fields, so each setValue adds
 * or removes the same profile command instance.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.controllers.ContainerController;
import com.ralroBex.playt.controllers.SplashController;
import com.ralroBex.playt.screens.settings.account.AccountSettingsForm;
import com.ralroBex.playt.screens.settings.account.EmptyAccountForm;
import com.ralroBex.playt.screens.settings.list.ListSettingsForm;
import com.ralroBex.playt.ordering.StoreListController;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.ServerCalls;
import com.ralroBex.playt.core.StateReset;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.browser.ContentBrowser;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.RightRuleLabel;
import com.codename1.components.WebBrowser;
import com.codename1.io.services.ImageDownloadService;
import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.animations.CommonTransitions;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.table.TableLayout;

public class HomeScreen extends BaseController {
    private Container homeContent;
    private WebBrowser webBrowser;
    private Button orderButton;
    private Label profileImage;
    private Command profileItem;
    private Command pointsItem;
    private Command helpItem;
    private Command logoutItem;
    private Command changeRestaurantItem;
    private Command homeItem;
    private Command infoItem;
    private Command leaveItem;

    /**
     * Null selects the home content; otherwise the controller's model container fills Center and
     * its refreshView runs. removeAll first keeps a single child in Center.
     */
    private void showContent(ContainerController content) {
        getContentPane().removeAll();
        if (content == null) {
            getContentPane().addComponent("Center", getHomeContent());
            // Reloaded on each return home, so the page is fetched again rather than left as it
            // was.
            getWebBrowser().reload();
        } else {
            getContentPane().addComponent("Center", content.getModel());
            content.refreshView();
        }
        // Menu commands call this while the form is visible, so the swapped centre needs a new
        // layout.
        revalidate();
    }

    private WebBrowser getWebBrowser() {
        if (webBrowser == null) {
            webBrowser = new ContentBrowser();
        }
        return webBrowser;
    }

    private Button getOrderButton() {
        if (orderButton == null) {
            orderButton = new FillButton();
            orderButton.setCommand(ActionKeys.GOTO_ORDER);
            orderButton.setText("Go to order");
        }
        return orderButton;
    }

    /**
     * The browser and the order button take height percentages 90 and 10, summing to 100. Both use setWidthPercentage(100).
     */
    private Container getHomeContent() {
        if (homeContent == null) {
            homeContent = new Container();
            homeContent.setLayout(new TableLayout(2, 1));

            TableLayout.Constraint browserConstraint = new TableLayout.Constraint();
            browserConstraint.setHeightPercentage(90);
            browserConstraint.setWidthPercentage(100);

            TableLayout.Constraint buttonConstraint = new TableLayout.Constraint();
            buttonConstraint.setHeightPercentage(10);
            buttonConstraint.setWidthPercentage(100);

            homeContent.addComponent(browserConstraint, getWebBrowser());
            homeContent.addComponent(buttonConstraint, getOrderButton());
        }
        return homeContent;
    }

    /**
     * The addCommand order sets the menu order: user info, home, change restaurant, the Info
     * heading, points (skipped when demoModeOverride is true), help, the Leave heading, then
     * logout. The profile entry is inserted or removed later by setValue.
     */
    private void buildSideMenu() {
        Command userInfoGroup = new Command("User Info");
        // The group command shows the profile label through the SideComponent client property and
        // defines no action.
        userInfoGroup.putClientProperty("SideComponent", getProfileImage());
        addCommand(userInfoGroup);
        addCommand(getHomeItem());
        addCommand(getChangeRestaurantItem());
        addCommand(getInfoItem());
        if (!AppSettings.demoModeOverride)
            addCommand(getPointsItem());
        addCommand(getHelpItem());
        addCommand(getLeaveItem());
        addCommand(getLogoutItem());
    }

    private Label getProfileImage() {
        if (profileImage == null) {
            profileImage = new PlaytLabel(" ");
            profileImage.setIcon(ThemeManager.getInstance().getImage("ProfilePicture.png"));
            profileImage.setTextPosition(Component.BOTTOM);
            profileImage.getStyle().setAlignment(Component.CENTER);
        }

        return profileImage;
    }

    private Command getProfileItem() {
        if (profileItem == null) {
            profileItem = new Command("Profile", ThemeManager.getInstance().getImage("Profile.png")) {
                @Override
                public void actionPerformed(ActionEvent event) {
                    // Opens the account settings container in this form's centre instead of
                    // leaving the form.
                    showContent(GuiManager.getContainerController(AccountSettingsForm.class));

                }
            };
        }

        return profileItem;
    }

    private Command getPointsItem() {
        if (pointsItem == null) {
            pointsItem = new Command("Points", ThemeManager.getInstance().getImage("Points.png")) {
                @Override
                public void actionPerformed(ActionEvent event) {
                    // Points shows the ListSettingsForm container through the same showContent
                    // path.
                    showContent(GuiManager.getContainerController(ListSettingsForm.class));

                }
            };
        }
        return pointsItem;
    }

    private Command getHelpItem() {
        if (helpItem == null) {
            helpItem = new Command("Help", ThemeManager.getInstance().getImage("Help.png")) {
                @Override
                public void actionPerformed(ActionEvent event) {
                    // Help shows the EmptyAccountForm container in the centre.
                    showContent(GuiManager.getContainerController(EmptyAccountForm.class));
                }
            };
        }

        return helpItem;
    }

    private Command getLogoutItem() {
        if (logoutItem == null) {
            logoutItem = new Command("Logout", ThemeManager.getInstance().getImage("Logout.png")) {
                @Override
                public void actionPerformed(ActionEvent event) {
                    // Logout makes two StateReset calls, with 2 and then 1, and pauses the
                    // SplashController without changing this form's content.
                    StateReset.reset(2);
                    StateReset.reset(1);

                    GuiManager.getController(SplashController.class).pause();
                }
            };
        }
        return logoutItem;
    }

    private Command getChangeRestaurantItem() {
        if (changeRestaurantItem == null) {
            changeRestaurantItem = new Command("Change Restaurant", ThemeManager.getInstance().getImage("ChangeRestaurant.png")) {
                @Override
                public void actionPerformed(ActionEvent event) {
                    // Resets with 2 only, loads the stores from the server when AppState holds
                    // none, and then resumes the store list controller.
                    StateReset.reset(2);
                    if (AppState.getStores() == null)
                        ServerCalls.loadStores();
                    GuiManager.getController(StoreListController.class).resume();

                }
            };
        }

        return changeRestaurantItem;
    }

    private Command getHomeItem() {
        if (homeItem == null) {
            homeItem = new Command("Home", ThemeManager.getInstance().getImage("Home.png")) {
                @Override
                public void actionPerformed(ActionEvent event) {
                    showContent(null);
                }
            };
        }
        return homeItem;
    }

    private Command getInfoItem() {
        if (infoItem == null) {
            // The command text is empty, and its RightRuleLabel side component acts as a section
            // heading with no action.
            infoItem = new Command("");
            RightRuleLabel infoLabel = new RightRuleLabel("Info");
            infoItem.putClientProperty("SideComponent", infoLabel);
        }
        return infoItem;
    }

    private Command getLeaveItem() {
        if (leaveItem == null) {
            leaveItem = new Command("");
            RightRuleLabel leaveLabel = new RightRuleLabel("Leave");
            leaveItem.putClientProperty("SideComponent", leaveLabel);
        }

        return leaveItem;
    }

    @Override
    public void setValue(String key, Object value) {
        // The user must already be in AppState, since its fields are read without a null check.
        UserInfo user = AppState.getUser();
        // Tier 1 users get their picture loaded from a URL and the profile entry in the menu
        if (user.getTier() == 1) {
            // Tier 1 downloads the picture into the profile label at 100x100, caching it under the
            // user's first name, and drops the profile command.
            ImageDownloadService.createImageToStorage(user.getQrCodeUrl(), getProfileImage(), user.getFirstName(), new Dimension(100, 100));
            removeCommand(getProfileItem());
        } else {
            // Other tiers use the bundled picture scaled to 100x100, and the profile command is
            // inserted at position 4 of the form's commands.
            getProfileImage().setIcon(ThemeManager.getInstance().getImage("ProfilePicture.png").scaled(100, 100));
            addCommand(getProfileItem(), 4);
        }

        getProfileImage().setText(user.getEmail());

        StoreInfo store = AppState.getSelectedStore();
        // With no selected store the title keeps its previous text, such as "Restaurant Home" from
        // buildLayout.
        if (store != null) {
            setTitle(store.getName());
        }
        showContent(null);
    }

    /** Lays the title area out for the new text first: on a shown form setTitle scrolls a title wider than the old one. */
    @Override
    public void setTitle(String title) {
        getTitleComponent().setText(title);
        getTitleArea().revalidate();
        super.setTitle(title);
    }

    @Override
    protected void buildLayout() {
        // Empty transition, so the form appears without animation; the back command is
        // RESTAURANT_HOME_SCREEN_LEAVE.
        getContentPane().setLayout(new BorderLayout());
        setTitle("Restaurant Home");
        getContentPane().addComponent("Center", getHomeContent());
        setTransitionInAnimator(CommonTransitions.createEmpty());
        // Integer division, so a DISPLAY_HEIGHT of 1080 gives 108 and 1085 also gives 108.
        getTitleArea().setPreferredH(DeviceConstants.DISPLAY_HEIGHT / 10);
        buildSideMenu();
        setBackCommand(ActionKeys.RESTAURANT_HOME_SCREEN_LEAVE);
    }

    @Override
    public Object getValue(String key) {
        // Exposes the lazily created browser under the "WebBrowser" key; every other key gives
        // null.
        if ("WebBrowser".equals(key)) {
            return getWebBrowser();
        }
        return null;
    }

    @Override
    public void bindView(ActionListener binding) {
        addCommandListener(binding);
    }

}
