/*
 * Tests the ordering rules below the screens. They cover the per-category minimum and maximum on
 * the option steps, quantity-point pricing, a picker's label lookup, card number and expiry
 * checks, and the order XML built from a cart. The option test loads a made-up option table and
 * selected item straight into the caches and resumes the option controller, then drives each step
 * through choose. The XML test fills the cart through addReviewed, which resumes the review
 * controller with a given item and option list. The class setup starts the app and sets a
 * logged-in user on the app's thread before any test runs.
 */
package com.ralroBex.playt;

import com.codename1.ui.*;
import com.codename1.ui.List;
import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.cart.*;
import com.ralroBex.playt.controllers2.*;
import com.ralroBex.playt.core.*;
import com.ralroBex.playt.menu.model.*;
import com.ralroBex.playt.ordering.*;
import com.ralroBex.playt.transaction.requests.*;
import com.ralroBex.playt.ui.*;
import com.ralroBex.playt.ui.order.*;
import java.util.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;
import com.codename1.ui.list.DefaultListModel;

public class OrderRulesTest {
    @BeforeClass
    public static void startApp() throws Exception {
        start();
        edt(() -> AppState.setUser(new UserInfo("sam@example.com", "secret12", "", 0)));
    }

    /**
     * Builds a linked option step: id, the category it draws options from, min and max counts to
     * choose, and the quantity point with the price charged for each unit beyond it.
     */
    static MenuItemLink link(int id, int category, int min, int max, int qp, float overQp) {
        MenuItemLink l = new MenuItemLink();
        l.setId(id);
        l.setCategoryId(category);
        l.setMinSelection(min);
        l.setForceMaxSelection(max);
        l.setQuantityPoint(qp);
        l.setPriceGreaterThanQp(overQp);
        return l;
    }

    /** Chooses the given quantities on the shown step and taps Continue; returns the refusal shown, or "" on the next step. */
    static String choose(OptionSelectForm f, int... quantities) {
        // The list and the message label are looked up again on every call, because the form swaps
        // in a new model for each step.
        List<?> list = (List<?>) find(f, c -> c instanceof List);
        Label message = (Label) find(f, c -> c instanceof com.ralroBex.playt.ui.ColorLabel);
        // The model is kept so that its replacement can be told apart from it, which marks a step
        // change.
        OrderLineListModel before = (OrderLineListModel) list.getModel();
        edt(() -> {
            // Rows past the given quantities are set to zero, so choose(f) with no arguments
            // submits an empty choice.
            for (int i = 0; i < before.getSize(); i++) before.getItem(i).setQuantity(i < quantities.length ? quantities[i] : 0);
            // Clearing the message lets a refusal that repeats the previous text still be seen as
            // a new answer.
            message.setText("");
        });
        tap("Continue");
        // The wait ends when the step changes, when the review replaces the form, or when a
        // refusal is shown. A step change leaves the message empty, so it returns "".
        waitFor("the step's answer", () -> list.getModel() != before || !(current() instanceof OptionSelectForm) || !message.getText().isEmpty());
        return message.getText();
    }

