package com.ralroBex.playt.ui.order;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.cart.ItemCellRenderer;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.TrashButton;

/**
 * Screen showing the cart list, its total, and a footer that switches between ordering and remove
 * mode.
 */
public class CartScreen extends BaseController {
    private i_2 cartPanel;
    private i_2 itemContent;
    private c_2 selectButton;
    private c_2 editButton;
    private c_2 removeButton;
    private u cartList;
    private c_2 cancelButton;
    private c_2 emptyCartButton;
    private c_2 goBackButton;
    private t totalLabel;
    private t amountLabel;
    private i_2 footerBar;
    private i_2 listHolder;
    private t emptyBasketLabel;

    /**
     * The edit button starts in the "West" slot and the trash button in "East"; setRemoveMode puts
     * them back there when remove mode ends.
     */
    private i_2 getCartPanel() {
        if (cartPanel == null) {
            cartPanel = new TitleContainer("Shopping Cart");
            cartPanel.a((Object) "West", (h_2) getEditButton());
            cartPanel.a((Object) "East", (h_2) getRemoveButton());
        }
        return cartPanel;
    }

    private c_2 getEditButton() {
        if (editButton == null) {
            editButton = new BackButton(ActionKeys.GOTO_ORDER);
        }
        return editButton;
    }

    private c_2 getRemoveButton() {
        if (removeButton == null) {
            removeButton = new TrashButton(ActionKeys.DELETE_LABEL);
        }
        return removeButton;
    }

    private c_2 getSelectButton() {
        if (selectButton == null) {
            selectButton = new FillButton();
            selectButton.a(ActionKeys.SUBMIT_ORDER_LABEL);
        }
        return selectButton;
    }

    private c_2 getGoBackButton() {
        if (goBackButton == null) {
            goBackButton = new FillButton();
            goBackButton.a(ActionKeys.GOTO_ORDER);
            goBackButton.b("Go back to shopping");
        }
        return goBackButton;
    }

    private t getTotalLabel() {
        if (totalLabel == null) {
            totalLabel = new PlaytLabel();
            totalLabel.b("Cart Total:");
            totalLabel.aH().b(1);
        }
        return totalLabel;
    }

    private t getAmountLabel() {
        if (amountLabel == null) {
            amountLabel = new PlaytLabel();
            amountLabel.aH().b(3);
        }
        return amountLabel;
    }

    private t getEmptyBasketLabel() {
        if (emptyBasketLabel == null) {
            emptyBasketLabel = new PlaytLabel();
            emptyBasketLabel.d(ThemeManager.getInstance().getStyle("Playt_EmptyBasket.png"));
            emptyBasketLabel.aH().b(4);
        }
        return emptyBasketLabel;
    }

    /**
     * The d values for list, totals and footer are 80, 10 and 10, which sum to 100. The total and
     * amount labels take c(50) each, together matching the footer's c(100).
     */
    private i_2 getItemContent() {

        if (itemContent == null) {
            itemContent = new ColorBackgroundContainer();
            itemContent.y(false);
            itemContent.a(new com.codename1.m.i.b_2(3, 2));

            com.codename1.m.i.b_2.a_2 listConstraint = new com.codename1.m.i.b_2.a_2();
            listConstraint.d(80);
            listConstraint.b(2);

            com.codename1.m.i.b_2.a_2 totalConstraint = new com.codename1.m.i.b_2.a_2();
            totalConstraint.c(50);
            totalConstraint.d(10);

            com.codename1.m.i.b_2.a_2 amountConstraint = new com.codename1.m.i.b_2.a_2();
            amountConstraint.c(50);
            amountConstraint.d(10);

            com.codename1.m.i.b_2.a_2 footerConstraint = new com.codename1.m.i.b_2.a_2();
            // The footer and the list both use b(2), while the two labels share the row between
            // them.
            footerConstraint.b(2);
            footerConstraint.d(10);
            footerConstraint.c(100);

            itemContent.a(listConstraint, getListHolder());
            itemContent.a(totalConstraint, getTotalLabel());
            itemContent.a(amountConstraint, getAmountLabel());
            itemContent.a(footerConstraint, getFooterBar());


        }

        return itemContent;
    }


    private u getCartList() {
        if (cartList == null) {
            cartList = new u<>();
            cartList.a_("itemList");
            cartList.aH().h(0);
            cartList.aK().h(0);
            cartList.aI().h(0);
            ItemCellRenderer itemCellRenderer = new ItemCellRenderer();
            cartList.a(itemCellRenderer);
        }
        return cartList;
    }

