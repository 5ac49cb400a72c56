package com.ralroBex.playt.ui.order;

import com.codename1.m.c_2;
import com.codename1.m.e_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.ae;
import com.codename1.m.af;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.list.DefaultListModel;
import com.codename1.ui.list.ListModel;
import com.codename1.m.i.b_2;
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

/**
 * Payment screen. The card entry container stacks the payment type picker, a content area and the
 * process button. setValue swaps the content area's center between the card, gift card and PIN
 * panels. Components are built lazily and cached in fields.
 */
public class PaymentForm extends BaseController {

    private TitleContainer header;
    private c_2 backButton;
    private CustomPicker paymentTypeList;
    private i_2 paymentTypeContainer;
    private t instructionLabel;
    private t paymentInfoLabel;
    private i_2 contentContainer;
    private t cardNumberLabel;
    private af cardNumberField;
    private t expiryLabel;
    private CustomPicker expiryMonthList;
    private t yearSuffixLabel;
    private af expiryYearField;
    private i_2 expiryRow;
    private i_2 cardDetailsContainer;
    private i_2 cardNumberRow;
    private e_2 rememberCheckBox;
    private i_2 cardEntryContainer;
    private i_2 optionContainer;
    private i_2 giftCardContainer;
    private t pinLabel;
    private af pinField;
    private t giftCardNumberLabel;
    private af giftCardNumberField;
    private c_2 processButton;
    private c_2 changeButton;
    /**
     * Written only by setCreditCardNumber. getValue reads it when the card number field's t() is
     * false.
     */
    private String creditCardNumber;

    private c_2 createBackButton() {
        if (backButton == null) {
            backButton = new BackButton(ActionKeys.BACK);
        }
        return backButton;
    }

    private TitleContainer createHeader() {
        if (header == null) {
            header = new TitleContainer("Payment");
            header.a(BorderLayout.WEST, createBackButton());
        }
        return header;
    }

    private t createInstructionLabel() {
        if (instructionLabel == null) {
            instructionLabel = new PlaytLabel(true);
            instructionLabel.b("Please select your payment type.");
        }
        return instructionLabel;
    }

    private CustomPicker createPaymentTypeList() {
        if (paymentTypeList == null) {
            paymentTypeList = new CustomPicker();
        }
        return paymentTypeList;
    }

