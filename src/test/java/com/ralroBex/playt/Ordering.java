package com.ralroBex.playt;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.ordering.LeaveRestaurantForm;
import com.ralroBex.playt.screens.LoginScreen;

import static com.ralroBex.playt.AppUi.*;

/** Shared steps of the ordering tests: log in, then enter a store the way "Enter Restaurant" does. */
final class Ordering {
    private Ordering() {
    }

    static void enter(String storeId, int orderType) throws Exception {
        // a device zone where it is now around noon, so the stand-in has time slots left today
        int hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(Math.max(-12, Math.min(14, 12 - hour)))));
        start();
        tap(ActionKeys.GOTO_EMAIL_LOGIN);
        LoginScreen login = waitForForm(LoginScreen.class);
        edt(() -> {
            login.setValue("EMAILLOGIN_EMAIL", "sam@example.com");
            login.setValue("EMAILLOGIN_PASSWORD", "secret12");
        });
        tap(ActionKeys.GOTO_HOME_SCREEN);
        waitFor("the stores", () -> AppState.getStores() != null && !(current() instanceof LoginScreen));
        // the store list looks for a location fix (up to 3 s) before a store is picked
        long t0 = System.currentTimeMillis();
        waitFor("the store list's location step", () -> DataStore.getGpsLocation() != null || System.currentTimeMillis() - t0 > 3500);
        edt(() -> {
            for (StoreInfo s : AppState.getStores()) {
                if (s.getIdentifier().equals(storeId)) AppState.setSelectedStore(s);
            }
            DataStore.put("KEY_ORDER_TYPE", orderType);
            DataStore.put("StoreInfo", AppState.getSelectedStore());
        });
        later(() -> GuiManager.getController(LeaveRestaurantForm.class).resume());
        waitFor("the restaurant home with the options", () -> com.ralroBex.playt.core.SyncManager.getInstance().isRunning()
                && current() instanceof com.ralroBex.playt.ui.order.HomeScreen);
        // the desktop port's browser may fail the first customer refresh (see RestaurantHomeTest); a return refreshes again
        tap(ActionKeys.GOTO_ORDER);
        waitForForm(com.ralroBex.playt.ui.order.QuickMenuForm.class);
        edt(() -> AppState.getUser().setPhone(null));
        tap(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
        waitFor("the refreshed customer", () -> AppState.getUser().getPhone() != null && current() instanceof com.ralroBex.playt.ui.order.HomeScreen);
    }

    static com.ralroBex.playt.menu.model.MenuItemInfo item(int id) {
        if (com.ralroBex.playt.menu.model.MenuItemCache.getKeys() == null) return null;
        for (com.ralroBex.playt.menu.model.QuickMenuInfo q : com.ralroBex.playt.menu.model.MenuItemCache.getKeys()) {
            for (com.ralroBex.playt.menu.model.MenuItemInfo i : com.ralroBex.playt.menu.model.MenuItemCache.getMenuItems(q)) {
                if (i.getId() == id) return i;
            }
        }
        return null;
    }

    /** Opens the quick menus, then puts a soup and wings with blue cheese (6 + 11) in the cart as the menu screens do. */
    static void fillCart() {
        if (!(current() instanceof com.ralroBex.playt.ui.order.QuickMenuForm)) tap(ActionKeys.GOTO_ORDER);
        waitForForm(com.ralroBex.playt.ui.order.QuickMenuForm.class);
        waitFor("the menu", () -> item(102) != null);
        edt(() -> {
            com.ralroBex.playt.core.OrderBuilder.addOrder(item(103));
            com.ralroBex.playt.menu.model.OrderedOption dip = new com.ralroBex.playt.menu.model.OrderedOption(611, 502, 1);
            dip.setName("Blue Cheese");
            com.ralroBex.playt.core.OrderBuilder.addOrder(item(102), new java.util.ArrayList<>(java.util.List.of(dip)), "");
        });
    }

    /** Fills the cart, submits it as take-out with the first slot and a phone number: the confirmation shows. */
    static void toConfirm() {
        fillCart();
        tap(ActionKeys.GOTO_CART);
        waitForForm(com.ralroBex.playt.ui.order.CartScreen.class);
        tap(ActionKeys.SUBMIT_ORDER_LABEL);
        tap("Take-out");
        com.ralroBex.playt.ui.order.PickupTimeScreen s = waitForForm(com.ralroBex.playt.ui.order.PickupTimeScreen.class);
        waitFor("slots", () -> ((com.codename1.ui.spinner.Picker) find(s, c -> c instanceof com.codename1.ui.spinner.Picker)).getStrings() != null);
        edt(() -> {
            java.util.List<com.codename1.ui.TextField> fields = new java.util.ArrayList<>();
            find(s, c -> c instanceof com.codename1.ui.TextField && !fields.add((com.codename1.ui.TextField) c));
            fields.get(1).setText("416-555-0199");
        });
        tap(ActionKeys.PICK_UP_TIME_CONTINUE);
        waitForForm(com.ralroBex.playt.ui.order.OrderConfirmForm.class);
    }

    /** Sends the order from the confirmation and opens the payment screen from the total. */
    static com.ralroBex.playt.ui.order.PaymentForm toPayment() {
        toConfirm();
        tap(ActionKeys.ORDER_CONFIRM_SUBMIT);
        waitForForm(com.ralroBex.playt.ui.order.BillTotalScreen.class);
        tap(ActionKeys.TOTAL_GO_TO_PAYMENT);
        return waitForForm(com.ralroBex.playt.ui.order.PaymentForm.class);
    }

    /** Types into the payment screen's field with that name, as the user does. */
    static void type(com.ralroBex.playt.ui.order.PaymentForm p, String field, String text) {
        edt(() -> {
            try {
                java.lang.reflect.Field f = p.getClass().getDeclaredField(field);
                f.setAccessible(true);
                ((com.codename1.ui.TextField) f.get(p)).setText(text);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Picks a payment type in the screen's picker, as its popup does. */
    static void payWith(com.ralroBex.playt.ui.order.PaymentForm p, String type) {
        com.codename1.ui.spinner.Picker picker = (com.codename1.ui.spinner.Picker) find(p, c -> c instanceof com.codename1.ui.spinner.Picker);
        later(() -> {
            picker.setSelectedString(type);
            for (Object l : picker.getListeners()) {
                if (l instanceof com.codename1.m.b.b_2) ((com.codename1.m.b.b_2) l).actionPerformed(new com.codename1.ui.events.ActionEvent(picker));
            }
        });
    }

    /** Taps row i of a shown list at the given share of its width (AppUi.selectRow fires every other time). */
    static void tapRow(com.codename1.ui.List<?> list, int i, float across) {
        tapPart(list, i, null, across);
    }

    /** Taps the part of row i that matches (or, with none, the row at the given share of its width). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void tapPart(com.codename1.ui.List list, int i, java.util.function.Predicate<com.codename1.ui.Component> part, float across) {
        waitFor("the list's screen", () -> current() == list.getComponentForm() && list.getModel().getSize() > i);
        later(() -> {
            com.codename1.ui.Component cell = list.getRenderer().getListCellRendererComponent(list, list.getModel().getItemAt(i), i, true);
            int rowH = cell.getPreferredH() + list.getItemGap();
            int x = list.getAbsoluteX() + (int) (list.getWidth() * across), y = list.getAbsoluteY() + rowH * i + rowH / 2;
            com.codename1.ui.Component c = part == null ? null : find((com.codename1.ui.Container) cell, part);
            if (c != null) {
                x = list.getAbsoluteX() + list.getStyle().getPaddingLeftNoRTL() + c.getWidth() / 2;
                y = list.getAbsoluteY() + list.getStyle().getPaddingTop() + rowH * i + c.getHeight() / 2;
                for (; c != cell; c = c.getParent()) {
                    x += c.getX();
                    y += c.getY();
                }
            }
            list.pointerPressed(x, y);
            list.pointerReleased(x, y);
        });
    }
}
