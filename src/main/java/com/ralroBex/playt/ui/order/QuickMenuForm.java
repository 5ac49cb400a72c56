/*
 * Shows a short menu list under a title bar with a back button and a basket button. Each cell
 * holds an icon, a name and a next arrow, and GenericListCellRenderer fills the named parts from
 * the model by component name. The controller supplies the model, title and basket state through
 * setValue, and bindView forwards commands and list selections to its handler. Pulling the list
 * down to refresh sends a refresh event to the OrderMenuContainerController found through
 * GuiManager, not to the bound handler. The side button and the form's back command both use
 * ORDER_ITEM_AFTER_OPTION_ADD_NOTE.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ordering.OrderMenuContainerController;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.PlaytTextArea;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.BasketButton;
import com.ralroBex.playt.widgets.icons.NextButton;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.list.GenericListCellRenderer;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.plaf.Border;
import com.codename1.ui.table.TableLayout;

public class QuickMenuForm extends BaseController {
	
	private Container titleBar;
	private BasketButton cartButton;
	private Button sideButton;
	private List quickMenuList;
	
	public QuickMenuForm(){
		super();
	}
	
	//LAYOUT OPTIONS
	private Component getTitleBar() {
		if(titleBar == null){
			titleBar = new TitleContainer("Brightmenu");
			titleBar.addComponent("East", getCartButton());
			titleBar.addComponent("West", getSideButton());
		}
		return titleBar;
	}
	
	private List getQuickMenuList() {
		if(quickMenuList == null){
			quickMenuList = new List();
			// The renderer gets two separate cells, one for the unselected state and one for the
			// selected state.
			quickMenuList.setRenderer(new GenericListCellRenderer(createQuickMenuItem(),createQuickMenuItem()));
			quickMenuList.getStyle().setBgColor(0xfff7ec);
			quickMenuList.getSelectedStyle().setBgColor(0xfff7ec);
		}
		return quickMenuList;
	}
	
	// builds the cell used by the list renderer; the named children are filled by component name
	private Container createQuickMenuItem(){
		Container quickMenuItem = new Container(new TableLayout(1,3));
		quickMenuItem.getStyle().setBorder(Border.createCompoundBorder(Border.createEmpty(), Border.createLineBorder(2,0x999492), Border.createEmpty(), Border.createEmpty()));
		quickMenuItem.getSelectedStyle().setBorder(Border.createCompoundBorder(Border.createEmpty(), Border.createLineBorder(2,0x999492), Border.createEmpty(), Border.createEmpty()));
		
		PlaytTextArea nameArea = new PlaytTextArea();
		// QuickMenuName and QuickMenuIcon are the keys looked up in each model entry. The next
		// arrow has no name, so the model never fills it.
		nameArea.setName("QuickMenuName");
		
		NextButton nextButton = new NextButton(null);
		
		Label iconLabel = new PlaytLabel();
		iconLabel.setName("QuickMenuIcon");
		
		TableLayout.Constraint columnLeft = new TableLayout.Constraint();
		columnLeft.setWidthPercentage(25);
		TableLayout.Constraint columnCenter = new TableLayout.Constraint();
		columnCenter.setWidthPercentage(50);
		TableLayout.Constraint columnRight = new TableLayout.Constraint();
		columnRight.setWidthPercentage(25);
		
		quickMenuItem.addComponent(columnLeft,iconLabel);
		quickMenuItem.addComponent(columnCenter,nameArea);
		quickMenuItem.addComponent(columnRight,nextButton);
		
		quickMenuItem.getStyle().setBgColor(0xfff7ec);
		quickMenuItem.getStyle().setBgTransparency(255);
		
		quickMenuItem.getStyle().setPadding(10, 10, 10, 10);
		quickMenuItem.getSelectedStyle().setPadding(10, 10, 10, 10);
		return quickMenuItem;
	}
	//END LAYOUT OPTIONS
	
	
	@Override
	public void setValue(String key, Object value) {
		if("ORDERMENU_LIST_RENDERER".equals(key)){
			// the list keeps the renderer it was built with
		}else if("ORDERMENU_LIST_MODEL".equalsIgnoreCase(key))
			quickMenuList.setModel((ListModel)value);
		else if("ORDERMENU_LIST_TITLE".equals(key)){
			((TitleContainer)titleBar).setTitle(value+"");
		}else if("ORDERMENU_CART".equals(key)){
			// The value must be a Boolean; null throws NullPointerException when it is unboxed.
			getCartButton().setBasketState((Boolean)value);
		}
	}
	
	@Override
	protected void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", getTitleBar());
		getContentPane().addComponent("Center", getQuickMenuList());
		// This matches the side button's action, so the form's back command and the title-bar
		// arrow give the handler the same key.
		setBackCommand(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
	}
	
	@Override
	public Object getValue(String key) {
		if("List".equals(key)){
			return getQuickMenuList();
		}
		return null;
	}

	@Override
	public void bindView(ActionListener handler) {
		addCommandListener(handler);
		// This uses the field directly, so buildLayout must have created the list before bindView
		// is called.
		quickMenuList.addActionListener(handler);
		quickMenuList.addPullToRefresh(new Runnable(){

			@Override
			public void run() {
				// The cast to Component picks the ActionEvent constructor that takes a source
				// component, here none, at coordinates 0,0.
				ActionEvent event = new ActionEvent(ActionKeys.REFRESH_LABEL, (Component) null, 0, 0);
				// The event goes to the controller GuiManager holds for
				// OrderMenuContainerController, not to the handler passed in, so a refresh reaches
				// that controller whichever handler is bound.
				GuiManager.getController(OrderMenuContainerController.class).actionPerformed(event);
			}});
	}
	
	public BasketButton getCartButton(){
		if(cartButton == null){
			cartButton = new BasketButton(ActionKeys.GOTO_CART);
		}
		return cartButton;
	}
		
	public Button getSideButton() {
		if(sideButton == null){
			sideButton = new BackButton(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
		}
		return sideButton;
	}
	
	
}
