/*
 * Takes payment for the temporary order created at confirmation, using one of the selected store's
 * payment types. refreshView clears the card fields, loads the payment types with the first as the
 * default, and restores a saved card for the current user. It also reads the total and a
 * still-recent meal code from the cache. The PAYMENT_PROCESS action checks the total against the
 * chosen type's limit, runs the validation that matches the type id and calls submitPayment, which
 * sends the payment and, on success, empties the stored order. Saved cards are kept per trimmed
 * first name as encrypted "number-expiry" text.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.core.ApiSigner;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.CreditCardType;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.menu.model.PaymentType;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.transaction.requests.ApplyPaymentRequest;
import com.ralroBex.playt.transaction.requests.TransactionQueryRequest;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.CustomPicker;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.PaymentForm;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import com.codename1.io.Util;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.list.DefaultListModel;

public class PaymentController extends BaseFormController {

    /**
     * Currently chosen payment type; refreshView sets it to the store's first type, and each
     * picker event replaces it.
     */
    private PaymentType paymentType = null;
    /**
     * Temporary order code sent with the payment; null means none is known, and submitPayment then
     * tries the cache once more.
     */
    private String mealCode = null;
    /**
     * Amount to charge, taken from the cached total in refreshView and compared with the type's
     * limit before anything is submitted.
     */
    private float total = 0;

    /**
     * Replaces all but the last four characters with asterisks; for example, a 16-digit number
     * gives offset 12, so the result is twelve '*' followed by its last four digits. A number of
     * four characters or fewer comes back unchanged.
     */
    private String maskCardNumber(String cardNumber) {
        if (cardNumber.length() > 4) {
            int offset = cardNumber.length() - 4;
            String suffix = cardNumber.substring(offset);
            String prefix = "";
            for (int i = 0; i < offset; i++) {
                prefix += "*";
            }
            cardNumber = prefix + suffix;
        }
        return cardNumber;
    }

    /**
     * With isSaved true, encrypts the form's card number and expiry joined by a dash and stores
     * the result under the user's trimmed first name; with false, deletes that user's entry. In
     * both cases the table is written back to the data store.
     */
    private void saveCardInfo(boolean isSaved) {
        if (isSaved) {
            Hashtable creditCardInfos = (Hashtable) DataStore.get("KEY_USER_CREDIT_CARD_INFO");
            if (creditCardInfos == null) {
                creditCardInfos = new Hashtable();
            }

            String cardNumber = (String) getModel().getValue("PAYMENT_CREDIT_CARD_NUMBER");
            if (cardNumber != null) {
                cardNumber = cardNumber.trim();
            }

            String expiryDate = (String) getModel().getValue("PAYMENT_EXPIRE_DATE");
            if (expiryDate != null) {
                expiryDate = expiryDate.trim();
            }

            String user = AppState.getUser().getFirstName();
            if (user != null) {
                user = user.trim();
            }
            String encryptedText;
            try {
                encryptedText = ApiSigner.encrypt(user, cardNumber + "-" + expiryDate);
            } catch (Exception ex) {
                ex.printStackTrace();
                // When encryption fails an empty string is stored, and refreshView later finds no
                // number-expiry pair in it.
                encryptedText = "";
            }

            creditCardInfos.put(user, encryptedText);
            DataStore.put("KEY_USER_CREDIT_CARD_INFO", creditCardInfos);
        } else {
            // remove the saved card info from data store
            Hashtable creditCardInfos = (Hashtable) DataStore.get("KEY_USER_CREDIT_CARD_INFO");
            if (creditCardInfos != null) {
                String user = AppState.getUser().getFirstName();
                if (user != null) {
                    user = user.trim();
                }
                creditCardInfos.remove(user);
            }
            DataStore.put("KEY_USER_CREDIT_CARD_INFO", creditCardInfos);
        }
    }

    /**
     * Returns true only when the number is not blank, the expiry is not just two characters,
     * CreditCardType accepts the number and the expiry passes isValidExpiry; each failed check
     * shows its own warning.
     */
    private boolean validateCard() {
        boolean result = false;
        String cardNumber = (String) getModel().getValue("PAYMENT_CREDIT_CARD_NUMBER");
        String expiryDate = (String) getModel().getValue("PAYMENT_EXPIRE_DATE");
        if (cardNumber.trim().equals("")) {
            Dialog.show("Warning", "Card number is required.", "OK", null);
        } else if (expiryDate.trim().length() == 2) {
            Dialog.show("Warning", "Expiry year is required.", "OK", null);
        } else {
            try {
                // Only the exception matters here: a number that is not accepted throws, and its
                // message becomes the warning text.
                CreditCardType.typeOf(cardNumber.trim());
            } catch (Exception ex) {
                Dialog.show("Warning", ex.getMessage(), "OK", null);
                return result;
            }
            if (CreditCardType.isValidExpiry(expiryDate.trim())) {
                result = true;
            } else {
                Dialog.show("Warning", ThemeManager.getInstance().translate("CreditCardTypeParser.invalidExpDate"), "OK", null);
            }
        }
        return result;
    }

    /**
     * Returns false with a warning when the PIN is empty after trimming.
     */
    private boolean validatePin() {
        boolean result = true;
        String pin = (String) getModel().getValue("PAYMENT_PIN_NUMBER");
        if (pin != null) {
            pin = pin.trim();
        }
        if (pin.length() == 0) {
            Dialog.show("Warning", "PIN number is required.", "OK", null);
            result = false;
        }

        return result;
    }

    private boolean validateGiftCard() {
        boolean result = true;
        String cardNumber = (String) getModel().getValue("PAYMENT_GIFT_CARD_NUMBER");
        if (cardNumber != null) {
            cardNumber = cardNumber.trim();
        }
        if (cardNumber.length() == 0) {
            Dialog.show("Warning", "Card Number is required.", "OK", null);
            result = false;
        }

        return result;
    }

    /**
     * Sends the payment for the current meal code. The id switch decides which form fields go into
     * the request, and any id other than the four handled ones returns without sending.
     */
    private void submitPayment() {
        // When refreshView left the code null, the cache is read again here; only a code missing
        // there as well leads to the expiry warning.
        if (mealCode == null) {
            this.mealCode = (String) AppState.getCached("CURRENT_TEMP_MEAL_CODE");
        }
        if (mealCode != null) {
            int paymentType = this.paymentType.getId();

            String creditCardNumber = "";
            String expiryDate = "";
            String pinNumber = "";

            switch (paymentType) {
                case 12:
                    creditCardNumber = (String) getModel().getValue("PAYMENT_CREDIT_CARD_NUMBER");
                    if (creditCardNumber != null) {
                        creditCardNumber = creditCardNumber.trim();
                    }
                    expiryDate = (String) getModel().getValue("PAYMENT_EXPIRE_DATE");
                    if (expiryDate != null) {
                        expiryDate = expiryDate.trim();
                    }
                    break;
                case 14:
                    pinNumber = (String) getModel().getValue("PAYMENT_PIN_NUMBER");
                    if (pinNumber != null) {
                        pinNumber = pinNumber.trim();
                    }
                    break;
                case 13:
                    // the gift card's number goes where a card number does
                    creditCardNumber = (String) getModel().getValue("PAYMENT_GIFT_CARD_NUMBER");
                    if (creditCardNumber != null) {
                        creditCardNumber = creditCardNumber.trim();
                    }
                    break;
                // This id sends no card number, expiry or PIN, only the empty defaults.
                case 15:
                    break;
                default:
                    return;
            }

            // The first name goes into the request untrimmed, while saved cards are keyed by the
            // trimmed name.
            ApplyPaymentRequest payment = new ApplyPaymentRequest(AppState.getUser().getFirstName(), paymentType, total, creditCardNumber, expiryDate, pinNumber, mealCode);

            try {
                String response = WebService.getInstance().send(payment);
                TransactionQueryRequest transactionResponse = new TransactionQueryRequest(response);
                if (transactionResponse.isSuccess()) {
                    List currentOrder = (List) DataStore.get("KEY_ORDERED_ITEMS");
                    // The stored list is emptied in place and written back, so the order is empty
                    // after a successful payment.
                    currentOrder.clear();
                    DataStore.put("KEY_ORDERED_ITEMS", currentOrder);
                    GuiManager.getController(BackNavigationContainerController.class).resume();
                } else {
                    Dialog.show("Error", transactionResponse.getErrorDescription(), "OK", null);
                }
            } catch (Exception ex) {
                Dialog.show("Error", "Fail to connect to server.", "OK", null);
            }
        } else {
            Dialog.show("Warning", "You payment session is expired. Please resubmit your order.", "OK", null);
        }
    }

    private void clearCardFields() {
        getModel().setValue("PAYMENT_CREDIT_CARD_NUMBER", "");
        getModel().setValue("PAYMENT_EXPIRE_DATE", "");
        getModel().setValue("PAYMENT_REMEMBER_CREDIT_CARD_INFO", false);
        getModel().setValue("PAYMENT_PIN_NUMBER", "");
    }

    @Override
    public void actionPerformed(ActionEvent action) {
        if (action != null) {
            // A picker event only changes the selected type, and the form gets its id so it can
            // switch the fields it shows.
            if (action.getSource() instanceof CustomPicker) {
                paymentType = (PaymentType) ((CustomPicker) action.getSource()).getSelectedItem();
                getModel().setValue("PAYMENT_SELECTED_PAYMENT_TYPE", paymentType.getId());
            } else if (action.getCommand() == ActionKeys.PAYMENT_PROCESS) {
                int paymentType = this.paymentType.getId();
                // Example: a total of 60 against a limit of 50 shows this warning, and nothing is
                // validated or sent.
                if (total > this.paymentType.getLimit()) {
                    Dialog.show("Warning", "You subtotal goes beyond the payment limit restriction. Please order less items and try again.", "OK", null);
                } else {
                    switch (paymentType) {
                        case 12:
                            boolean isValid = validateCard();
                            if (isValid) {
                                // Card details are saved or removed according to the remember flag
                                // before the payment is sent, whatever the payment's outcome.
                                saveCardInfo((boolean) getModel().getValue("PAYMENT_REMEMBER_CREDIT_CARD_INFO"));
                                submitPayment();
                            }
                            break;
                        case 13:
                            if (validateGiftCard()) {
                                submitPayment();
                            }
                            break;
                        // This id has no fields to check and goes straight to submitPayment.
                        case 15:
                            submitPayment();
                            break;
                        case 14:
                            if (validatePin()) {
                                submitPayment();
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (action.getCommand() == ActionKeys.BACK) {
                GuiManager.getController(TotalController.class).pause();
            } else if (action.getCommand() == ActionKeys.CHANGE_CARD_NUM) {
                getModel().setValue("PAYMENT_CHANGE_CARD_NUMBER", null);
            }
        }
    }

    @Override
    protected BaseController createModel() {
        return new PaymentForm();
    }

    @Override
    protected void refreshView() {
        // Clearing first keeps card data from an earlier visit off the form when this user has no
        // saved card.
        clearCardFields();
        // load payment types
        // load default payment type
        List paymentTypes = AppState.getSelectedStore().getPaymentTypes();
        DefaultListModel paymentTypeModel = new DefaultListModel<>(paymentTypes);
        getModel().setValue("PAYMENT_TYPE_LIST", paymentTypeModel);
        // The store's first payment type becomes the default, so the list must hold at least one
        // type.
        this.paymentType = (PaymentType) paymentTypes.get(0);
        getModel().setValue("PAYMENT_SELECTED_PAYMENT_TYPE", paymentType.getId());

        Hashtable creditCardInfos = (Hashtable) DataStore.get("KEY_USER_CREDIT_CARD_INFO");
        if (creditCardInfos != null) {
            String user = AppState.getUser().getFirstName();
            if (user != null) {
                user = user.trim();
            }
            String cardInfo = (String) creditCardInfos.get(user);
            String decryptedText = cardInfo;
            if (decryptedText != null) {

                try {
                    // If decryption throws, decryptedText keeps the stored text, and that text is
                    // split as it is.
                    decryptedText = ApiSigner.decrypt(user, cardInfo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The stored form is "number-expiry", split into the full number and the expiry. An
                // entry without both parts leaves the fields empty.
                String[] infos = Util.split(decryptedText, "-");
                if (infos.length > 1) {
                    String creditCardNumber = infos[0].trim();
                    String expDate = infos[1].trim();
                    // the form keeps the full number, the field shows it masked
                    ((PaymentForm) this.getModel()).setCreditCardNumber(creditCardNumber);
                    getModel().setValue("PAYMENT_CREDIT_CARD_NUMBER", maskCardNumber(creditCardNumber));
                    getModel().setValue("PAYMENT_EXPIRE_DATE", expDate);
                    getModel().setValue("PAYMENT_REMEMBER_CREDIT_CARD_INFO", true);
                }
            }
        }
        // The confirmation step caches this total after a successful temporary order, and it must
        // be present here for the unboxing cast.
        this.total = (float) AppState.getCached("PAYMENT_TOTAL");

        // Set the meal code in case it is still valid
        Long lastUpdateTime = (Long) AppState.getCached("LATEST_TEMP_MEAL_CODE_UPDATE_TIME");
        long now = new Date().getTime();

        // Only reuse meal code by 2 hours; an older one is not kept from an earlier visit
        if (lastUpdateTime != null && (now - lastUpdateTime) <= 7200000L) {
            this.mealCode = (String) AppState.getCached("CURRENT_TEMP_MEAL_CODE");
        } else {
            this.mealCode = null;
        }
    }
}
