/*
 * Builds a payment screen: a header over a scrollable area holding a payment type picker, a
 * content panel and a process button. Setting PAYMENT_SELECTED_PAYMENT_TYPE swaps the content
 * panel's center among credit card, gift card and PIN panels, and it starts with the credit card
 * one. Each create method builds its widget once and caches it, and the controller writes and
 * reads widgets through setValue and getValue with string keys. The card number field's editable
 * flag is shared state: the remember and change keys toggle it, and getValue uses it to choose
 * between the typed number and the one passed to setCreditCardNumber.
 */
package com.ralroBex.playt.ui.order;

import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.list.DefaultListModel;
import com.codename1.ui.list.ListModel;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.BoldLabel;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.CustomPicker;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.ui.UnderlineTextField;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.ui.Button;
import com.codename1.ui.CheckBox;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextArea;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.table.TableLayout;

public class PaymentForm extends BaseController {

    private TitleContainer header;
    private Button backButton;
    private CustomPicker paymentTypeList;
    private Container paymentTypeContainer;
    private Label instructionLabel;
    private Label paymentInfoLabel;
    private Container contentContainer;
    private Label cardNumberLabel;
    private TextField cardNumberField;
    private Label expiryLabel;
    private CustomPicker expiryMonthList;
    private Label yearSuffixLabel;
    private TextField expiryYearField;
    private Container expiryRow;
    private Container cardDetailsContainer;
    private Container cardNumberRow;
    private CheckBox rememberCheckBox;
    private Container cardEntryContainer;
    private Container pinContainer;
    private Container giftCardContainer;
    private Label pinLabel;
    private TextField pinField;
    private Label giftCardNumberLabel;
    private TextField giftCardNumberField;
    private Button processButton;
    private Button changeButton;
    /**
     * Written only by setCreditCardNumber. getValue reads it when the card number field's isEditable() is
     * false.
     */
    private String creditCardNumber;

    /**
     * As with every create method here, the widget is built and configured on the first call and
     * the cached instance is returned after that, so these methods double as getters.
     */
    private Button createBackButton() {
        if (backButton == null) {
            backButton = new BackButton(ActionKeys.BACK);
        }
        return backButton;
    }

    private TitleContainer createHeader() {
        if (header == null) {
            header = new TitleContainer("Payment");
            header.addComponent(BorderLayout.WEST, createBackButton());
        }
        return header;
    }

    private Label createInstructionLabel() {
        if (instructionLabel == null) {
            instructionLabel = new PlaytLabel(true);
            instructionLabel.setText("Please select your payment type.");
        }
        return instructionLabel;
    }

    private CustomPicker createPaymentTypeList() {
        if (paymentTypeList == null) {
            paymentTypeList = new CustomPicker();
        }
        return paymentTypeList;
    }