    private c_2 getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new BackButton(ActionKeys.BACK_LABEL);
        }
        return cancelButton;
    }

    private c_2 getEmptyCartButton() {
        if (emptyCartButton == null) {
            emptyCartButton = new FillButton();
            emptyCartButton.a(ActionKeys.CLEAR_LABEL);
            emptyCartButton.b("Empty Cart");
        }
        return emptyCartButton;
    }

    private i_2 getFooterBar() {
        if (footerBar == null) {
            footerBar = new i_2();
            footerBar.a(new com.codename1.m.e.g(1, 1));

            footerBar.l(getSelectButton());

        }
        return footerBar;
    }

    private i_2 getListHolder() {

        if (listHolder == null) {
            listHolder = new i_2();
            listHolder.aH().h(0);
            listHolder.a(new com.codename1.m.e.g(1, 1));
            listHolder.l(getCartList());
            // Only a bottom line separates the list from the totals
            listHolder.aH().a(com.codename1.m.g.a_2.a(
                    com.codename1.m.g.a_2.f(),
                    com.codename1.m.g.a_2.h(2, 0x999492),
                    com.codename1.m.g.a_2.f(),
                    com.codename1.m.g.a_2.f()));
        }
        return listHolder;
    }

    /**
     * The select button's two flags always take the opposite of removeMode. The key passed to d
     * matches the visible back control: BACK_LABEL for the cancel button in remove mode,
     * GOTO_ORDER for the edit button otherwise. Keep them in step if either button's key changes.
     */
    private void setRemoveMode(boolean removeMode) {
        getSelectButton().s(!removeMode);
        getSelectButton().b(!removeMode);

        getFooterBar().F();

        // In remove mode the cancel button takes the "West" slot and the footer gets Empty Cart.
        // The normal branch restores edit in "West", trash in "East" and select in the footer.
        if (removeMode) {
            getCartPanel().m(getRemoveButton());
            getCartPanel().m(getEditButton());
            getCartPanel().a((Object) "West", (h_2) getCancelButton());
            getFooterBar().l(getEmptyCartButton());
            d(ActionKeys.BACK_LABEL);
        } else {
            getCartPanel().m(getCancelButton());
            getCartPanel().a((Object) "West", (h_2) getEditButton());
            getCartPanel().a((Object) "East", (h_2) getRemoveButton());
            getFooterBar().l(getSelectButton());
            d(ActionKeys.GOTO_ORDER);
        }
        // Both the title panel and the whole screen are refreshed, because both were changed
        // above.
        getCartPanel().l_();
        l_();


    }

    @Override
    public void setValue(String key, Object value) {
        if ("CART_LIST_MODEL".equals(key)) {
            // cartList is read from the field, not through getCartList, so buildLayout must have
            // run first.
            cartList.a((com.codename1.m.f.h) value);
        } else if ("CART_LIST_RENDERER".equals(key)) {
            cartList.a((com.codename1.m.f.g) value);
        } else if ("CART_LIST_AMOUNT".equals(key)) {
            // No number formatting is applied: 12.5 shows as "$12.5", and null shows as "$null".
            getAmountLabel().b("$" + value);
        } else if ("CART_LIST_SHOW_BUTTON".equals(key)) {
            // The trash button's two flags follow the value. true pairs with the select button and
            // the cart list, false with the go-back button and the empty basket image.
            getRemoveButton().b((Boolean) value);
            getRemoveButton().s((Boolean) value);
            getFooterBar().F();
            if ((Boolean) value)
                getFooterBar().l(getSelectButton());
            else
                getFooterBar().l(getGoBackButton());

            // An empty cart shows the empty basket image instead of the list
            if (!(Boolean) value) {
                // Each swap only runs when the holder still has the component being taken out.
                // Repeating the same value therefore leaves the holder as it is.
                if (getListHolder().q(getCartList())) {
                    getListHolder().m(getCartList());
                    getListHolder().l(getEmptyBasketLabel());
                }
            } else {
                if (getListHolder().q(getEmptyBasketLabel())) {
                    getListHolder().m(getEmptyBasketLabel());
                    getListHolder().l(getCartList());
                }
            }
            // laid out again, so that the swapped footer and list show on a shown screen
            l_();
        } else if ("REMOVE_MODE".equals(key)) {
            setRemoveMode((Boolean) value);
        }
    }

    @Override
    protected void buildLayout() {
        q().a(new com.codename1.m.e.a_2());
        q().a((Object) "North", (h_2) getCartPanel());
        q().a((Object) "Center", (h_2) getItemContent());

        d(ActionKeys.GOTO_ORDER);
    }

    /**
     * Only the model key is answered; every other key returns null. cartList must already exist.
     */
    @Override
    public Object getValue(String key) {
        if ("CART_LIST_MODEL".equals(key)) {
            return cartList.E();
        }
        return null;
    }

    /**
     * cartList is used directly, so the binding can only be attached after buildLayout.
     */
    @Override
    public void bindView(com.codename1.m.b.b_2 binding) {
        k(binding);
        cartList.a(binding);
    }
}
