package com.ralroBex.playt.ui.order;

import com.codename1.io.services.ImageDownloadService;
import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.ui.Image;
import com.codename1.m.t;
import com.codename1.m.ae;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.plaf.Border;
import com.codename1.m.i.b_2;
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

/**
 * Item detail screen. Each component is built lazily by its create method and cached in a field.
 * Repeated calls return the same instance, so setValue can reach any component before or after
 * buildLayout, except the title.
 */
public class OrderItemDetailForm extends BaseController {

    private TitleContainer header;
    private c_2 backButton;
    private i_2 detailsContainer;
    private t nameLabel;
    private t priceLabel;
    private t spacerLabel;
    private ae descriptionArea;
    private i_2 buttonContainer;
    private c_2 addToCartButton;
    private c_2 customizeButton;
    private c_2 addNoteButton;

    private TitleContainer createHeader() {
        if (header == null) {
            header = new TitleContainer("Brightmere");
            header.a(BorderLayout.WEST, createBackButton());
        }
        return header;
    }

    private h_2 createBackButton() {
        if (backButton == null) {
            backButton = new BackButton(ActionKeys.BACK);
        }
        return backButton;
    }

    private i_2 createDetailsContainer() {
        if (detailsContainer == null) {
            detailsContainer = new ColorBackgroundContainer();
            detailsContainer.y(false);
            b_2 gl = new b_2(5, 1);
            detailsContainer.setLayout(gl);

            b_2.a_2 fullConstraint = new b_2.a_2();
            fullConstraint.d(40);

            b_2.a_2 halfConstraint = new b_2.a_2();
            halfConstraint.d(10);
            halfConstraint.c(100);

            b_2.a_2 restConstraint = new b_2.a_2();
            restConstraint.d(30);

            // There are five rows in fixed order: name, spacer, price, description, buttons. The
            // spacer row also holds the item image, since ORDERITEMDETAIL_IMAGE sets its icon. The
            // single halfConstraint object is shared by three rows.
            detailsContainer.a(halfConstraint, createNameLabel());
            detailsContainer.a(fullConstraint, createSpacerLabel());
            detailsContainer.a(halfConstraint, createPriceLabel());
            detailsContainer.a(restConstraint, createDescriptionArea());
            detailsContainer.a(halfConstraint, createButtonContainer());
        }
        return detailsContainer;
    }

    /**
     * This starts with only the note and cart buttons. The customize button appears only after
     * ORDERITEMDETAIL_BOTTOM_BUTTON arrives as true.
     */
    private i_2 createButtonContainer() {
        if (buttonContainer == null) {
            buttonContainer = new i_2();
            buttonContainer.setLayout(new b_2(1, 3));

            b_2.a_2 firstConstraint = new b_2.a_2();
            firstConstraint.c(30);
            buttonContainer.a(firstConstraint, createAddNoteButton());

            b_2.a_2 secondConstraint = new b_2.a_2();
            secondConstraint.b(2);
            secondConstraint.c(70);
            buttonContainer.a(secondConstraint, createAddToCartButton());
        }
        return buttonContainer;
    }

    private c_2 createAddToCartButton() {
        if (addToCartButton == null) {
            addToCartButton = new FillButton();
            addToCartButton.a(ActionKeys.ADD_TO_CART);
            addToCartButton.b(ThemeManager.getInstance().translate("Add to Cart"));
        }
        return addToCartButton;
    }

    private c_2 createCustomizeButton() {
        if (customizeButton == null) {
            customizeButton = new FillButton();
            customizeButton.a(ActionKeys.ORDER_ITEM_DETAIL_CUSTOMIZE);
            customizeButton.b(ThemeManager.getInstance().translate("Select & Customize"));
        }
        return customizeButton;
    }

    private c_2 createAddNoteButton() {
        if (addNoteButton == null) {
            addNoteButton = new FillButton();
            addNoteButton.a(ActionKeys.ORDER_ITEM_DETAIL_ADD_NOTE);
            addNoteButton.b("Add Note");
        }
        return addNoteButton;
    }

    private t createNameLabel() {
        if (nameLabel == null) {
            nameLabel = new PlaytLabel(true);
            nameLabel.b("Item Name");
            nameLabel.aH().b(com.codename1.ui.Component.CENTER);
        }
        return nameLabel;
    }

    private t createPriceLabel() {
        if (priceLabel == null) {
            priceLabel = new ColorLabel();
            priceLabel.b("$0.00");
            priceLabel.aH().b(com.codename1.ui.Component.CENTER);
        }
        return priceLabel;
    }