    private Container createPaymentTypeContainer() {
        if (paymentTypeContainer == null) {
            // The anonymous subclass fixes the preferred size at the full display width and a
            // sixth of the display height, whatever the picker and label inside would ask for.
            paymentTypeContainer = new Container() {

                @Override
                protected Dimension calcPreferredSize() {
                    // A DISPLAY_HEIGHT of 1080 gives 180.
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 6);
                }

            };
            // The instruction label sits on top and the picker fills the rest of the fixed height.
            paymentTypeContainer.setLayout(new BorderLayout());
            paymentTypeContainer.addComponent(BorderLayout.NORTH, createInstructionLabel());
            paymentTypeContainer.addComponent(BorderLayout.CENTER, createPaymentTypeList());
        }
        return paymentTypeContainer;
    }

    private Label createPaymentInfoLabel() {
        if (paymentInfoLabel == null) {
            paymentInfoLabel = new PlaytLabel(true);
            paymentInfoLabel.setText("Please enter your payment info.");
        }
        return paymentInfoLabel;
    }

    private Button createProcessButton() {
        if (processButton == null) {
            // The override sets the preferred width to the full display width instead of the size
            // FillButton would compute.
            processButton = new FillButton() {

                @Override
                protected Dimension calcPreferredSize() {
                    // A DISPLAY_HEIGHT of 1080 gives 90; the card rows and labels below use the
                    // same 1/12 share.
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
                }

            };
            // A press fires ActionKeys.PAYMENT_PROCESS as a form command, which is delivered to
            // the listener added in bindView.
            processButton.setCommand(ActionKeys.PAYMENT_PROCESS);
            processButton.setText("Process");
        }
        return processButton;
    }

    private Button createChangeButton() {
        if (changeButton == null) {
            changeButton = new FillButton();
            // The button only carries this command. Resetting the fields is done by setValue's
            // PAYMENT_CHANGE_CARD_NUMBER branch.
            changeButton.setCommand(ActionKeys.CHANGE_CARD_NUM);
            changeButton.setText("Change");
        }
        return changeButton;
    }

    private Container createCardEntryContainer() {
        if (cardEntryContainer == null) {
            cardEntryContainer = new ColorBackgroundContainer() {

                @Override
                protected Dimension calcPreferredSize() {
                    // Integer division runs before the multiplication. A DISPLAY_HEIGHT of 1080
                    // gives 108 * 8 = 864, and 1085 gives the same 864.
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 10 * 8);
                }

            };
            // With a DISPLAY_HEIGHT of 1080 the three children prefer 180 + 616 + 90 = 886 pixels,
            // more than this container's 864. The vertical scrolling enabled here covers the
            // difference, while horizontal scrolling stays off.
            cardEntryContainer.setScrollableY(true);
            cardEntryContainer.setScrollableX(false);
            // The picker panel, content panel and process button are added in that order, so the
            // process button follows the card details.
            cardEntryContainer.addComponent(createPaymentTypeContainer());
            cardEntryContainer.addComponent(createContentContainer());
            cardEntryContainer.addComponent(createProcessButton());
        }
        return cardEntryContainer;
    }

    private Container createContentContainer() {
        if (contentContainer == null) {
            contentContainer = new Container() {

                @Override
                protected Dimension calcPreferredSize() {
                    // Division again runs first: with a DISPLAY_HEIGHT of 1080, 1080 / 7 = 154 and
                    // 154 * 4 = 616, slightly under four sevenths of the screen.
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 7 * 4);
                }

            };
            contentContainer.setLayout(new BorderLayout());
            // These two adds match the credit card case of PAYMENT_SELECTED_PAYMENT_TYPE, so that
            // panel shows until the controller picks another type.
            contentContainer.addComponent(BorderLayout.NORTH, createPaymentInfoLabel());
            contentContainer.addComponent(BorderLayout.CENTER, createCardDetailsContainer());
        }
        return contentContainer;
    }

    private Label createCardNumberLabel() {
        if (cardNumberLabel == null) {
            cardNumberLabel = new PlaytLabel() {

                @Override
                protected Dimension calcPreferredSize() {
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
                }

            };
            cardNumberLabel.setText("Credit Card Number:");
        }
        return cardNumberLabel;
    }

    private Label createExpiryLabel() {
        if (expiryLabel == null) {
            expiryLabel = new PlaytLabel() {

                @Override
                protected Dimension calcPreferredSize() {
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
                }

            };
            expiryLabel.setText("Expiry Date (MM/YY):");
        }
        return expiryLabel;
    }

    private TextField createCardNumberField() {
        if (cardNumberField == null) {
            cardNumberField = new UnderlineTextField() {

                @Override
                protected Dimension calcPreferredSize() {
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
                }

            };
            // NUMERIC limits entry to integer digits, as it also does for the expiry year field.
            cardNumberField.setConstraint(TextArea.NUMERIC);
        }
        return cardNumberField;
    }

    private CustomPicker createExpiryMonthList() {
        if (expiryMonthList == null) {
            expiryMonthList = new CustomPicker();
            // Entry i holds month i + 1. Each entry starts with the two-digit month, which
            // setValue maps to an index and getValue cuts back out with substring(0, 2).
            String[] months = new String[]{"01 Jan", "02 Feb", "03 Mar", "04 Apr", "05 May", "06 Jun",
                "07 Jul", "08 Aug", "09 Sep", "10 Oct", "11 Nov", "12 Dec"};
            DefaultListModel model = new DefaultListModel(months);
            expiryMonthList.setItems(model);
        }
        return expiryMonthList;
    }

    private Label createYearSuffixLabel() {
        if (yearSuffixLabel == null) {
            yearSuffixLabel = new PlaytLabel();
            // The text sits in the narrow middle column between the month picker and the year
            // field. getValue does not read it, so only the field's digits follow the month.
            yearSuffixLabel.setText("/20");
        }
        return yearSuffixLabel;
    }

    private TextField createExpiryYearField() {
        if (expiryYearField == null) {
            expiryYearField = new UnderlineTextField();
            expiryYearField.setConstraint(TextField.NUMERIC);
        }
        return expiryYearField;
    }

    private Container createExpiryRow() {
        if (expiryRow == null) {
            expiryRow = new Container() {

                @Override
                protected Dimension calcPreferredSize() {
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
                }

            };
            // One row of three columns holds the month picker, the "/20" label and the year field.
            TableLayout gl = new TableLayout(1, 3);
            expiryRow.setLayout(gl);
            // The three width percentages 45, 15 and 40 sum to 100.
            TableLayout.Constraint monthConstraint = new TableLayout.Constraint();
            monthConstraint.setWidthPercentage(45);
            monthConstraint.setHeightPercentage(100);

            TableLayout.Constraint slashConstraint = new TableLayout.Constraint();
            slashConstraint.setWidthPercentage(15);
            slashConstraint.setHeightPercentage(100);

            TableLayout.Constraint yearConstraint = new TableLayout.Constraint();
            yearConstraint.setWidthPercentage(40);
            yearConstraint.setHeightPercentage(100);

            expiryRow.addComponent(monthConstraint, createExpiryMonthList());
            expiryRow.addComponent(slashConstraint, createYearSuffixLabel());
            expiryRow.addComponent(yearConstraint, createExpiryYearField());

        }
        return expiryRow;
    }

    private Container createCardNumberRow() {
        if (cardNumberRow == null) {
            cardNumberRow = new Container() {

                @Override
                protected Dimension calcPreferredSize() {
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
                }

            };
            // One row holds the card number field and the Change button side by side.
            TableLayout gl = new TableLayout(1, 2);
            cardNumberRow.setLayout(gl);
            // The width percentages 75 and 25 sum to 100.
            TableLayout.Constraint textFieldConstraint = new TableLayout.Constraint();
            textFieldConstraint.setWidthPercentage(75);
            textFieldConstraint.setHeightPercentage(100);

            TableLayout.Constraint buttonConstraint = new TableLayout.Constraint();
            buttonConstraint.setWidthPercentage(25);
            buttonConstraint.setHeightPercentage(100);

            cardNumberRow.addComponent(textFieldConstraint, createCardNumberField());
            cardNumberRow.addComponent(buttonConstraint, createChangeButton());
        }
        return cardNumberRow;
    }

    private CheckBox createRememberCheckBox() {
        if (rememberCheckBox == null) {
            rememberCheckBox = new BoldLabel() {

                @Override
                protected Dimension calcPreferredSize() {
                    return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
                }

            };
            rememberCheckBox.setText("Remember Credit Card Info.");
        }
        return rememberCheckBox;
    }

    private Container createCardDetailsContainer() {
        if (cardDetailsContainer == null) {
            cardDetailsContainer = new Container();
            // The five children stack vertically, and each prefers DISPLAY_HEIGHT / 12. At 1080
            // that is 5 * 90 = 450 pixels, set against the 616 the content container prefers,
            // which also holds the info label above.
            cardDetailsContainer.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
            cardDetailsContainer.addComponent(createCardNumberLabel());
            cardDetailsContainer.addComponent(createCardNumberRow());
            cardDetailsContainer.addComponent(createExpiryLabel());
            cardDetailsContainer.addComponent(createExpiryRow());
            cardDetailsContainer.addComponent(createRememberCheckBox());
        }
        return cardDetailsContainer;
    }

    private Label createPinLabel() {
        if (pinLabel == null) {
            pinLabel = new PlaytLabel();
            pinLabel.setText("PIN number:");
        }
        return pinLabel;
    }

    private TextField createPinField() {
        if (pinField == null) {
            pinField = new UnderlineTextField();
            // PASSWORD masks the typed characters, and the gift card number field is masked the
            // same way.
            pinField.setConstraint(TextArea.PASSWORD);
        }
        return pinField;
    }

    private Label createGiftCardNumberLabel() {
        if (giftCardNumberLabel == null) {
            giftCardNumberLabel = new PlaytLabel();
            giftCardNumberLabel.setText("Card Number:");
        }
        return giftCardNumberLabel;
    }

    private TextField createGiftCardNumberField() {
        if (giftCardNumberField == null) {
            giftCardNumberField = new UnderlineTextField();
            giftCardNumberField.setConstraint(TextArea.PASSWORD);
        }
        return giftCardNumberField;
    }

    private Container createPinContainer() {
        if (pinContainer == null) {
            pinContainer = new Container();
            TableLayout gl = new TableLayout(4, 1);
            pinContainer.setLayout(gl);
            // One constraint object serves both rows, giving the label and the field full width
            // and 15 percent of the height each.
            TableLayout.Constraint fullConstraint = new TableLayout.Constraint();
            fullConstraint.setWidthPercentage(100);
            fullConstraint.setHeightPercentage(15);
            pinContainer.addComponent(fullConstraint, createPinLabel());
            pinContainer.addComponent(fullConstraint, createPinField());
        }
        return pinContainer;
    }

    private Container createGiftCardContainer() {
        if (giftCardContainer == null) {
            giftCardContainer = new Container();
            TableLayout gl = new TableLayout(4, 1);
            giftCardContainer.setLayout(gl);
            TableLayout.Constraint fullConstraint = new TableLayout.Constraint();
            fullConstraint.setWidthPercentage(100);
            fullConstraint.setHeightPercentage(15);
            giftCardContainer.addComponent(fullConstraint, createGiftCardNumberLabel());
            giftCardContainer.addComponent(fullConstraint, createGiftCardNumberField());
        }
        return giftCardContainer;
    }

    @Override
    public void setValue(String key, Object value) {
        // The value must be a ListModel, and it replaces the picker's items wholesale; any other
        // type throws ClassCastException.
        if ("PAYMENT_TYPE_LIST".equals(key)) {
            createPaymentTypeList().setItems((ListModel) value);
        } else if ("PAYMENT_SELECTED_PAYMENT_TYPE".equals(key)) {
            // Calling createContentContainer first makes sure the contentContainer field exists,
            // which the case branches rely on when they use the field directly. removeAll then
            // clears the previous panel before the new pair is added.
            createContentContainer().removeAll();
            // The value is unboxed to int, so it must be an Integer. Any code other than the three
            // below leaves the content panel empty.
            switch ((int) value) {
                case 12:
                    // credit card
                    contentContainer.addComponent(BorderLayout.NORTH, createPaymentInfoLabel());
                    contentContainer.addComponent(BorderLayout.CENTER, createCardDetailsContainer());
                    break;
                case 13:
                    // gift card
                    contentContainer.addComponent(BorderLayout.NORTH, createPaymentInfoLabel());
                    contentContainer.addComponent(BorderLayout.CENTER, createGiftCardContainer());
                    break;
                case 14:
                    // PIN
                    contentContainer.addComponent(BorderLayout.NORTH, createPaymentInfoLabel());
                    contentContainer.addComponent(BorderLayout.CENTER, createPinContainer());
                    break;
                default:
                    break;
            }
            // Revalidating the content panel lays out the panel that was just added.
            createContentContainer().revalidate();
        } else if ("PAYMENT_CREDIT_CARD_NUMBER".equals(key)) {
            // The value is cast to String, and the text is set even while the field is not
            // editable.
            createCardNumberField().setText((String) value);
        } else if ("PAYMENT_EXPIRE_DATE".equals(key)) {
            // A blank value selects the first month, "01 Jan", and empties the year.
            if (String.valueOf(value).trim().length() == 0) {
                createExpiryMonthList().setSelectedStringIndex(0);
                createExpiryYearField().setText("");
            } else {
                // first two characters are the month, the rest is the year
                String month = String.valueOf(value).substring(0, 2);
                String year = String.valueOf(value).substring(2);
                // Integer.valueOf("05") is 5, so index 4 is selected, which holds "05 May". A
                // non-numeric month throws NumberFormatException.
                createExpiryMonthList().setSelectedStringIndex(Integer.valueOf(month) - 1);
                createExpiryYearField().setText(year);
            }

        } else if ("PAYMENT_REMEMBER_CREDIT_CARD_INFO".equals(key)) {
            createRememberCheckBox().setSelected((boolean) value);
            // A null value throws NullPointerException on unboxing. When true, this also calls
            // setEditable(false) on the card number field; PAYMENT_CHANGE_CARD_NUMBER is the only place that
            // calls setEditable(true) again.
            if ((boolean) value) {
                createCardNumberField().setEditable(false);
            }
        } else if ("PAYMENT_CHANGE_CARD_NUMBER".equals(key)) {
            // Editing is turned back on, so getValue returns the field's text again rather than
            // the stored number. The card number, year and remember box are cleared, while the
            // month picker keeps its selection.
            createCardNumberField().setEditable(true);
            createCardNumberField().setText("");
            createExpiryYearField().setText("");
            createRememberCheckBox().setSelected(false);
        }
    }

    @Override
    protected void buildLayout() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().addComponent(BorderLayout.NORTH, createHeader());
        getContentPane().addComponent(BorderLayout.CENTER, createCardEntryContainer());
        // The platform back action fires ActionKeys.BACK, the same command as the header's back
        // button.
        setBackCommand(ActionKeys.BACK);
    }

    /**
     * Returns the number last passed to setCreditCardNumber, or null if it was never set.
     */
    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    @Override
    public Object getValue(String key) {
        if ("PAYMENT_SELECTED_PAYMENT_TYPE".equals(key)) {
            // The picker's selected item is returned as stored in the list model given under
            // PAYMENT_TYPE_LIST, with no conversion.
            return createPaymentTypeList().getSelectedItem();
        } else if ("PAYMENT_CREDIT_CARD_NUMBER".equals(key)) {
            // The field's isEditable() picks between the field's getText() and the number stored through
            // setCreditCardNumber. setValue never writes creditCardNumber.
            return createCardNumberField().isEditable() ? createCardNumberField().getText() : getCreditCardNumber();
        } else if ("PAYMENT_EXPIRE_DATE".equals(key)) {
            // The month entry is cut to its first two characters and joined to the year field's
            // text, so "05 May" and "26" give "0526", the same layout setValue parses.
            return ((String) createExpiryMonthList().getSelectedItem()).substring(0, 2) + createExpiryYearField().getText();
        } else if ("PAYMENT_REMEMBER_CREDIT_CARD_INFO".equals(key)) {
            return createRememberCheckBox().isSelected();
        } else if ("PAYMENT_GIFT_CARD_NUMBER".equals(key)) {
            // The gift card and PIN values come straight from their fields, even while another
            // panel is showing.
            return createGiftCardNumberField().getText();
        } else if ("PAYMENT_PIN_NUMBER".equals(key)) {
            return createPinField().getText();
        }

        // Keys not matched above return null.
        return null;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    @Override
    public void bindView(ActionListener listener) {
        // Form commands, including those the buttons carry through setCommand, reach this
        // listener.
        addCommandListener(listener);
        // The payment type picker also sends its own action events to the same listener, so a type
        // selection arrives alongside the form's commands.
        createPaymentTypeList().addActionListener(listener);
    }

}
