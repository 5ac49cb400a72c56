/*
 * Walks the menu: the quick menu list, and its refetch of stale data both on reentry and on pull
 * to refresh. It then checks the starters with their icons, an item's detail with a kitchen note
 * added to the cart, and the quick-add button of a row. The cart list is read once from DataStore,
 * and later checks read that same list as it grows.
 */
package com.ralroBex.playt;

import com.codename1.ui.*;
import com.codename1.ui.List;
import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.core.*;
import com.ralroBex.playt.menu.model.*;
import com.ralroBex.playt.ui.*;
import com.ralroBex.playt.ui.order.*;
import java.util.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class MenuTest {
    @BeforeClass
    public static void startApp() throws Exception {
        Ordering.enter("S1", "Take-out");
    }

    static Image icon(List<?> list, int row, String name) {
        // Renders the row unselected and returns the icon of the label with that name; a missing
        // label fails with a NullPointerException.
        Container cell = (Container) list.getRenderer().getListCellRendererComponent(list, list.getModel().getItemAt(row), row, false);
        return ((Label) find(cell, c -> name.equals(c.getName()))).getIcon();
    }

    @Test
    public void quickMenusItemsDetailNoteAndQuickAdd() throws Exception {
        tap(ActionKeys.GOTO_ORDER);
        QuickMenuForm q = waitForForm(QuickMenuForm.class);
        List<?> menus = (List<?>) q.getValue("List");
        waitFor("3 quick menus", () -> menus.getModel().getSize() == 3);
        assertEquals("Starters", ((Hashtable<?, ?>) menus.getModel().getItemAt(0)).get("QuickMenuName"));
        // data older than two hours is fetched again, options included
        long stale = System.currentTimeMillis() - 3 * 3600000L;
        edt(() -> {
            DataStore.put("KEY_LATEST_MENU_ITEM_LIST_UPDATE_TIME", stale);
            // Emptied so the option data can only come back through a fetch.
            MenuOptionCache.setOptionTable(new Hashtable<>());
        });
        Ordering.home(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
        tap(ActionKeys.GOTO_ORDER);
        // Fresh means a newer time stamp, the same quick menu form shown again, and category 10
        // back in the option table.
        waitFor("fresh menus", () -> (Long) DataStore.get("KEY_LATEST_MENU_ITEM_LIST_UPDATE_TIME") > stale && current() == q
                && MenuOptionCache.findCategoryById(10) != null);
        // pull to refresh runs the list's refresh task
        edt(() -> MenuOptionCache.setOptionTable(new Hashtable<>()));
        Object before = menus.getModel();
        // The refresh task is a private field of Component, reached by reflection and run as a
        // pull would run it.
        java.lang.reflect.Field task = Component.class.getDeclaredField("refreshTask");
        task.setAccessible(true);
        later((Runnable) task.get(menus));
        waitFor("menus refetched", () -> MenuOptionCache.findCategoryById(10) != null && menus.getModel() != before);
        // Waiting on an empty task lets what the refresh queued finish before the next tap.
        edt(() -> { });

        tapRow(menus, 0, .5f);
        OrderMenuForm m = waitForForm(OrderMenuForm.class);
        List<?> items = (List<?>) m.getValue("List");
        waitFor("the starters", () -> items.getModel().getSize() == 3);
        Hashtable<?, ?> salad = (Hashtable<?, ?>) items.getModel().getItemAt(0);
        assertEquals("Garden Salad|Price: $7.50|Fresh greens, cucumber, tomato",
                salad.get("MenuItemName") + "|" + salad.get("MenuItemPrice") + "|" + salad.get("MenuItemDesc"));
        assertNotNull(icon(items, 0, "MenuItemIcon"));
        // Row 0 has the FoodTypeGF icon and not FoodTypeSpicy; row 1 has the reverse.
        assertTrue(icon(items, 0, "FoodTypeGF") != null && icon(items, 0, "FoodTypeSpicy") == null);
        assertTrue(icon(items, 1, "FoodTypeGF") == null && icon(items, 1, "FoodTypeSpicy") != null);

        // item detail, kitchen note, add to cart
        tapRow(items, 2, .5f);
        OrderItemDetailForm d = waitForForm(OrderItemDetailForm.class);
        assertTrue(ConfirmTest.label(d, "Soup of the Day") && ConfirmTest.label(d, "$6.00"));
        tap(ActionKeys.ORDER_ITEM_DETAIL_ADD_NOTE);
        AddKitchenNotesForm note = waitForForm(AddKitchenNotesForm.class);
        edt(() -> Ordering.field(note, 0).setText("no onions"));
        tap("Save");
        waitForForm(OrderItemDetailForm.class);
        tap(ActionKeys.ADD_TO_CART);
        answerDialog("Item has been added to the cart.", "Ok");
        waitForForm(OrderMenuForm.class);
        // This same list instance is checked again later, so it also shows the quick add.
        java.util.List<OrderedMenuItem> cart = (java.util.List<OrderedMenuItem>) DataStore.get("KEY_ORDERED_ITEMS");
        assertEquals(1, cart.size());
        assertEquals(103, cart.get(0).getId());
        assertEquals("no onions", cart.get(0).getNote());

        // quick add: the row's add button puts an item without options straight into the cart
        tapRow(items, 2, .9f);
        answerDialog("Item has been added to the cart.", "Ok");
        // Also waits for the menu form m, so the dialog is gone.
        waitFor("two items", () -> cart.size() == 2 && current() == m);
        assertEquals(103, cart.get(1).getId());
    }
}
