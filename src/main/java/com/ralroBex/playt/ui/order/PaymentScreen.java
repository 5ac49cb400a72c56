/*
 * Shows a payment page: a title bar over a label, a list of available rewards drawn by
 * PriceCellRenderer, and Apply Deal and Cancel buttons. The controller supplies the rewards model
 * through setValue and reads the chosen reward through getValue, which needs that model to be an
 * OrderItemListModel. bindView sends the form's commands and the list's actions to one listener.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.cart.OrderItemListModel;
import com.ralroBex.playt.cart.PriceCellRenderer;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TitleBar;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.table.TableLayout;

public class PaymentScreen extends BaseController {

    private Container paymentPanel;
    private Container dealContent;
    private Button cancelButton;
    private Button applyButton;
    private Label rewardsLabel;
    private List rewardList;

    private Component getPaymentPanel() {
        if (paymentPanel == null) {
            paymentPanel = new TitleBar("Payment");
        }
        return paymentPanel;
    }

    /**
     * Styled through the rewardList UIID, with prices drawn by its renderer.
     */
    private List getRewardList() {
        if (rewardList == null) {
            rewardList = new List<>();
            rewardList.setUIID("rewardList");
            rewardList.setRenderer(new PriceCellRenderer());
        }

        return rewardList;
    }

    private Label getRewardsLabel() {
        if (rewardsLabel == null) {
            rewardsLabel = new PlaytLabel();
            rewardsLabel.setText(ThemeManager.getInstance().translate("Available Rewards:"));
        }
        return rewardsLabel;
    }

    /**
     * The height percentages for label, list, Apply and Cancel are 10, 70, 10 and 10, summing to 100. One
     * rowConstraint object is reused for all three fixed rows. The list constraint sets no width
     * percentage.
     */
    private Component getDealContent() {
        if (dealContent == null) {
            dealContent = new ColorBackgroundContainer();
            // Four rows and one column, filled top to bottom in the order the components are added
            // below.
            dealContent.setLayout(new TableLayout(4, 1));
            TableLayout.Constraint rowConstraint = new TableLayout.Constraint();
            TableLayout.Constraint listConstraint = new TableLayout.Constraint();
            listConstraint.setHeightPercentage(70);
            rowConstraint.setHeightPercentage(10);
            rowConstraint.setWidthPercentage(100);
            dealContent.addComponent(rowConstraint, getRewardsLabel());

            dealContent.addComponent(listConstraint, getRewardList());
            dealContent.addComponent(rowConstraint, getApplyButton());
            dealContent.addComponent(rowConstraint, getCancelButton());
        }
        return dealContent;
    }

    private Button getApplyButton() {
        if (applyButton == null) {
            applyButton = new FillButton();
            // Fires TOTAL_APPLY_DEAL; the controller then reads the chosen reward through
            // TOTAL_SELECT_DEAL.
            applyButton.setCommand(ActionKeys.TOTAL_APPLY_DEAL);
            applyButton.setText("Apply Deal");
        }
        return applyButton;
    }

    private Button getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new FillButton();
            // Fires CANCEL, and buildLayout sets no back command for this form.
            cancelButton.setCommand(ActionKeys.CANCEL);
            cancelButton.setText("Cancel");
        }
        return cancelButton;
    }

    @Override
    public void setValue(String key, Object value) {
        if ("TOTAL_REWARDS_LIST_MODEL".equals(key)) {
            // Any ListModel is accepted here, but the TOTAL_SELECT_DEAL lookup casts it to
            // OrderItemListModel.
            getRewardList().setModel((ListModel) value);
        }
    }

    @Override
    protected void buildLayout() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().addComponent("North", getPaymentPanel());
        getContentPane().addComponent("Center", getDealContent());
    }

    @Override
    public Object getValue(String key) {

        if ("TOTAL_SELECT_DEAL".equals(key)) {
            // Asks the model for its selected entry; a model of another type makes this cast
            // throw.
            return ((OrderItemListModel) getRewardList().getModel()).findSelected();
        }

        return null;
    }

    @Override
    public void bindView(ActionListener binding) {
        addCommandListener(binding);
        // Taps on a reward go to the same listener as the Apply and Cancel commands.
        getRewardList().addActionListener(binding);
    }
}
