/*
 * Builds a screen for one menu item: a header with a back button above a five-row table. The table
 * holds the name, an image label, the price, a description and a row of bottom buttons. Each
 * create method builds its widget on the first call and caches it in a field, so buildLayout and
 * setValue reach the same instances. A controller fills the screen through setValue with string
 * keys, and the buttons' commands reach the listener that bindView registers. The bottom row is
 * rebuilt on demand to show either a single customize button or the note and cart pair.
 */
package com.ralroBex.playt.ui.order;

import com.codename1.io.services.ImageDownloadService;
import com.codename1.ui.Image;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.plaf.Border;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.ColorLabel;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.PlaytTextArea;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextArea;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.table.TableLayout;

public class OrderItemDetailForm extends BaseController {

    private TitleContainer header;
    private Button backButton;
    private Container detailsContainer;
    private Label nameLabel;
    private Label priceLabel;
    private Label spacerLabel;
    private TextArea descriptionArea;
    private Container buttonContainer;
    private Button addToCartButton;
    private Button customizeButton;
    private Button addNoteButton;

    /**
     * Every create method here checks its field for null, builds and configures the widget once,
     * and returns the cached instance on later calls, so callers may use it as a getter.
     */
    private TitleContainer createHeader() {
        if (header == null) {
            header = new TitleContainer("Brightmere");
            header.addComponent(BorderLayout.WEST, createBackButton());
        }
        return header;
    }

    private Component createBackButton() {
        if (backButton == null) {
            backButton = new BackButton(ActionKeys.BACK);
        }
        return backButton;
    }

    private Container createDetailsContainer() {
        if (detailsContainer == null) {
            detailsContainer = new ColorBackgroundContainer();
            detailsContainer.setScrollable(false);
            // Row heights add up to 100 percent: 10 for the name, 40 for the image, 10 for the
            // price, 30 for the description and 10 for the buttons.
            TableLayout gl = new TableLayout(5, 1);
            detailsContainer.setLayout(gl);

            TableLayout.Constraint imageConstraint = new TableLayout.Constraint();
            imageConstraint.setHeightPercentage(40);

            TableLayout.Constraint rowConstraint = new TableLayout.Constraint();
            rowConstraint.setHeightPercentage(10);
            rowConstraint.setWidthPercentage(100);

            TableLayout.Constraint descriptionConstraint = new TableLayout.Constraint();
            descriptionConstraint.setHeightPercentage(30);

            // There are five rows in fixed order: name, spacer, price, description, buttons. The
            // spacer row also holds the item image, since ORDERITEMDETAIL_IMAGE sets its icon. The
            // single rowConstraint object is shared by three rows.
            detailsContainer.addComponent(rowConstraint, createNameLabel());
            detailsContainer.addComponent(imageConstraint, createSpacerLabel());
            detailsContainer.addComponent(rowConstraint, createPriceLabel());
            detailsContainer.addComponent(descriptionConstraint, createDescriptionArea());
            detailsContainer.addComponent(rowConstraint, createButtonContainer());
        }
        return detailsContainer;
    }

    /**
     * The note button starts in column one and the cart button spans columns two and three.
     * ORDERITEMDETAIL_BOTTOM_BUTTON later empties and refills this same container.
     */
    private Container createButtonContainer() {
        if (buttonContainer == null) {
            buttonContainer = new Container();
            buttonContainer.setLayout(new TableLayout(1, 3));

            TableLayout.Constraint firstConstraint = new TableLayout.Constraint();
            firstConstraint.setWidthPercentage(30);
            buttonContainer.addComponent(firstConstraint, createAddNoteButton());

            TableLayout.Constraint secondConstraint = new TableLayout.Constraint();
            // Spanning two of the three columns puts the cart button in columns two and three,
            // beside the note button's single column.
            secondConstraint.setHorizontalSpan(2);
            secondConstraint.setWidthPercentage(70);
            buttonContainer.addComponent(secondConstraint, createAddToCartButton());
        }
        return buttonContainer;
    }

    private Button createAddToCartButton() {
        if (addToCartButton == null) {
            addToCartButton = new FillButton();
            // setCommand makes a press fire ActionKeys.ADD_TO_CART as a form command, which
            // reaches the listener added in bindView.
            addToCartButton.setCommand(ActionKeys.ADD_TO_CART);
            addToCartButton.setText(ThemeManager.getInstance().translate("Add to Cart"));
        }
        return addToCartButton;
    }

    private Button createCustomizeButton() {
        if (customizeButton == null) {
            customizeButton = new FillButton();
            customizeButton.setCommand(ActionKeys.ORDER_ITEM_DETAIL_CUSTOMIZE);
            customizeButton.setText(ThemeManager.getInstance().translate("Select & Customize"));
        }
        return customizeButton;
    }

    private Button createAddNoteButton() {
        if (addNoteButton == null) {
            addNoteButton = new FillButton();
            addNoteButton.setCommand(ActionKeys.ORDER_ITEM_DETAIL_ADD_NOTE);
            addNoteButton.setText("Add Note");
        }
        return addNoteButton;
    }

    private Label createNameLabel() {
        if (nameLabel == null) {
            nameLabel = new PlaytLabel(true);
            nameLabel.setText("Item Name");
            nameLabel.getStyle().setAlignment(Component.CENTER);
        }
        return nameLabel;
    }

