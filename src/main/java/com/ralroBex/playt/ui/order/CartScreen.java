/*
 * Builds the shopping cart screen: a title bar with a back button and a trash button, over a table
 * holding the item list, the cart total and a footer with one button. A controller drives the
 * screen through setValue keys. These keys supply the list model and renderer and the amount text.
 * One key reports whether the cart has items, which swaps the trash button's visibility, the
 * footer button, and the list against an empty-basket image. Another turns remove mode on or off,
 * which swaps the title buttons and the footer for cancel and empty-cart buttons. Each widget is
 * built lazily by its getter and kept in a field, so repeated swaps reuse the same instances.
 * buildLayout must run before setValue or bindView, because those read cartList directly and
 * cartList is first created when buildLayout builds the list holder.
 */
package com.ralroBex.playt.ui.order;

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
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.GridLayout;
import com.codename1.ui.list.ListCellRenderer;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.plaf.Border;
import com.codename1.ui.table.TableLayout;

public class CartScreen extends BaseController {
    /**
     * Title bar whose West and East slots setRemoveMode switches between the edit and trash pair
     * and the cancel button.
     */
    private Container cartPanel;
    private Container itemContent;
    private Button selectButton;
    private Button editButton;
    private Button removeButton;
    private List cartList;
    private Button cancelButton;
    private Button emptyCartButton;
    private Button goBackButton;
    private Label totalLabel;
    private Label amountLabel;
    private Container footerBar;
    private Container listHolder;
    private Label emptyBasketLabel;

    /**
     * Built with edit at West and trash at East, which is the normal-mode arrangement that
     * setRemoveMode(false) puts back.
     */
    private Container getCartPanel() {
        if (cartPanel == null) {
            cartPanel = new TitleContainer("Shopping Cart");
            cartPanel.addComponent("West", getEditButton());
            cartPanel.addComponent("East", getRemoveButton());
        }
        return cartPanel;
    }

    /**
     * Fires GOTO_ORDER, the same key as the go-back button and the default back command, so all
     * three lead back to ordering.
     */
    private Button getEditButton() {
        if (editButton == null) {
            editButton = new BackButton(ActionKeys.GOTO_ORDER);
        }
        return editButton;
    }

    private Button getRemoveButton() {
        if (removeButton == null) {
            removeButton = new TrashButton(ActionKeys.DELETE_LABEL);
        }
        return removeButton;
    }

    /**
     * The submit button is the footer's default child and is hidden and disabled in remove mode.
     */
    private Button getSelectButton() {
        if (selectButton == null) {
            selectButton = new FillButton();
            selectButton.setCommand(ActionKeys.SUBMIT_ORDER_LABEL);
        }
        return selectButton;
    }

    /**
     * Takes the submit button's place in the footer when CART_LIST_SHOW_BUTTON is false.
     */
    private Button getGoBackButton() {
        if (goBackButton == null) {
            goBackButton = new FillButton();
            goBackButton.setCommand(ActionKeys.GOTO_ORDER);
            goBackButton.setText("Go back to shopping");
        }
        return goBackButton;
    }

    private Label getTotalLabel() {
        if (totalLabel == null) {
            totalLabel = new PlaytLabel();
            totalLabel.setText("Cart Total:");
            totalLabel.getStyle().setAlignment(Component.LEFT);
        }
        return totalLabel;
    }

    /**
     * Only CART_LIST_AMOUNT sets its text, so it stays empty until the controller sends that key.
     */
    private Label getAmountLabel() {
        if (amountLabel == null) {
            amountLabel = new PlaytLabel();
            amountLabel.getStyle().setAlignment(Component.RIGHT);
        }
        return amountLabel;
    }

    /**
     * Shown in the list holder instead of cartList when the cart is reported to have no items.
     */
    private Label getEmptyBasketLabel() {
        if (emptyBasketLabel == null) {
            emptyBasketLabel = new PlaytLabel();
            emptyBasketLabel.setIcon(ThemeManager.getInstance().getImage("Playt_EmptyBasket.png"));
            emptyBasketLabel.getStyle().setAlignment(Component.CENTER);
        }
        return emptyBasketLabel;
    }

