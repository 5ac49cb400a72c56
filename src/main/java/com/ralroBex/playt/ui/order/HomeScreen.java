package com.ralroBex.playt.ui.order;

import com.codename1.m.c_2;
import com.codename1.m.g_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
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

/**
 * Home screen with a side menu. The centre area swaps between the browser home content and
 * settings containers.
 */
public class HomeScreen extends BaseController {
    private i_2 homeContent;
    private com.codename1.b.g webBrowser;
    private c_2 orderButton;
    private t profileImage;
    private g_2 profileItem;
    private g_2 pointsItem;
    private g_2 helpItem;
    private g_2 logoutItem;
    private g_2 changeRestaurantItem;
    private g_2 homeItem;
    private g_2 infoItem;
    private g_2 leaveItem;

    /**
     * null means the home content. Any other controller has its model placed in "Center" and is
     * refreshed after being placed.
     */
    private void showContent(ContainerController content) {
        q().F();
        if (content == null) {
            q().a((Object) "Center", (h_2) getHomeContent());
            getWebBrowser().f();
        } else {
            q().a((Object) "Center", (h_2) content.getModel());
            content.refreshView();
        }
        l_();
    }

    private com.codename1.b.g getWebBrowser() {
        if (webBrowser == null) {
            webBrowser = new ContentBrowser();
        }
        return webBrowser;
    }

    private c_2 getOrderButton() {
        if (orderButton == null) {
            orderButton = new FillButton();
            orderButton.a(ActionKeys.GOTO_ORDER);
            orderButton.b("Go to order");
        }
        return orderButton;
    }

    /**
     * The browser and the order button take d values 90 and 10, summing to 100. Both use c(100).
     */
    private i_2 getHomeContent() {
        if (homeContent == null) {
            homeContent = new i_2();
            homeContent.a(new com.codename1.m.i.b_2(2, 1));

            com.codename1.m.i.b_2.a_2 browserConstraint = new com.codename1.m.i.b_2.a_2();
            browserConstraint.d(90);
            browserConstraint.c(100);

            com.codename1.m.i.b_2.a_2 buttonConstraint = new com.codename1.m.i.b_2.a_2();
            buttonConstraint.d(10);
            buttonConstraint.c(100);

            homeContent.a(browserConstraint, getWebBrowser());
            homeContent.a(buttonConstraint, getOrderButton());
        }
        return homeContent;
    }

    /**
     * The calls here fix the menu order. The points entry is left out when
     * AppSettings.demoModeOverride is set. The profile entry is not added here; setValue handles
     * it according to the user tier.
     */
    private void buildSideMenu() {
        g_2 userInfoGroup = new g_2("User Info");
        userInfoGroup.a("SideComponent", getProfileImage());
        f(userInfoGroup);
        f(getHomeItem());
        f(getChangeRestaurantItem());
        f(getInfoItem());
        if (!AppSettings.demoModeOverride)
            f(getPointsItem());
        f(getHelpItem());
        f(getLeaveItem());
        f(getLogoutItem());
    }

    private t getProfileImage() {
        if (profileImage == null) {
            profileImage = new PlaytLabel(" ");
            profileImage.d(ThemeManager.getInstance().getStyle("ProfilePicture.png"));
            profileImage.g(2);
            profileImage.aH().b(4);
        }

        return profileImage;
    }

    /**
     * Creating this entry on demand lets setValue run against the same instance every time the
     * tier is checked.
     */
    private g_2 getProfileItem() {
        if (profileItem == null) {
            profileItem = new g_2("Profile", ThemeManager.getInstance().getStyle("Profile.png")) {
                @Override
                public void a(com.codename1.m.b.a_2 event) {
                    showContent(GuiManager.getContainerController(AccountSettingsForm.class));

                }
            };
        }

        return profileItem;
    }

    private g_2 getPointsItem() {
        if (pointsItem == null) {
            pointsItem = new g_2("Points", ThemeManager.getInstance().getStyle("Points.png")) {
                @Override
                public void a(com.codename1.m.b.a_2 event) {
                    showContent(GuiManager.getContainerController(ListSettingsForm.class));

                }
            };
        }
        return pointsItem;
    }

