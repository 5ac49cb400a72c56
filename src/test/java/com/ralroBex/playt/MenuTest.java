package com.ralroBex.playt;

import com.codename1.ui.List;
import com.codename1.ui.TextField;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.menu.model.MenuOptionCache;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.ui.AddKitchenNotesForm;
import com.ralroBex.playt.ui.order.OrderItemDetailForm;
import com.ralroBex.playt.ui.order.OrderMenuForm;
import com.ralroBex.playt.ui.order.QuickMenuForm;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Hashtable;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class MenuTest {
    @BeforeClass
    public static void startApp() throws Exception {
        Ordering.enter("S1", 2);
    }

    private static com.codename1.ui.Image icon(List list, int row, String name) {
        com.codename1.ui.Container cell = (com.codename1.ui.Container) list.getRenderer().getListCellRendererComponent(list, list.getModel().getItemAt(row), row, false);
        return ((com.codename1.ui.Label) find(cell, c -> name.equals(c.getName()))).getIcon();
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
            MenuOptionCache.setOptionTable(new Hashtable());
        });
        command(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
        waitForForm(com.ralroBex.playt.ui.order.HomeScreen.class);
        tap(ActionKeys.GOTO_ORDER);
        waitFor("fresh menus", () -> (Long) DataStore.get("KEY_LATEST_MENU_ITEM_LIST_UPDATE_TIME") > stale && current() == q
                && MenuOptionCache.findOptionById(10) != null);
        // pull to refresh runs the list's refresh task
        edt(() -> MenuOptionCache.setOptionTable(new Hashtable()));
        Object before = menus.getModel();
        java.lang.reflect.Field task = com.codename1.ui.Component.class.getDeclaredField("refreshTask");
        task.setAccessible(true);
        later((Runnable) task.get(menus));
        waitFor("menus refetched", () -> MenuOptionCache.findOptionById(10) != null && menus.getModel() != before);
        edt(() -> { });
        assertEquals(3, ((List<?>) q.getValue("List")).getModel().getSize());

        Ordering.tapRow(menus, 0, .5f);
        OrderMenuForm m = waitForForm(OrderMenuForm.class);
        List<?> items = (List<?>) m.getValue("List");
        waitFor("the starters", () -> items.getModel().getSize() == 3);
        Hashtable<?, ?> salad = (Hashtable<?, ?>) items.getModel().getItemAt(0), wings = (Hashtable<?, ?>) items.getModel().getItemAt(1);
        assertEquals("Garden Salad", salad.get("MenuItemName"));
        assertEquals("Price: $7.50", salad.get("MenuItemPrice"));
        assertEquals("Fresh greens, cucumber, tomato", salad.get("MenuItemDesc"));
        assertNotNull(icon(items, 0, "MenuItemIcon"));
        assertNotNull(icon(items, 0, "FoodTypeGF"));
        assertNull(icon(items, 0, "FoodTypeSpicy"));
        assertNotNull(icon(items, 1, "FoodTypeSpicy"));
        assertNull(icon(items, 1, "FoodTypeGF"));

        // item detail, kitchen note, add to cart
        Ordering.tapRow(items, 2, .5f);
        OrderItemDetailForm d = waitForForm(OrderItemDetailForm.class);
        assertNotNull(find(d, c -> c instanceof com.codename1.ui.Label && "Soup of the Day".equals(((com.codename1.ui.Label) c).getText())));
        assertNotNull(find(d, c -> c instanceof com.codename1.ui.Label && "$6.00".equals(((com.codename1.ui.Label) c).getText())));
        tap(ActionKeys.ORDER_ITEM_DETAIL_ADD_NOTE);
        AddKitchenNotesForm note = waitForForm(AddKitchenNotesForm.class);
        edt(() -> ((TextField) find(note, c -> c instanceof TextField)).setText("no onions"));
        tap("Save");
        waitForForm(OrderItemDetailForm.class);
        tap(ActionKeys.ADD_TO_CART);
        answerDialog("Item has been added to the cart.", "Ok");
        waitForForm(OrderMenuForm.class);
        java.util.List<OrderedMenuItem> cart = (java.util.List<OrderedMenuItem>) DataStore.get("KEY_ORDERED_ITEMS");
        assertEquals(1, cart.size());
        assertEquals(103, cart.get(0).getId());
        assertEquals("no onions", cart.get(0).getNote());

        // quick add: the row's add button puts an item without options straight into the cart
        Ordering.tapRow(items, 2, .9f);
        answerDialog("Item has been added to the cart.", "Ok");
        waitFor("two items", () -> cart.size() == 2 && current() == m);
        assertEquals(103, cart.get(1).getId());
    }
}