    /**
     * The height percentages for list, totals and footer are 80, 10 and 10, which sum to 100. The total and
     * amount labels take setWidthPercentage(50) each, together matching the footer's setWidthPercentage(100).
     */
    private Container getItemContent() {

        if (itemContent == null) {
            itemContent = new ColorBackgroundContainer();
            itemContent.setScrollable(false);
            // Three rows and two columns: the list spans both columns of row one, the total and
            // amount labels share row two, and the footer spans row three.
            itemContent.setLayout(new TableLayout(3, 2));

            TableLayout.Constraint listConstraint = new TableLayout.Constraint();
            listConstraint.setHeightPercentage(80);
            listConstraint.setHorizontalSpan(2);

            TableLayout.Constraint totalConstraint = new TableLayout.Constraint();
            totalConstraint.setWidthPercentage(50);
            totalConstraint.setHeightPercentage(10);

            TableLayout.Constraint amountConstraint = new TableLayout.Constraint();
            amountConstraint.setWidthPercentage(50);
            amountConstraint.setHeightPercentage(10);

            TableLayout.Constraint footerConstraint = new TableLayout.Constraint();
            // The footer and the list both use setHorizontalSpan(2), while the two labels share the row between
            // them.
            footerConstraint.setHorizontalSpan(2);
            footerConstraint.setHeightPercentage(10);
            footerConstraint.setWidthPercentage(100);

            // Cells fill row by row in the order of these calls, so reordering them would put
            // components in other cells.
            itemContent.addComponent(listConstraint, getListHolder());
            itemContent.addComponent(totalConstraint, getTotalLabel());
            itemContent.addComponent(amountConstraint, getAmountLabel());
            itemContent.addComponent(footerConstraint, getFooterBar());


        }

        return itemContent;
    }


    private List getCartList() {
        if (cartList == null) {
            // Transparent in the normal, selected and pressed states, so the container's colour
            // background shows behind the items.
            cartList = new List<>();
            cartList.setUIID("itemList");
            cartList.getStyle().setBgTransparency(0);
            cartList.getSelectedStyle().setBgTransparency(0);
            cartList.getPressedStyle().setBgTransparency(0);
            ItemCellRenderer itemCellRenderer = new ItemCellRenderer();
            cartList.setRenderer(itemCellRenderer);
        }
        return cartList;
    }