    private g_2 getHelpItem() {
        if (helpItem == null) {
            helpItem = new g_2("Help", ThemeManager.getInstance().getStyle("Help.png")) {
                @Override
                public void a(com.codename1.m.b.a_2 event) {
                    showContent(GuiManager.getContainerController(EmptyAccountForm.class));
                }
            };
        }

        return helpItem;
    }

    private g_2 getLogoutItem() {
        if (logoutItem == null) {
            logoutItem = new g_2("Logout", ThemeManager.getInstance().getStyle("Logout.png")) {
                @Override
                public void a(com.codename1.m.b.a_2 event) {
                    // reset(2) is shared with Change Restaurant; logout also runs reset(1) before
                    // the splash controller is started.
                    StateReset.reset(2);
                    StateReset.reset(1);

                    GuiManager.getController(SplashController.class).pause();
                }
            };
        }
        return logoutItem;
    }

    private g_2 getChangeRestaurantItem() {
        if (changeRestaurantItem == null) {
            changeRestaurantItem = new g_2("Change Restaurant", ThemeManager.getInstance().getStyle("ChangeRestaurant.png")) {
                @Override
                public void a(com.codename1.m.b.a_2 event) {
                    // The store list is loaded only when AppState holds none, so an already loaded
                    // list is reused after the reset.
                    StateReset.reset(2);
                    if (AppState.getStores() == null)
                        ServerCalls.loadStores();
                    GuiManager.getController(StoreListController.class).resume();

                }
            };
        }

        return changeRestaurantItem;
    }

    private g_2 getHomeItem() {
        if (homeItem == null) {
            homeItem = new g_2("Home", ThemeManager.getInstance().getStyle("Home.png")) {
                @Override
                public void a(com.codename1.m.b.a_2 event) {
                    showContent(null);
                }
            };
        }
        return homeItem;
    }

    /**
     * Unlike the other entries, this one overrides no event handler and carries only a
     * RightRuleLabel side component.
     */
    private g_2 getInfoItem() {
        if (infoItem == null) {
            infoItem = new g_2("");
            RightRuleLabel infoLabel = new RightRuleLabel("Info");
            infoItem.a("SideComponent", infoLabel);
        }
        return infoItem;
    }

    /**
     * Same shape as the info entry: an empty name and a RightRuleLabel, with no handler.
     */
    private g_2 getLeaveItem() {
        if (leaveItem == null) {
            leaveItem = new g_2("");
            RightRuleLabel leaveLabel = new RightRuleLabel("Leave");
            leaveItem.a("SideComponent", leaveLabel);
        }

        return leaveItem;
    }

    @Override
    public void setValue(String key, Object value) {
        // AppState.getUser() must be non-null here, since its tier is read immediately.
        UserInfo user = AppState.getUser();
        // Tier 1 users get their picture loaded from a URL and the profile entry in the menu
        if (user.getTier() == 1) {
            // Both tier branches size the profile image to 100 by 100.
            com.codename1.e.a.a_2.a(user.getQrCodeUrl(), getProfileImage(), user.getFirstName(), new com.codename1.m.c.a_2(100, 100));
            g(getProfileItem());
        } else {
            getProfileImage().d(ThemeManager.getInstance().getStyle("ProfilePicture.png").b(100, 100));
            a(getProfileItem(), 4);
        }

        getProfileImage().b(user.getEmail());

        StoreInfo store = AppState.getSelectedStore();
        // With no selected store, the call with the store name is skipped.
        if (store != null) {
            b(store.getName());
        }
        showContent(null);
    }

    @Override
    protected void buildLayout() {
        q().a(new com.codename1.m.e.a_2());
        b("Restaurant Home");
        q().a((Object) "Center", (h_2) getHomeContent());
        a(com.codename1.m.a.d.c());
        // Integer division, so a DISPLAY_WIDTH of 1080 gives 108 and 1085 also gives 108.
        bW().l(DeviceConstants.DISPLAY_WIDTH / 10);
        buildSideMenu();
        d(ActionKeys.RESTAURANT_HOME_SCREEN_LEAVE);
    }

    @Override
    public Object getValue(String key) {
        // Creates the browser if needed, so this works before buildLayout.
        if ("WebBrowser".equals(key)) {
            return getWebBrowser();
        }
        return null;
    }

    @Override
    public void bindView(com.codename1.m.b.b_2 binding) {
        k(binding);
    }

}