    @Test
    public void optionRulesAndQuantityPointPricing() {
        // before any option table is loaded, no category is found
        assertNull(MenuOptionCache.findCategoryById(1));
        Hashtable<CategoryInfo, java.util.List<MenuItemInfo>> table = new Hashtable<>();
        for (int c = 1; c <= 4; c++) {
            CategoryInfo cat = new CategoryInfo();
            cat.setId(c);
            cat.setName("Cat" + c);
            java.util.List<MenuItemInfo> options = new ArrayList<>();
            // Categories 1 to 3 get four options each, with ids of category times ten plus one to
            // four (category 2 gives 21 to 24). Category 3's options are free and the others cost
            // 0.5; the c < 4 guard leaves category 4 empty.
            for (int o = 1; o <= 4 && c < 4; o++) options.add(new MenuItemInfo(c * 10 + o, "O" + c + o, c == 3 ? 0 : 0.5f));
            table.put(cat, options);
        }
        MenuItemInfo item = new MenuItemInfo(900, "Platter", 10);
        // category 4 has no options and category 9 is not in the table
        item.setLinkedOptions(new ArrayList<>(Arrays.asList(link(71, 1, 2, 3, 0, 0), link(72, 2, 0, 2, 0, 0), link(74, 4, 0, 0, 0, 0),
                link(79, 9, 0, 0, 0, 0), link(73, 3, 1, 0, 1, 0.75f))));
        edt(() -> {
            MenuOptionCache.setOptionTable(table);
            AppState.putCached("SELECTED_ITEM", item);
        });
        // Resuming the controller directly opens the option steps for the cached item without
        // going through the menu screens.
        later(() -> GuiManager.getController(OptionSelectContainerController.class).resume());
        OptionSelectForm f = waitForForm(OptionSelectForm.class);
        // Category 1 needs 2 to 3 choices, so one choice and four choices are both refused with
        // that range.
        assertEquals("You selected 1 option(s).\nPlease choose between 2 and 3.", choose(f, 1));
        assertEquals("You selected 4 option(s).\nPlease choose between 2 and 3.", choose(f, 1, 1, 1, 1));
        // Two choices pass, and the next step is category 2, which allows up to 2.
        assertEquals("", choose(f, 1, 1));
        assertEquals("You selected 3 option(s).\nPlease choose up to 2.", choose(f, 1, 1, 1));
        assertEquals("", choose(f, 0, 2));
        // The assertions here expect a bare choose right after category 2 to pass, while the bare
        // choose on category 3 further down is refused for its minimum of 1.
        assertEquals("", choose(f));
        // back from category 3 steps over the missing and the empty category to category 2
        tap(ActionKeys.BACK_LABEL);
        waitFor("category 2", () -> find(f, c -> c instanceof Label && "Cat2".equals(((Label) c).getText())) != null);
        assertEquals("", choose(f, 0, 2));
        assertEquals("", choose(f));
        assertEquals("You selected 0 option(s).\nPlease choose at least 1.", choose(f));
        assertEquals("", choose(f, 2, 1));
        waitForForm(ItemOptionScreen.class);
        // The review form reads the chosen options from the app cache under this key.
        java.util.List<OrderedOption> chosen = (java.util.List<OrderedOption>) AppState.getCached("ORDERED_OPTION_LIST");
        StringBuilder s = new StringBuilder();
        for (OrderedOption o : chosen) s.append(o.getId()).append('x').append(o.getQuantity()).append('@').append(o.getSortOrder()).append('=').append(o.getTotal()).append(' ');
        // the third step's first unit is free, the others cost 0.75 each, each line totals its own units
        assertEquals("11x1@71=0.5 12x1@71=0.5 22x2@72=1.0 31x2@73=0.75 32x1@73=0.75 ", s.toString());
    }

    @Test
    public void pickerGivesTheItemWhoseLabelIsSelected() {
        Object[] chosen = new Object[1];
        edt(() -> {
            CustomPicker picker = new CustomPicker();
            // "Card" is also the end of "Gift Card", so the check below proves the exact label is
            // matched rather than the first item containing it.
            picker.setItems(new DefaultListModel<>(Arrays.asList("Gift Card", "Card")));
            picker.setSelectedString("Card");
            chosen[0] = picker.getSelectedItem();
        });
        assertEquals("Card", chosen[0]);
    }

    @Test
    public void creditCardChecks() {
        // The spaced number shows that surrounding blanks are accepted.
        for (String good : new String[] {"4111111111111111", "5500000000000004", "340000000000009", " 4012888888881881 "}) {
            try {
                CreditCardType.typeOf(good);
            } catch (Exception e) {
                fail(good + ": " + e.getMessage());
            }
        }
        // Each refused number must fail with its own message; a number that passes fails the test.
        String[][] bad = {{"4111111111111112", "This card type is not accepted."}, {"7111111111111111", "This card type is not accepted."}, {"4111-1111", "The card number is not valid."}};
        for (String[] b : bad) {
            try {
                CreditCardType.typeOf(b[0]);
                fail(b[0] + " taken");
            } catch (Exception e) {
                assertEquals(b[0], b[1], e.getMessage());
            }
        }
        // The first two digits act as a month: 01 and 12 pass, while 13, 00 and a three-character
        // value are refused.
        assertTrue(CreditCardType.isValidExpiry("0131") && CreditCardType.isValidExpiry("1299"));
        assertFalse(CreditCardType.isValidExpiry("1331") || CreditCardType.isValidExpiry("0031") || CreditCardType.isValidExpiry("013"));
    }