    private i_2 createPaymentTypeContainer() {
        if (paymentTypeContainer == null) {
            paymentTypeContainer = new i_2() {

                @Override
                protected Dimension e() {
                    // A DISPLAY_WIDTH of 1080 gives 180.
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 6);
                }

            };
            paymentTypeContainer.setLayout(new BorderLayout());
            paymentTypeContainer.a(BorderLayout.NORTH, createInstructionLabel());
            paymentTypeContainer.a(BorderLayout.CENTER, createPaymentTypeList());
        }
        return paymentTypeContainer;
    }

    private t createPaymentInfoLabel() {
        if (paymentInfoLabel == null) {
            paymentInfoLabel = new PlaytLabel(true);
            paymentInfoLabel.b("Please enter your payment info.");
        }
        return paymentInfoLabel;
    }

    private c_2 createProcessButton() {
        if (processButton == null) {
            processButton = new FillButton() {

                @Override
                protected com.codename1.m.c.a_2 e() {
                    // A DISPLAY_WIDTH of 1080 gives 90; the card rows and labels below use the
                    // same 1/12 share.
                    return new com.codename1.m.c.a_2(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
                }

            };
            processButton.a(ActionKeys.PAYMENT_PROCESS);
            processButton.b("Process");
        }
        return processButton;
    }

    private c_2 createChangeButton() {
        if (changeButton == null) {
            changeButton = new FillButton();
            changeButton.a(ActionKeys.CHANGE_CARD_NUM);
            changeButton.b("Change");
        }
        return changeButton;
    }

    private i_2 createCardEntryContainer() {
        if (cardEntryContainer == null) {
            cardEntryContainer = new ColorBackgroundContainer() {

                @Override
                protected Dimension e() {
                    // Integer division runs before the multiplication. A DISPLAY_WIDTH of 1080
                    // gives 108 * 8 = 864, and 1085 gives the same 864.
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 10 * 8);
                }

            };
            cardEntryContainer.x(true);
            cardEntryContainer.m(false);
            cardEntryContainer.l(createPaymentTypeContainer());
            cardEntryContainer.l(createContentContainer());
            cardEntryContainer.l(createProcessButton());
        }
        return cardEntryContainer;
    }

    private i_2 createContentContainer() {
        if (contentContainer == null) {
            contentContainer = new i_2() {

                @Override
                protected Dimension e() {
                    // Integer division first: 1080 / 7 = 154, and 154 * 4 = 616.
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 7 * 4);
                }

            };
            contentContainer.setLayout(new BorderLayout());
            contentContainer.a(BorderLayout.NORTH, createPaymentInfoLabel());
            contentContainer.a(BorderLayout.CENTER, createCardDetailsContainer());
        }
        return contentContainer;
    }

    private t createCardNumberLabel() {
        if (cardNumberLabel == null) {
            cardNumberLabel = new PlaytLabel() {

                @Override
                protected Dimension e() {
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
                }

            };
            cardNumberLabel.b("Credit Card Number:");
        }
        return cardNumberLabel;
    }

    private t createExpiryLabel() {
        if (expiryLabel == null) {
            expiryLabel = new PlaytLabel() {

                @Override
                protected Dimension e() {
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
                }

            };
            expiryLabel.b("Expiry Date (MM/YY):");
        }
        return expiryLabel;
    }

    private af createCardNumberField() {
        if (cardNumberField == null) {
            cardNumberField = new UnderlineTextField() {

                @Override
                protected Dimension e() {
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
                }

            };
            cardNumberField.e(ae.NUMERIC);
        }
        return cardNumberField;
    }

    private CustomPicker createExpiryMonthList() {
        if (expiryMonthList == null) {
            expiryMonthList = new CustomPicker();
            // Index i holds month i + 1, and every entry begins with its two-digit month. Both
            // setValue and getValue for PAYMENT_EXPIRE_DATE depend on this order and this prefix.
            String[] months = new String[]{"01 Jan", "02 Feb", "03 Mar", "04 Apr", "05 May", "06 Jun",
                "07 Jul", "08 Aug", "09 Sep", "10 Oct", "11 Nov", "12 Dec"};
            DefaultListModel model = new DefaultListModel(months);
            expiryMonthList.a(model);
        }
        return expiryMonthList;
    }

    private t createYearSuffixLabel() {
        if (yearSuffixLabel == null) {
            yearSuffixLabel = new PlaytLabel();
            // The year field follows this fixed "/20" prefix, so it carries only the last two
            // digits of the year.
            yearSuffixLabel.b("/20");
        }
        return yearSuffixLabel;
    }

    private af createExpiryYearField() {
        if (expiryYearField == null) {
            expiryYearField = new UnderlineTextField();
            expiryYearField.e(af.NUMERIC);
        }
        return expiryYearField;
    }

    private i_2 createExpiryRow() {
        if (expiryRow == null) {
            expiryRow = new i_2() {

                @Override
                protected Dimension e() {
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
                }

            };
            b_2 gl = new b_2(1, 3);
            expiryRow.setLayout(gl);
            // The three c values 45, 15 and 40 sum to 100.
            b_2.a_2 firstConstraint = new b_2.a_2();
            firstConstraint.c(45);
            firstConstraint.d(100);

            b_2.a_2 slashConstraint = new b_2.a_2();
            slashConstraint.c(15);
            slashConstraint.d(100);

            b_2.a_2 yearConstraint = new b_2.a_2();
            yearConstraint.c(40);
            yearConstraint.d(100);

            expiryRow.a(firstConstraint, createExpiryMonthList());
            expiryRow.a(slashConstraint, createYearSuffixLabel());
            expiryRow.a(yearConstraint, createExpiryYearField());

        }
        return expiryRow;
    }

    private i_2 createCardNumberRow() {
        if (cardNumberRow == null) {
            cardNumberRow = new i_2() {

                @Override
                protected Dimension e() {
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
                }

            };
            b_2 gl = new b_2(1, 2);
            cardNumberRow.setLayout(gl);
            // The c values 75 and 25 sum to 100.
            b_2.a_2 textFieldConstraint = new b_2.a_2();
            textFieldConstraint.c(75);
            textFieldConstraint.d(100);

            b_2.a_2 buttonConstraint = new b_2.a_2();
            buttonConstraint.c(25);
            buttonConstraint.d(100);

            cardNumberRow.a(textFieldConstraint, createCardNumberField());
            cardNumberRow.a(buttonConstraint, createChangeButton());
        }
        return cardNumberRow;
    }

    private e_2 createRememberCheckBox() {
        if (rememberCheckBox == null) {
            // BoldLabel must be a CheckBox subtype to be stored in this field.
            rememberCheckBox = new BoldLabel() {

                @Override
                protected Dimension e() {
                    return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
                }

            };
            rememberCheckBox.b("Remember Credit Card Info.");
        }
        return rememberCheckBox;
    }

    private i_2 createCardDetailsContainer() {
        if (cardDetailsContainer == null) {
            cardDetailsContainer = new i_2();
            cardDetailsContainer.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
            cardDetailsContainer.l(createCardNumberLabel());
            cardDetailsContainer.l(createCardNumberRow());
            cardDetailsContainer.l(createExpiryLabel());
            cardDetailsContainer.l(createExpiryRow());
            cardDetailsContainer.l(createRememberCheckBox());
        }
        return cardDetailsContainer;
    }

    private t createPinLabel() {
        if (pinLabel == null) {
            pinLabel = new PlaytLabel();
            pinLabel.b("PIN number:");
        }
        return pinLabel;
    }

    private af createPinField() {
        if (pinField == null) {
            pinField = new UnderlineTextField();
            pinField.e(ae.PASSWORD);
        }
        return pinField;
    }

    private t createGiftCardNumberLabel() {
        if (giftCardNumberLabel == null) {
            giftCardNumberLabel = new PlaytLabel();
            giftCardNumberLabel.b("Card Number:");
        }
        return giftCardNumberLabel;
    }

    private af createGiftCardNumberField() {
        if (giftCardNumberField == null) {
            giftCardNumberField = new UnderlineTextField();
            giftCardNumberField.e(ae.PASSWORD);
        }
        return giftCardNumberField;
    }

    /**
     * The table has four rows, but only the label and the field fill the first two, and both share
     * one constraint object.
     */
    private i_2 createPinContainer() {
        if (optionContainer == null) {
            optionContainer = new i_2();
            b_2 gl = new b_2(4, 1);
            optionContainer.setLayout(gl);
            b_2.a_2 fullConstraint = new b_2.a_2();
            fullConstraint.c(100);
            fullConstraint.d(15);
            optionContainer.a(fullConstraint, createPinLabel());
            optionContainer.a(fullConstraint, createPinField());
        }
        return optionContainer;
    }

    /**
     * Same shape as the PIN panel: a four-row table with the label and field in the first two
     * rows, sharing one constraint.
     */
    private i_2 createGiftCardContainer() {
        if (giftCardContainer == null) {
            giftCardContainer = new i_2();
            b_2 gl = new b_2(4, 1);
            giftCardContainer.setLayout(gl);
            b_2.a_2 fullConstraint = new b_2.a_2();
            fullConstraint.c(100);
            fullConstraint.d(15);
            giftCardContainer.a(fullConstraint, createGiftCardNumberLabel());
            giftCardContainer.a(fullConstraint, createGiftCardNumberField());
        }
        return giftCardContainer;
    }

    @Override
    public void setValue(String key, Object value) {
        if ("PAYMENT_TYPE_LIST".equals(key)) {
            // A value that is not a com.codename1.m.f.h throws ClassCastException.
            createPaymentTypeList().setItems((com.codename1.m.f.h) value);
        } else if ("PAYMENT_SELECTED_PAYMENT_TYPE".equals(key)) {
            createContentContainer().F();
            // The cases use the contentContainer field directly; it is non-null because
            // createContentContainer() ran just above. Any other type code adds nothing to the
            // content area. A null value throws NullPointerException on unboxing.
            switch ((int) value) {
                case 12:
                    // credit card
                    contentContainer.a(BorderLayout.NORTH, createPaymentInfoLabel());
                    contentContainer.a(BorderLayout.CENTER, createCardDetailsContainer());
                    break;
                case 13:
                    // gift card
                    contentContainer.a(BorderLayout.NORTH, createPaymentInfoLabel());
                    contentContainer.a(BorderLayout.CENTER, createGiftCardContainer());
                    break;
                case 14:
                    // PIN
                    contentContainer.a(BorderLayout.NORTH, createPaymentInfoLabel());
                    contentContainer.a(BorderLayout.CENTER, createPinContainer());
                    break;
                default:
                    break;
            }
            createContentContainer().l_();
        } else if ("PAYMENT_CREDIT_CARD_NUMBER".equals(key)) {
            createCardNumberField().b((String) value);
        } else if ("PAYMENT_EXPIRE_DATE".equals(key)) {
            // Only a blank string counts as empty. A null value becomes "null", which is not
            // blank, so it reaches the parsing branch and fails in Integer.valueOf.
            if (String.valueOf(value).trim().length() == 0) {
                createExpiryMonthList().x(0);
                createExpiryYearField().b("");
            } else {
                // first two characters are the month, the rest is the year
                String month = String.valueOf(value).substring(0, 2);
                // "0327" gives month "03" and year "27". The value must start with two digits from
                // 01 to 12. Fewer than two characters throws StringIndexOutOfBoundsException, and
                // non-digits throw NumberFormatException.
                String year = String.valueOf(value).substring(2);
                // The picker index is the month minus one, following the order of the month list,
                // so "03" selects index 2, "03 Mar".
                createExpiryMonthList().x(Integer.valueOf(month) - 1);
                createExpiryYearField().b(year);
            }

        } else if ("PAYMENT_REMEMBER_CREDIT_CARD_INFO".equals(key)) {
            createRememberCheckBox().d((boolean) value);
            // A null value throws NullPointerException on unboxing. When true, this also calls
            // c(false) on the card number field; PAYMENT_CHANGE_CARD_NUMBER is the only place that
            // calls c(true) again.
            if ((boolean) value) {
                createCardNumberField().c(false);
            }
        } else if ("PAYMENT_CHANGE_CARD_NUMBER".equals(key)) {
            // The number, the year and the remember box are reset, but the month picker keeps its
            // current selection.
            createCardNumberField().c(true);
            createCardNumberField().b("");
            createExpiryYearField().b("");
            createRememberCheckBox().d(false);
        }
    }

    @Override
    protected void buildLayout() {
        q().setLayout(new BorderLayout());
        q().a(BorderLayout.NORTH, createHeader());
        q().a(BorderLayout.CENTER, createCardEntryContainer());
        d(ActionKeys.BACK);
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    @Override
    public Object getValue(String key) {
        if ("PAYMENT_SELECTED_PAYMENT_TYPE".equals(key)) {
            return createPaymentTypeList().bJ();
        } else if ("PAYMENT_CREDIT_CARD_NUMBER".equals(key)) {
            // The field's t() picks between the field's s() and the number stored through
            // setCreditCardNumber. setValue never writes creditCardNumber.
            return createCardNumberField().t() ? createCardNumberField().s() : getCreditCardNumber();
        } else if ("PAYMENT_EXPIRE_DATE".equals(key)) {
            // This mirrors the parsing in setValue. The cast and substring(0, 2) rely on each
            // month entry starting with its two-digit number, so "03 Mar" plus year text "27"
            // yields "0327".
            return ((String) createExpiryMonthList().bJ()).substring(0, 2) + createExpiryYearField().s();
        } else if ("PAYMENT_REMEMBER_CREDIT_CARD_INFO".equals(key)) {
            return createRememberCheckBox().B();
        } else if ("PAYMENT_GIFT_CARD_NUMBER".equals(key)) {
            return createGiftCardNumberField().s();
        } else if ("PAYMENT_PIN_NUMBER".equals(key)) {
            return createPinField().s();
        }

        return null;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    @Override
    public void bindView(com.codename1.m.b.b_2 listener) {
        k(listener);
        // The same listener is also handed to the payment type picker.
        createPaymentTypeList().a(listener);
    }

}
