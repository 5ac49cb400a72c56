package com.ralroBex.playt.ui.order;

import com.codename1.m.ae;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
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

/**
 * Order total screen. It shows the total and the bill text, and exposes the chosen deal and
 * payment type by key.
 */
public class BillTotalScreen extends BaseController {

    private i_2 verifyTotalTitle;
    private i_2 detailsPanel;

    private com.codename1.m.c_2 paymentButton;
    private com.codename1.m.c_2 dealsButton;

    private t totalLabel;
    private t totalValueLabel;
    private ae billInfoField;
    private i_2 billInfoPanel;

    private t rewardsLabel;
    private u rewardsList;

    private CustomPicker paymentTypeList;

    private h_2 getDetailsPanel() {
        if (detailsPanel == null) {
            detailsPanel = new ColorBackgroundContainer();
            // The rows added below carry d values of 10, 70, 10 and 10, which add up to 100.
            detailsPanel.a(new com.codename1.m.i.b_2(6, 2));

            com.codename1.m.i.b_2.a_2 labelConstraints = new com.codename1.m.i.b_2.a_2();
            com.codename1.m.i.b_2.a_2 buttonConstraints = new com.codename1.m.i.b_2.a_2();
            com.codename1.m.i.b_2.a_2 billInfoConstraints = new com.codename1.m.i.b_2.a_2();
            com.codename1.m.i.b_2.a_2 spacerConstraints = new com.codename1.m.i.b_2.a_2();

            spacerConstraints.b(2);

            billInfoConstraints.b(2);
            billInfoConstraints.d(70);

            buttonConstraints.d(10);
            buttonConstraints.b(2);

            labelConstraints.c(50);
            labelConstraints.d(10);
            

            // Label and value share one constraints object with c(50) each, and 50 + 50 gives 100
            // across the row.
            detailsPanel.a(labelConstraints, getTotalLabel());
            detailsPanel.a(labelConstraints, getTotalValueLabel());

            detailsPanel.a(billInfoConstraints, getBillInfoPanel());

            // Both buttons share one constraints object.
            detailsPanel.a(buttonConstraints, getDealsButton());
            detailsPanel.a(buttonConstraints, getPaymentButton());
        }
        return detailsPanel;
    }

    private CustomPicker getPaymentTypeList() {
        if (paymentTypeList == null) {
            paymentTypeList = new CustomPicker();
        }
        return paymentTypeList;
    }

    private h_2 getVerifyTotalTitle() {
        if (verifyTotalTitle == null) {
            verifyTotalTitle = new TitleBar("Verify Total");
        }
        return verifyTotalTitle;
    }

    private com.codename1.m.c_2 getPaymentButton() {
        if (paymentButton == null) {
            paymentButton = new FillButton();
            paymentButton.a(ActionKeys.TOTAL_GO_TO_PAYMENT);
            paymentButton.b("Make Payment");
        }
        return paymentButton;
    }

    private u getRewardsList() {
        if (rewardsList == null) {
            rewardsList = new u();
            rewardsList.a_("rewardList");
            rewardsList.aH().h(0);
            rewardsList.aK().h(0);
            rewardsList.aI().h(0);
            rewardsList.a(new PriceCellRenderer());
        }
        return rewardsList;
    }

    private t getRewardsLabel() {
        if (rewardsLabel == null) {
            rewardsLabel = new PlaytLabel();
            rewardsLabel.b(ThemeManager.getInstance().translate("Available Rewards:"));
        }
        return rewardsLabel;
    }

    private com.codename1.m.c_2 getDealsButton() {
        if (dealsButton == null) {
            dealsButton = new FillButton();
            dealsButton.a(ActionKeys.TOTAL_APPLY_DEAL);
            dealsButton.b("Available Deals");
        }
        return dealsButton;
    }

    private t getTotalLabel() {
        if (totalLabel == null) {
            totalLabel = new PlaytLabel("Total: ");
        }
        return totalLabel;
    }

    private t getTotalValueLabel() {
        if (totalValueLabel == null) {
            totalValueLabel = new PlaytLabel();
        }
        return totalValueLabel;
    }

    private ae getBillInfoField() {
        if (billInfoField == null) {
            billInfoField = new PlaytTextArea();
            billInfoField.aH().a(com.codename1.m.n.a(32, 0, 8));

        }
        return billInfoField;
    }

    private i_2 getBillInfoPanel() {
        if (billInfoPanel == null) {
            billInfoPanel = new i_2();
            billInfoPanel.g(false);
            billInfoPanel.x(true);
            billInfoPanel.l(getBillInfoField());
            billInfoPanel.aH().a(com.codename1.m.g.a_2.a(com.codename1.m.g.a_2.h(2, 0x999492), com.codename1.m.g.a_2.f(),
                    com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));
        }
        return billInfoPanel;
    }

    @Override
    public void setValue(String key, Object value) {
        if ("TOTAL_TOTAL_PRICE".equals(key)) {
            // No number formatting is applied: a Double 12.5 shows as "$12.5", and null shows as
            // "$null".
            getTotalValueLabel().b("$" + value);
        } else if ("TOTAL_LIST_MODEL".equals(key)) {
            // The value must be a com.codename1.m.f.h, otherwise a ClassCastException is thrown.
            getPaymentTypeList().a((com.codename1.m.f.h)value);
        } else if ("TOTAL_BILL_INFO".equals(key)) {
            getBillInfoField().b(String.valueOf(value));
            // Laid out again for the new text, which usually comes after the screen is shown.
            getBillInfoPanel().l_();
        } else if ("TOTAL_REWARDS_LIST_MODEL".equals(key)) {
            getRewardsList().a((com.codename1.m.f.h)value);
        } else if ("TOTAL_SHOW_APPLY_DEAL_BUTTON".equals(key)) {
            // One Boolean is passed to the deals button twice and to the rewards label, so all
            // three stay in step. A value that is not a Boolean throws ClassCastException.
            getDealsButton().s((Boolean)value);
            getDealsButton().b((Boolean)value);
            getRewardsLabel().b((Boolean)value);
        }
    }

    @Override
    protected void buildLayout() {
        getRootContainer().a(new com.codename1.m.e.a_2());
        getRootContainer().a((Object) "North", getVerifyTotalTitle());
        getRootContainer().a((Object) "Center", getDetailsPanel());

        setBackAction(ActionKeys.BACK);
    }

    @Override
    public Object getValue(String key) {
        // The list's E() result must be an OrderItemListModel or the cast throws. Unknown keys
        // return null.
        if ("TOTAL_SELECT_DEAL".equals(key)) {
            return ((OrderItemListModel)getRewardsList().E()).findSelected();
        }
        else if ("TOTAL_SELECT_PAYMENT_TYPE".equals(key)) {
            // The selected item must be a PaymentType. A null selection is returned as null.
            return (PaymentType) getPaymentTypeList().getSelectedItem();
        }

        return null;
    }

    @Override
    public void bindView(com.codename1.m.b.b_2 b) {
        bind(b);
        // The rewards list gets the same binder as the screen.
        getRewardsList().a(b);
    }

}