    /**
     * Appears at West only in remove mode, and its BACK_LABEL key matches the back command set
     * there.
     */
    private Button getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new BackButton(ActionKeys.BACK_LABEL);
        }
        return cancelButton;
    }

    private Button getEmptyCartButton() {
        if (emptyCartButton == null) {
            emptyCartButton = new FillButton();
            emptyCartButton.setCommand(ActionKeys.CLEAR_LABEL);
            emptyCartButton.setText("Empty Cart");
        }
        return emptyCartButton;
    }

    private Container getFooterBar() {
        if (footerBar == null) {
            footerBar = new Container();
            // A 1x1 grid holds one child, so every change to the footer first calls removeAll and
            // then adds exactly one button.
            footerBar.setLayout(new GridLayout(1, 1));

            footerBar.addComponent(getSelectButton());

        }
        return footerBar;
    }

    private Container getListHolder() {

        if (listHolder == null) {
            listHolder = new Container();
            listHolder.getStyle().setBgTransparency(0);
            // Holds either cartList or the empty basket label, never both, because setValue
            // removes one before adding the other.
            listHolder.setLayout(new GridLayout(1, 1));
            listHolder.addComponent(getCartList());
            // Only a bottom line separates the list from the totals
            listHolder.getStyle().setBorder(Border.createCompoundBorder(
                    Border.createEmpty(),
                    Border.createLineBorder(2, 0x999492),
                    Border.createEmpty(),
                    Border.createEmpty()));
        }
        return listHolder;
    }

    /**
     * The select button's two flags always take the opposite of removeMode. The key passed to
     * setBackCommand matches the visible back control: BACK_LABEL for the cancel button in remove mode,
     * GOTO_ORDER for the edit button otherwise. Keep them in step if either button's key changes.
     */
    private void setRemoveMode(boolean removeMode) {
        getSelectButton().setEnabled(!removeMode);
        getSelectButton().setVisible(!removeMode);

        // Cleared before either branch adds its single button, so the 1x1 grid keeps exactly one
        // child.
        getFooterBar().removeAll();

        if (removeMode) {
            // In remove mode both normal title buttons leave and cancel takes West, so East stays
            // empty until normal mode returns.
            getCartPanel().removeComponent(getRemoveButton());
            getCartPanel().removeComponent(getEditButton());
            getCartPanel().addComponent("West", getCancelButton());
            getFooterBar().addComponent(getEmptyCartButton());
            setBackCommand(ActionKeys.BACK_LABEL);
        } else {
            getCartPanel().removeComponent(getCancelButton());
            getCartPanel().addComponent("West", getEditButton());
            getCartPanel().addComponent("East", getRemoveButton());
            getFooterBar().addComponent(getSelectButton());
            setBackCommand(ActionKeys.GOTO_ORDER);
        }
        // The title panel and then the whole form are laid out again, so the swapped buttons show
        // on a visible screen.
        getCartPanel().revalidate();
        revalidate();


    }

    @Override
    public void setValue(String key, Object value) {
        if ("CART_LIST_MODEL".equals(key)) {
            // The model goes straight to the list, and getValue later returns this same model.
            cartList.setModel((ListModel) value);
        } else if ("CART_LIST_RENDERER".equals(key)) {
            cartList.setRenderer((ListCellRenderer) value);
        } else if ("CART_LIST_AMOUNT".equals(key)) {
            // The value is joined after a dollar sign as given, so 12.5 shows as "$12.5" with no
            // rounding or padding.
            getAmountLabel().setText("$" + value);
        } else if ("CART_LIST_SHOW_BUTTON".equals(key)) {
            // True means the cart has items: trash is shown and enabled and the footer gets the
            // submit button. False hides trash and puts the go-back button in the footer. A null
            // value fails when unboxed.
            getRemoveButton().setVisible((Boolean) value);
            getRemoveButton().setEnabled((Boolean) value);
            getFooterBar().removeAll();
            if ((Boolean) value)
                getFooterBar().addComponent(getSelectButton());
            else
                getFooterBar().addComponent(getGoBackButton());

            // An empty cart shows the empty basket image instead of the list
            if (!(Boolean) value) {
                // The contains checks make the swap idempotent, so sending the same flag twice
                // never adds the image or the list a second time.
                if (getListHolder().contains(getCartList())) {
                    getListHolder().removeComponent(getCartList());
                    getListHolder().addComponent(getEmptyBasketLabel());
                }
            } else {
                if (getListHolder().contains(getEmptyBasketLabel())) {
                    getListHolder().removeComponent(getEmptyBasketLabel());
                    getListHolder().addComponent(getCartList());
                }
            }
            // laid out again, so that the swapped footer and list show on a shown screen
            revalidate();
        } else if ("REMOVE_MODE".equals(key)) {
            // Also unboxes the value, so REMOVE_MODE needs a non-null Boolean.
            setRemoveMode((Boolean) value);
        }
    }

    /**
     * Places the title at North and the table at Center, with the GOTO_ORDER back command that
     * matches normal mode.
     */
    @Override
    protected void buildLayout() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().addComponent("North", getCartPanel());
        getContentPane().addComponent("Center", getItemContent());

        setBackCommand(ActionKeys.GOTO_ORDER);
    }

    /**
     * Only CART_LIST_MODEL is answered, and every other key gives null.
     */
    @Override
    public Object getValue(String key) {
        if ("CART_LIST_MODEL".equals(key)) {
            return cartList.getModel();
        }
        return null;
    }

    /**
     * One listener receives both the form's commands and the list's item actions, so it has to
     * tell them apart by command or source.
     */
    @Override
    public void bindView(ActionListener binding) {
        addCommandListener(binding);
        cartList.addActionListener(binding);
    }
}
