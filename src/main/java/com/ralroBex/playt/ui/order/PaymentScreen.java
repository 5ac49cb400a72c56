package com.ralroBex.playt.ui.order;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.cart.OrderItemListModel;
import com.ralroBex.playt.cart.PriceCellRenderer;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TitleBar;

/**
 * Screen that lists available rewards with Apply Deal and Cancel buttons.
 */
public class PaymentScreen extends BaseController {

    private i_2 paymentPanel;
    private i_2 dealContent;
    private c_2 cancelButton;
    private c_2 applyButton;
    private t rewardsLabel;
    private u rewardList;

    private h_2 getPaymentPanel() {
        if (paymentPanel == null) {
            paymentPanel = new TitleBar("Payment");
        }
        return paymentPanel;
    }

    private u getRewardList() {
        if (rewardList == null) {
            rewardList = new u<>();
            rewardList.a_("rewardList");
            rewardList.a(new PriceCellRenderer());
        }

        return rewardList;
    }

    private t getRewardsLabel() {
        if (rewardsLabel == null) {
            rewardsLabel = new PlaytLabel();
            rewardsLabel.b(ThemeManager.getInstance().translate("Available Rewards:"));
        }
        return rewardsLabel;
    }

    /**
     * The d values for label, list, Apply and Cancel are 10, 70, 10 and 10, summing to 100. One
     * rowConstraint object is reused for all three fixed rows. The list constraint sets no c
     * value.
     */
    private h_2 getDealContent() {
        if (dealContent == null) {
            dealContent = new ColorBackgroundContainer();
            dealContent.a(new com.codename1.m.i.b_2(4, 1));
            com.codename1.m.i.b_2.a_2 rowConstraint = new com.codename1.m.i.b_2.a_2();
            com.codename1.m.i.b_2.a_2 listConstraint = new com.codename1.m.i.b_2.a_2();
            listConstraint.d(70);
            rowConstraint.d(10);
            rowConstraint.c(100);
            dealContent.a(rowConstraint, getRewardsLabel());

            dealContent.a(listConstraint, getRewardList());
            dealContent.a(rowConstraint, getApplyButton());
            dealContent.a(rowConstraint, getCancelButton());
        }
        return dealContent;
    }

    private c_2 getApplyButton() {
        if (applyButton == null) {
            applyButton = new FillButton();
            applyButton.a(ActionKeys.TOTAL_APPLY_DEAL);
            applyButton.b("Apply Deal");
        }
        return applyButton;
    }

    private c_2 getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new FillButton();
            cancelButton.a(ActionKeys.CANCEL);
            cancelButton.b("Cancel");
        }
        return cancelButton;
    }

    @Override
    public void setValue(String key, Object value) {
        // Uses the getter, so a model can be set before buildLayout has run.
        if ("TOTAL_REWARDS_LIST_MODEL".equals(key)) {
            getRewardList().a((com.codename1.m.f.h) value);
        }
    }

    @Override
    protected void buildLayout() {
        q().a(new com.codename1.m.e.a_2());
        q().a((Object) "North", getPaymentPanel());
        q().a((Object) "Center", getDealContent());
    }

    @Override
    public Object getValue(String key) {

        // The model set under TOTAL_REWARDS_LIST_MODEL must be an OrderItemListModel, or this cast
        // throws ClassCastException.
        if ("TOTAL_SELECT_DEAL".equals(key)) {
            return ((OrderItemListModel) getRewardList().E()).findSelected();
        }

        return null;
    }

    @Override
    public void bindView(com.codename1.m.b.b_2 binding) {
        k(binding);
        getRewardList().a(binding);
    }
}
