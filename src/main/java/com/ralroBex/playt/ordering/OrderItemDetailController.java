/*
 * Shows one menu item's details and lets the user add it to the cart, customize its options or
 * attach a kitchen note. refreshView takes the selected item and quick menu from the cache, fills
 * the form and resets the note. The ADD_TO_CART action then passes the item and the cached note to
 * OrderBuilder and returns to the menu.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.MenuItemLink;
import com.ralroBex.playt.menu.model.QuickMenuInfo;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.AddKitchenNotesForm;
import com.ralroBex.playt.ui.ItemDetailForm;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.OrderItemDetailForm;

import java.util.List;
import com.codename1.ui.events.ActionEvent;

public class OrderItemDetailController extends BaseFormController {
    /**
     * Item shown by the last refreshView; ADD_TO_CART falls back to the cached selection while
     * this is still null and does nothing when neither exists.
     */
    private MenuItemInfo item;

    @Override
    public void actionPerformed(ActionEvent action){
        if(action.getCommand()==ActionKeys.BACK){
            // Each action that leaves this screen first clears the image value that refreshView
            // filled with the item.
            getModel().setValue("ORDERITEMDETAIL_IMAGE", null);
            GuiManager.getController(MenuForm.class).pause();
        }else if(action.getCommand()==ActionKeys.ADD_TO_CART){
            getModel().setValue("ORDERITEMDETAIL_IMAGE", null);
            if(item==null){
                item = (MenuItemInfo) AppState.getCached("SELECTED_ITEM");
                if(item==null){
                    return;
                }
            }
            String note = (String) AppState.getCached("KITCHEN_NOTE");
            OrderBuilder.addOrder(item, note);
            // The note is cleared after use so that it applies only to the item just added.
            AppState.putCached("KITCHEN_NOTE", "");

            // The confirmation form gets a 1500 ms timeout and is shown before control goes back
            // to the menu controller.
            ItemDetailForm itemDetailForm = new ItemDetailForm("Item has been added to the cart.", ThemeManager.getInstance().getImage("Select.png"));
            itemDetailForm.setTimeout(1500L);
            itemDetailForm.show();

            GuiManager.getController(MenuForm.class).pause();

        }else if(action.getCommand()==ActionKeys.ORDER_ITEM_DETAIL_CUSTOMIZE){
            getModel().setValue("ORDERITEMDETAIL_IMAGE", null);
            GuiManager.getController(OptionSelectContainerController.class).resume();
        }else if(action.getCommand()==ActionKeys.ORDER_ITEM_DETAIL_ADD_NOTE){
                new AddKitchenNotesForm().show();
        }
    }

    @Override
    protected BaseController createModel() {
        return new OrderItemDetailForm();
    }


    @Override
    protected void refreshView(){
        ((OrderItemDetailForm)getModel()).resetView();
        AppState.getSelectedStore();
        QuickMenuInfo menuInfo = (QuickMenuInfo) AppState.getCached("SELECTED_QUICK_MENU");
        if(menuInfo!=null){
            getModel().setValue("ORDERITEMDETAIL_TITLE", menuInfo.getName());
        }

        item = (MenuItemInfo) AppState.getCached("SELECTED_ITEM");
        getModel().setValue("ORDERITEMDETAIL_NAME", item.getName());
        // The price goes to the form as text that OrderBuilder formats with two decimal places.
        getModel().setValue("ORDERITEMDETAIL_PRICE", OrderBuilder.formatDecimal(item.getPrice(),2));
        if(item.getDescription()!=null){
            getModel().setValue("ORDERITEMDETAIL_DESCRIPTION", item.getDescription());
        }
        getModel().setValue("ORDERITEMDETAIL_IMAGE", item);

        List<MenuItemLink> linkedOptions = item.getLinkedOptions();
        // The bottom button flag is true only when the item has at least one linked option; a null
        // or empty list gives false.
        if(linkedOptions!=null && linkedOptions.size()>0){
            getModel().setValue("ORDERITEMDETAIL_BOTTOM_BUTTON", Boolean.TRUE);
        } else {
            getModel().setValue("ORDERITEMDETAIL_BOTTOM_BUTTON", Boolean.FALSE);
       }

        // Starting each view with an empty note stops a note typed for an earlier item from being
        // attached to this one.
        AppState.putCached("KITCHEN_NOTE", "");
    }
}