    /** Puts the wings in the cart from the review screen, with the option and a note typed in Add Note if given. */
    static void addReviewed(OrderedOption option, String note) {
        edt(() -> {
            // The wings are put in the cache as the selected item, and the option list is empty
            // when no option is given, so the review can always read a list.
            AppState.putCached("SELECTED_ITEM", new MenuItemInfo(102, "Wings", 11));
            AppState.putCached("ORDERED_OPTION_LIST", option == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(option)));
        });
        later(() -> GuiManager.getController(ItemOptionForm.class).resume());
        waitForForm(ItemOptionScreen.class);
        if (note != null) {
            tap("Add Note");
            AddKitchenNotesForm notes = waitForForm(AddKitchenNotesForm.class);
            TextField field = (TextField) find(notes, c -> c instanceof TextField);
            edt(() -> {
                // Editing is stopped before the text is set, so the native editor cannot write its
                // own text back over it.
                Display.getInstance().stopEditing(field);
                field.setText(note);
            });
            tap("Save");
            waitForForm(ItemOptionScreen.class);
        }
        tap(ActionKeys.ADD_TO_CART);
        answerDialog("Item has been added to the cart.", "Ok");
        waitForForm(OrderMenuForm.class);
    }

    @Test
    public void orderXmlAndServerPricing() throws Exception {
        // A one-element array lets the lambda on the app's thread hand the cart back to the test
        // thread.
        java.util.List<OrderedMenuItem>[] cart = new java.util.List[1];
        edt(() -> {
            // Clearing the stored cart first keeps items from earlier tests out of the XML.
            DataStore.put("KEY_ORDERED_ITEMS", null);
            OrderBuilder.addOrder(new MenuItemInfo(103, "Soup", 6));
        });
        // wings with a dip and a kitchen note, then wings with neither, each added from the review screen
        addReviewed(new OrderedOption(611, 502, 2), "extra hot");
        addReviewed(null, null);
        edt(() -> cart[0] = (java.util.List<OrderedMenuItem>) DataStore.get("KEY_ORDERED_ITEMS"));
        String xml = new CreateTempOrderRequest("sam@example.com", "S1", new Date(), "", "2026-01-01 12:00", "416", 2, cart[0]).toString();
        // Whitespace is collapsed and removed between tags, so the checks do not depend on the
        // request's line breaks or indentation.
        String order = xml.replaceAll("\\s+", " ").replaceAll("> <", "><");
        assertTrue(order, order.contains("<orderType value=\"2\" /><tableTrans><seat seatNumber=\"1\">"));
        // The lookaheads match attributes in any order within one item tag; the soup goes out with
        // no note and an empty options element.
        assertTrue(order, order.matches(".*<item (?=[^>]*menuItemId=\"103\")(?=[^>]*quantity=\"1\")(?=[^>]*note=\"\")[^>]*><options /></item>.*"));
        assertTrue(order, order.matches(".*<item (?=[^>]*menuItemId=\"102\")(?=[^>]*note=\"extra hot\")[^>]*><options><option (?=[^>]*menuItemId=\"611\")(?=[^>]*linkedOptionId=\"502\")[^>]*/></options></item>.*"));
        assertTrue(order, order.matches(".*<item (?=[^>]*menuItemId=\"102\")(?=[^>]*note=\"\")[^>]*><options /></item>.*"));
        // what is shown as the price is the server's bill: its total and its text, as sent
        TableTransactionRequest bill = new TableTransactionRequest("<response><data><tableTransaction id=\"7\" customerid=\"1\" paymenttotal=\"15.3\" mealcode=\"M-7\""
                + " bills=\"Soup 6.00&#10;Deal -0.70&#10;Total 15.30\"/><additionalNotes value=\"\"/></data><error code=\"0\"/></response>");
        // The float total is formatted to two places, so 15.3 shows as "15.30".
        assertEquals("15.30", OrderBuilder.formatDecimal(bill.getPaymentTotal(), 2));
        assertEquals("Soup 6.00\nDeal -0.70\nTotal 15.30", bill.getBills());
        assertEquals("M-7", bill.getMealCode());
        assertEquals("7.50", OrderBuilder.formatDecimal(7.5f, 2));
        assertEquals("17.00", OrderBuilder.formatDecimal(17f, 2));
        assertEquals("0.75", OrderBuilder.formatDecimal(0.75f, 2));
    }
}
