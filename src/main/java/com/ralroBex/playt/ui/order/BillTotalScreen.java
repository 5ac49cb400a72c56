/*
 * Builds the bill-review screen that a controller fills and reads through string keys. setValue
 * pushes the total, the bill text, the payment types, the reward list and the deal-button
 * visibility into widgets, and getValue hands back the chosen deal or payment type. Each widget is
 * made on the first call to its getter and kept in a field, so buildLayout and setValue work on
 * the same instances whichever runs first. bindView registers the listener through the base class
 * and on the rewards list, so list selections reach the same handler as the button commands.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.menu.model.PaymentType;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.cart.OrderItemListModel;
import com.ralroBex.playt.cart.PriceCellRenderer;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.CustomPicker;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.PlaytTextArea;
import com.ralroBex.playt.ui.TitleBar;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Font;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.TextArea;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.plaf.Border;
import com.codename1.ui.table.TableLayout;

public class BillTotalScreen extends BaseController {

    private Container verifyTotalTitle;
    private Container detailsPanel;

    private Button paymentButton;
    private Button dealsButton;

    private Label totalLabel;
    private Label totalValueLabel;
    private TextArea billInfoField;
    private Container billInfoPanel;

    private Label rewardsLabel;
    private List rewardsList;

    private CustomPicker paymentTypeList;

    /**
     * The null check builds the table only once, so later calls return the same panel without
     * adding its components again.
     */
    private Component getDetailsPanel() {
        if (detailsPanel == null) {
            detailsPanel = new ColorBackgroundContainer();
            // The rows added below carry height percentages of 10, 70, 10 and 10, which add up to 100.
            detailsPanel.setLayout(new TableLayout(6, 2));

            TableLayout.Constraint labelConstraints = new TableLayout.Constraint();
            TableLayout.Constraint buttonConstraints = new TableLayout.Constraint();
            TableLayout.Constraint billInfoConstraints = new TableLayout.Constraint();
            TableLayout.Constraint spacerConstraints = new TableLayout.Constraint();

            spacerConstraints.setHorizontalSpan(2);

            billInfoConstraints.setHorizontalSpan(2);
            // Spanning both columns with 70 percent of the height gives the bill text the largest
            // share of the panel.
            billInfoConstraints.setHeightPercentage(70);

            buttonConstraints.setHeightPercentage(10);
            buttonConstraints.setHorizontalSpan(2);

            labelConstraints.setWidthPercentage(50);
            labelConstraints.setHeightPercentage(10);
            

            // Label and value share one constraints object with setWidthPercentage(50) each, and 50 + 50 gives 100
            // across the row.
            detailsPanel.addComponent(labelConstraints, getTotalLabel());
            detailsPanel.addComponent(labelConstraints, getTotalValueLabel());

            detailsPanel.addComponent(billInfoConstraints, getBillInfoPanel());

            // buttonConstraints spans 2 in a two-column table, so each button it is used for fills
            // a whole row: the deals button on one row, the payment button on the next.
            detailsPanel.addComponent(buttonConstraints, getDealsButton());
            detailsPanel.addComponent(buttonConstraints, getPaymentButton());
        }
        return detailsPanel;
    }

    private CustomPicker getPaymentTypeList() {
        if (paymentTypeList == null) {
            paymentTypeList = new CustomPicker();
        }
        return paymentTypeList;
    }

    private Component getVerifyTotalTitle() {
        if (verifyTotalTitle == null) {
            verifyTotalTitle = new TitleBar("Verify Total");
        }
        return verifyTotalTitle;
    }

    private Button getPaymentButton() {
        if (paymentButton == null) {
            paymentButton = new FillButton();
            // Pressing the button fires TOTAL_GO_TO_PAYMENT; the text only sets what is shown.
            paymentButton.setCommand(ActionKeys.TOTAL_GO_TO_PAYMENT);
            paymentButton.setText("Make Payment");
        }
        return paymentButton;
    }

    private List getRewardsList() {
        if (rewardsList == null) {
            rewardsList = new List();
            rewardsList.setUIID("rewardList");
            // All three style states get zero background transparency, so rows stay see-through
            // whether idle, selected or pressed.
            rewardsList.getStyle().setBgTransparency(0);
            rewardsList.getSelectedStyle().setBgTransparency(0);
            rewardsList.getPressedStyle().setBgTransparency(0);
            rewardsList.setRenderer(new PriceCellRenderer());
        }
        return rewardsList;
    }

    private Label getRewardsLabel() {
        if (rewardsLabel == null) {
            rewardsLabel = new PlaytLabel();
            rewardsLabel.setText(ThemeManager.getInstance().translate("Available Rewards:"));
        }
        return rewardsLabel;
    }

    private Button getDealsButton() {
        if (dealsButton == null) {
            dealsButton = new FillButton();
            dealsButton.setCommand(ActionKeys.TOTAL_APPLY_DEAL);
            dealsButton.setText("Available Deals");
        }
        return dealsButton;
    }

    private Label getTotalLabel() {
        if (totalLabel == null) {
            totalLabel = new PlaytLabel("Total: ");
        }
        return totalLabel;
    }

    private Label getTotalValueLabel() {
        if (totalValueLabel == null) {
            totalValueLabel = new PlaytLabel();
        }
        return totalValueLabel;
    }

    private TextArea getBillInfoField() {
        if (billInfoField == null) {
            billInfoField = new PlaytTextArea();
            // A monospace font gives every character the same width, so bill text padded with
            // spaces keeps its columns lined up.
            billInfoField.getStyle().setFont(Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));

        }
        return billInfoField;
    }

    private Container getBillInfoPanel() {
        if (billInfoPanel == null) {
            billInfoPanel = new Container();
            // Not focusable but scrollable on Y, so long bill text scrolls inside its 70 percent
            // row.
            billInfoPanel.setFocusable(false);
            billInfoPanel.setScrollableY(true);
            billInfoPanel.addComponent(getBillInfoField());
            // Border.createCompoundBorder takes one border per side; only the first side gets the
            // 2-wide line, and the other three are empty.
            billInfoPanel.getStyle().setBorder(Border.createCompoundBorder(Border.createLineBorder(2, 0x999492), Border.createEmpty(),
                    Border.createEmpty(), Border.createEmpty()));
        }
        return billInfoPanel;
    }

    @Override
    public void setValue(String key, Object value) {
        if ("TOTAL_TOTAL_PRICE".equals(key)) {
            // The value is joined to "$" by string concatenation, so 12.5 shows as "$12.5" and
            // null as "$null"; no rounding or number formatting happens here.
            getTotalValueLabel().setText("$" + value);
        } else if ("TOTAL_LIST_MODEL".equals(key)) {
            // The value must be a ListModel, otherwise a ClassCastException is thrown.
            getPaymentTypeList().setItems((ListModel)value);
        } else if ("TOTAL_BILL_INFO".equals(key)) {
            // String.valueOf turns a null value into the text "null" rather than throwing.
            getBillInfoField().setText(String.valueOf(value));
            // Laid out again for the new text, which usually comes after the screen is shown.
            getBillInfoPanel().revalidate();
        } else if ("TOTAL_REWARDS_LIST_MODEL".equals(key)) {
            // getValue casts this model to OrderItemListModel for TOTAL_SELECT_DEAL, so the deal
            // lookup needs a model of that type.
            getRewardsList().setModel((ListModel)value);
        } else if ("TOTAL_SHOW_APPLY_DEAL_BUTTON".equals(key)) {
            // One Boolean drives the button's enabled and visible states and the rewards label, so
            // hiding the deals also disables the button; a null value throws when unboxed.
            getDealsButton().setEnabled((Boolean)value);
            getDealsButton().setVisible((Boolean)value);
            getRewardsLabel().setVisible((Boolean)value);
        }
    }

    @Override
    protected void buildLayout() {
        getRootContainer().setLayout(new BorderLayout());
        getRootContainer().addComponent("North", getVerifyTotalTitle());
        getRootContainer().addComponent("Center", getDetailsPanel());

        setBackAction(ActionKeys.BACK);
    }

    @Override
    public Object getValue(String key) {
        // The list's getModel() result must be an OrderItemListModel or the cast throws. Unknown keys
        // return null.
        if ("TOTAL_SELECT_DEAL".equals(key)) {
            return ((OrderItemListModel)getRewardsList().getModel()).findSelected();
        }
        else if ("TOTAL_SELECT_PAYMENT_TYPE".equals(key)) {
            // The cast expects the items set through TOTAL_LIST_MODEL to be PaymentType objects;
            // with nothing selected, null is returned.
            return (PaymentType) getPaymentTypeList().getSelectedItem();
        }

        return null;
    }

    @Override
    public void bindView(ActionListener b) {
        bind(b);
        // The extra listener on the rewards list makes list selections reach b as well as the
        // commands bound by bind.
        getRewardsList().addActionListener(b);
    }

}
