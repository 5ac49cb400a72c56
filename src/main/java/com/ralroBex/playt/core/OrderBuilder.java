/*
 * Formats prices and appends menu items to the cart list that DataStore holds under
 * "KEY_ORDERED_ITEMS". Every addOrder overload funnels into the three-argument form. That form
 * wraps the item in a quantity-one OrderedMenuItem and writes the list back, so DataStore
 * listeners for the cart key are notified.
 */
package com.ralroBex.playt.core;

import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;

import java.util.ArrayList;
import java.util.List;

public class OrderBuilder {

    /**
     * Works on the String.valueOf text, cutting extra digits without rounding or padding with
     * zeros. For example, 3.14159f with 2 decimals gives "3.14", and 2.5f gives "2.50".
     */
    public static String formatDecimal(float value, int decimals) {
        String fs = String.valueOf(value);
        int idx = fs.indexOf('.');

        if ((fs.length() - idx) > decimals) {
            fs = fs.substring(0, idx + decimals + 1);
        } else if ((fs.length() - idx - 1) < decimals) {
            while (fs.length() < idx + decimals + 1) {
                fs = fs.concat("0");
            }
        }

        return fs;
    }

    public static void addOrder(MenuItemInfo itemInfo) {
        OrderBuilder.addOrder(itemInfo, null, null);
    }

    public static void addOrder(MenuItemInfo itemInfo, String specialInstruction) {
        OrderBuilder.addOrder(itemInfo, null, specialInstruction);
    }

    public static void addOrder(MenuItemInfo itemInfo, List<OrderedOption> options, String specialInstruction) {
        // Every entry starts with quantity 1, so adding the same item twice creates two separate
        // entries.
        OrderedMenuItem menuItem = new OrderedMenuItem(itemInfo.getId(), 1, "");
        menuItem.setPrice(itemInfo.getPrice());
        menuItem.setName(itemInfo.getName());

        if (specialInstruction != null) {
            menuItem.setNote(specialInstruction);
        }

        if (options != null) {
            menuItem.setOptions(options);
        }

        List<OrderedMenuItem> orderedItems = new ArrayList<OrderedMenuItem>();
        orderedItems.add(menuItem);

        if (DataStore.get("KEY_ORDERED_ITEMS") == null) {
            DataStore.put("KEY_ORDERED_ITEMS", orderedItems);
        } else {
            // The stored list is changed in place and then put back, because only put notifies
            // listeners.
            List<OrderedMenuItem> previousOrderItems = (List<OrderedMenuItem>) DataStore.get("KEY_ORDERED_ITEMS");
            previousOrderItems.add(menuItem);

            DataStore.put("KEY_ORDERED_ITEMS", previousOrderItems);
        }
    }
}