    private Label createPriceLabel() {
        if (priceLabel == null) {
            priceLabel = new ColorLabel();
            priceLabel.setText("$0.00");
            priceLabel.getStyle().setAlignment(Component.CENTER);
        }
        return priceLabel;
    }

    private Label createSpacerLabel() {
        if (spacerLabel == null) {
            spacerLabel = new Label(" ");
            spacerLabel.getStyle().setAlignment(Component.CENTER);
        }
        return spacerLabel;
    }

    private TextArea createDescriptionArea() {
        if (descriptionArea == null) {
            descriptionArea = new PlaytTextArea();
            // In Codename One the compound border takes top, bottom, left and right in that order,
            // so only the top edge gets the 2-pixel line and the other three sides stay empty.
            descriptionArea.getStyle().setBorder(Border.createCompoundBorder(Border.createLineBorder(2, 0x999492), Border.createEmpty(),
                    Border.createEmpty(), Border.createEmpty()));
        }
        return descriptionArea;
    }

    /**
     * Each key updates one widget, and a key that matches no branch is ignored.
     */
    @Override
    public void setValue(String key, Object value) {
        if ("ORDERITEMDETAIL_NAME".equals(key)) {
            createNameLabel().setText(String.valueOf(value));
        } else if ("ORDERITEMDETAIL_PRICE".equals(key)) {
            // The value is joined to "$" as it arrives, with no number formatting, so a Double 4.5
            // shows as "$4.5" and a String "4.50" as "$4.50".
            createPriceLabel().setText("$" + value);
        } else if ("ORDERITEMDETAIL_BOTTOM_BUTTON".equals(key)) {
            // The cast unboxes a Boolean, so a null or non-Boolean value throws before the
            // container is touched.
            boolean hasCustomization = (boolean) value;
            // Emptying the container first keeps repeated calls from stacking extra buttons in the
            // one-row table.
            createButtonContainer().removeAll();
            // With customization, only the customize button is added. Without it, the note and
            // cart buttons go in with width percentages 30 and 70, which sum to 100. Every call reuses the
            // same cached button instances.
            if (hasCustomization) {
                TableLayout.Constraint customizeConstraint = new TableLayout.Constraint();
                customizeConstraint.setWidthPercentage(100);
                customizeConstraint.setHeightPercentage(100);
                createButtonContainer().addComponent(customizeConstraint, createCustomizeButton());
            } else {
                TableLayout.Constraint noteConstraint = new TableLayout.Constraint();
                noteConstraint.setWidthPercentage(30);
                noteConstraint.setHeightPercentage(100);

                TableLayout.Constraint cartConstraint = new TableLayout.Constraint();
                cartConstraint.setWidthPercentage(70);
                createButtonContainer().addComponent(noteConstraint, createAddNoteButton());
                createButtonContainer().addComponent(cartConstraint, createAddToCartButton());
            }
            // Revalidating lays out the swapped buttons again right away.
            revalidate();
        } else if ("ORDERITEMDETAIL_TITLE".equals(key)) {
            header.setTitle(String.valueOf(value));
        } else if ("ORDERITEMDETAIL_IMAGE".equals(key)) {
            // Any value other than a MenuItemInfo, null included, clears the icon and returns
            // without downloading.
            if (!(value instanceof MenuItemInfo)) {
                createSpacerLabel().setIcon((Image) null);
                revalidate();
                return;
            }
            MenuItemInfo item = (MenuItemInfo) value;
            String imgUrl = item.getImageUrl();
            String imgId = item.getImageHashCode();
            // A blank URL or a missing image id also clears the icon, since there is either
            // nothing to fetch or no key to cache the image under.
            if (imgUrl == null || imgUrl.trim().length() == 0 || imgId == null) {
                createSpacerLabel().setIcon((Image) null);
                revalidate();
                return;
            }
            // The target width is the label's current width minus its left and right padding. With
            // a width of 720 and padding of 20 on each side it is 680, which gives a box of 680 by
            // 680 * 9 / 16 = 382 after integer division.
            int width = createSpacerLabel().getWidth() - createSpacerLabel().getStyle().getPadding(Component.LEFT) - createSpacerLabel().getStyle().getPadding(Component.RIGHT);
            // image is cached under its id and scaled to a 16:9 box of the label's width
            ImageDownloadService.createImageToStorage(imgUrl, createSpacerLabel(), imgId,
                    new Dimension(width, width * 9 / 16));
            createSpacerLabel().getWidth();
            revalidate();
        } else if ("ORDERITEMDETAIL_DESCRIPTION".equals(key)) {
            createDescriptionArea().setText(String.valueOf(value));
        }
    }

    @Override
    protected void buildLayout() {
        // The header takes the north slot and the details table the center, which fills the rest
        // of the content pane.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().addComponent(BorderLayout.NORTH, createHeader());
        getContentPane().addComponent(BorderLayout.CENTER, createDetailsContainer());
        // This makes the platform back action fire ActionKeys.BACK, the same command the header's
        // back button carries.
        setBackCommand(ActionKeys.BACK);
    }

    /**
     * Clears the description, which an item without one leaves unset.
     */
    public void resetView() {
        createDescriptionArea().setText("");
    }

    public void onLoad() {

    }

    @Override
    public Object getValue(String key) {
        if ("ORDERITEMDETAIL_NOTE".equals(key)) {
        }
        return null;
    }

    @Override
    public void bindView(ActionListener listener) {
        // Form commands, including those the buttons carry through setCommand, go to this
        // listener.
        addCommandListener(listener);
    }

}