    private t createSpacerLabel() {
        if (spacerLabel == null) {
            spacerLabel = new t(" ");
            spacerLabel.aH().b(com.codename1.ui.Component.CENTER);
        }
        return spacerLabel;
    }

    private ae createDescriptionArea() {
        if (descriptionArea == null) {
            descriptionArea = new PlaytTextArea();
            descriptionArea.aH().setBorder(Border.createCompoundBorder(com.codename1.m.g.a_2.h(2, 0x999492), com.codename1.m.g.a_2.f(),
                    com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));
        }
        return descriptionArea;
    }

    @Override
    public void setValue(String key, Object value) {
        if ("ORDERITEMDETAIL_NAME".equals(key)) {
            // String.valueOf turns a null value into the text "null".
            createNameLabel().b(String.valueOf(value));
        } else if ("ORDERITEMDETAIL_PRICE".equals(key)) {
            // The value is appended unformatted, so 5.5 shows as "$5.5" and null shows as "$null".
            createPriceLabel().b("$" + value);
        } else if ("ORDERITEMDETAIL_BOTTOM_BUTTON".equals(key)) {
            // This is an unboxing cast: a null value throws NullPointerException and a non-Boolean
            // value throws ClassCastException.
            boolean hasCustomization = (boolean) value;
            createButtonContainer().F();
            // With customization, only the customize button is added. Without it, the note and
            // cart buttons go in with c values 30 and 70, which sum to 100. Every call reuses the
            // same cached button instances.
            if (hasCustomization) {
                b_2.a_2 customizeConstraint = new b_2.a_2();
                customizeConstraint.c(100);
                customizeConstraint.d(100);
                createButtonContainer().a(customizeConstraint, createCustomizeButton());
            } else {
                b_2.a_2 noteConstraint = new b_2.a_2();
                noteConstraint.c(30);
                noteConstraint.d(100);

                b_2.a_2 cartConstraint = new b_2.a_2();
                cartConstraint.c(70);
                createButtonContainer().a(noteConstraint, createAddNoteButton());
                createButtonContainer().a(cartConstraint, createAddToCartButton());
            }
            l_();
        } else if ("ORDERITEMDETAIL_TITLE".equals(key)) {
            // This uses the header field directly rather than createHeader(), so this key may only
            // arrive after buildLayout has run. Before that, header is null and this line throws
            // NullPointerException.
            header.setTitle(String.valueOf(value));
        } else if ("ORDERITEMDETAIL_IMAGE".equals(key)) {
            // A null or non-MenuItemInfo value clears the spacer's icon instead of failing.
            if (!(value instanceof MenuItemInfo)) {
                createSpacerLabel().setIcon((Image) null);
                l_();
                return;
            }
            MenuItemInfo item = (MenuItemInfo) value;
            String imgUrl = item.getImageUrl();
            String imgId = item.getImageHashCode();
            // A null, empty or whitespace-only URL, or a null id, also clears the icon. The id is
            // needed because the image is stored under it.
            if (imgUrl == null || imgUrl.trim().length() == 0 || imgId == null) {
                createSpacerLabel().setIcon((Image) null);
                l_();
                return;
            }
            // The download box comes from the spacer label's size at the moment of this call. A
            // width of 320 gives a 320 x 180 box, and integer division truncates, so a width of
            // 100 gives 100 x 56.
            int width = createSpacerLabel().R() - createSpacerLabel().aH().i(1) - createSpacerLabel().aH().i(3);
            // image is cached under its id and scaled to a 16:9 box of the label's width
            ImageDownloadService.createImageToStorage(imgUrl, createSpacerLabel(), imgId,
                    new Dimension(width, width * 9 / 16));
            createSpacerLabel().R();
            l_();
        } else if ("ORDERITEMDETAIL_DESCRIPTION".equals(key)) {
            // A null value shows as the text "null".
            createDescriptionArea().b(String.valueOf(value));
        }
    }

    /**
     * Creating the header here is what lets ORDERITEMDETAIL_TITLE be set afterwards.
     */
    @Override
    protected void buildLayout() {
        q().setLayout(new BorderLayout());
        q().a(BorderLayout.NORTH, createHeader());
        q().a(BorderLayout.CENTER, createDetailsContainer());
        d(ActionKeys.BACK);
    }

    /**
     * Clears the description, which an item without one leaves unset.
     */
    public void resetView() {
        createDescriptionArea().b("");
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
    public void bindView(com.codename1.m.b.b_2 listener) {
        k(listener);
    }

}
