/*
 * Walks one menu item through its option steps from the menu screens: a side, a dressing and then
 * extras. Along the way it checks the refusal text, the back step and the review, then confirms
 * the cart holds the options in step order. The class setup enters the store once as take-out, so
 * the test starts on the restaurant home. The helper shown waits for a label containing the text,
 * so each call also checks that a step or message is on screen.
 */
package com.ralroBex.playt;

import com.codename1.ui.*;
import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.core.*;
import com.ralroBex.playt.menu.model.*;
import com.ralroBex.playt.ui.order.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;
import com.codename1.io.Storage;

public class OptionsTest {
    @BeforeClass
    public static void startApp() throws Exception {
        Ordering.enter("S1", "Take-out");
    }

    static String shown(OptionSelectForm f, String text) {
        // String.valueOf turns a label whose text is null into "null", so the contains check
        // cannot throw on a blank label.
        waitFor(text, () -> find(f, c -> c instanceof Label && String.valueOf(((Label) c).getText()).contains(text)) != null);
        return text;
    }

    @Test
    public void stepsRulesNestedReviewAndAddToCart() {
        tap(ActionKeys.GOTO_ORDER);
        QuickMenuForm q = waitForForm(QuickMenuForm.class);
        // the menu as the next start reads it back from storage: the extras keep their toggle-all link
        waitFor("the menu", () -> Ordering.item(201) != null);
        edt(() -> MenuItemCache.setMenuItemMap((java.util.HashMap) new Storage().readObject("KEY_MENU_ITEM_HASHTABLE")));
        tapRow((List<?>) q.getValue("List"), 1, .5f);
        OrderMenuForm m = waitForForm(OrderMenuForm.class);
        tapRow((List<?>) m.getValue("List"), 0, .5f);
        waitForForm(OrderItemDetailForm.class);
        tap(ActionKeys.ORDER_ITEM_DETAIL_CUSTOMIZE);
        OptionSelectForm o = waitForForm(OptionSelectForm.class);
        // The test keeps this single list for every later step, so its rows are tapped without
        // looking it up again.
        List<?> options = (List<?>) find(o, c -> c instanceof List);
        shown(o, "Side");
        // Continue with nothing chosen is refused, and the step stays on Side.
        tap("Continue");
        shown(o, "You selected 0 option(s).");
        shown(o, "Please choose exactly 1.");
        // Choosing the second row meets the exactly-one rule, so Continue moves on to Dressing.
        tapRow(options, 1, .5f);
        tap("Continue");
        shown(o, "Dressing");
        // the title set on the shown screen gets the width its text needs, not the width "Side" had
        assertWhole((Label) find(o, c -> "WhiteTitle".equals(c.getUIID())));
        tapRow(options, 1, .5f);
        tap("Continue");
        shown(o, "Extras");
        // Each extra is ticked by tapping the first check box inside the first and second rows.
        tapPart(options, 0, c -> c instanceof com.codename1.ui.CheckBox, 0);
        tapPart(options, 1, c -> c instanceof com.codename1.ui.CheckBox, 0);
        // back to the dressing keeps its choice; onwards again
        tap(ActionKeys.BACK_LABEL);
        shown(o, "Dressing");
        tap("Continue");
        shown(o, "Extras");
        // The extras are tapped again after the return; the cart check below expects both of them
        // to end up chosen.
        tapPart(options, 0, c -> c instanceof com.codename1.ui.CheckBox, 0);
        tapPart(options, 1, c -> c instanceof com.codename1.ui.CheckBox, 0);
        tap("Continue");
        ItemOptionScreen review = waitForForm(ItemOptionScreen.class);
        List<?> rows = (List<?>) find(review, c -> c instanceof List);
        // Five rows is the item followed by the four options picked over the three steps.
        waitFor("5 review rows", () -> rows.getModel().getSize() == 5);
        assertEquals("Classic Burger", ((OrderedMenuItem) rows.getModel().getItemAt(0)).getName());
        tap(ActionKeys.ADD_TO_CART);
        answerDialog("Item has been added to the cart.", "Ok");
        waitForForm(OrderMenuForm.class);
        java.util.List<OrderedMenuItem> cart = (java.util.List<OrderedMenuItem>) DataStore.get("KEY_ORDERED_ITEMS");
        StringBuilder s = new StringBuilder();
        for (OrderedOption op : cart.get(0).getOptions()) s.append(op.getName()).append('/').append(op.getSortOrder()).append(' ');
        // The options stay in the order of the steps they were chosen in, not sorted by their sort
        // order (505 comes before 504).
        assertEquals("Side Salad/503 Balsamic/505 Cheese/504 Bacon/504 ", s.toString());
    }
}
