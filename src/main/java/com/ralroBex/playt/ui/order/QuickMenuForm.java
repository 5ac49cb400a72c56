package com.ralroBex.playt.ui.order;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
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

/**
 * Quick menu screen: a title bar over one list of cells from createQuickMenuItem. The list keeps
 * the renderer it is built with.
 */
public class QuickMenuForm extends BaseController {
	
	private i_2 titleBar;
	private BasketButton cartButton;
	private c_2 sideButton;
	private u quickMenuList;
	
	public QuickMenuForm(){
		super();
	}
	
	//LAYOUT OPTIONS
	private h_2 getTitleBar() {
		if(titleBar == null){
			titleBar = new TitleContainer("Brightmenu");
			titleBar.a("East", getCartButton());
			titleBar.a("West", getSideButton());
		}
		return titleBar;
	}
	
	private u getQuickMenuList() {
		if(quickMenuList == null){
			quickMenuList = new u();
			// Two separately built cells; they share no child components.
			quickMenuList.a(new com.codename1.m.f.f(createQuickMenuItem(),createQuickMenuItem()));
			quickMenuList.aH().a(0xfff7ec);
			quickMenuList.aK().a(0xfff7ec);
		}
		return quickMenuList;
	}
	
	// builds the cell used by the list renderer; the named children are filled by component name
	private i_2 createQuickMenuItem(){
		i_2 quickMenuItem = new i_2(new com.codename1.m.i.b_2(1,3));
		quickMenuItem.aH().a(com.codename1.m.g.a_2.a(com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.h(2,0x999492), com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));
		quickMenuItem.aK().a(com.codename1.m.g.a_2.a(com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.h(2,0x999492), com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));
		
		PlaytTextArea nameArea = new PlaytTextArea();
		nameArea.g("QuickMenuName");
		
		NextButton nextButton = new NextButton(null);
		
		t iconLabel = new PlaytLabel();
		iconLabel.g("QuickMenuIcon");
		
		com.codename1.m.i.b_2.a_2 columnLeft = new com.codename1.m.i.b_2.a_2();
		// Column widths 25, 50 and 25 add up to 100.
		columnLeft.c(25);
		com.codename1.m.i.b_2.a_2 columnCenter = new com.codename1.m.i.b_2.a_2();
		columnCenter.c(50);
		com.codename1.m.i.b_2.a_2 columnRight = new com.codename1.m.i.b_2.a_2();
		columnRight.c(25);
		
		quickMenuItem.a(columnLeft,iconLabel);
		quickMenuItem.a(columnCenter,nameArea);
		quickMenuItem.a(columnRight,nextButton);
		
		quickMenuItem.aH().a(0xfff7ec);
		quickMenuItem.aH().h(255);
		
		quickMenuItem.aH().a(10, 10, 10, 10);
		quickMenuItem.aK().a(10, 10, 10, 10);
		return quickMenuItem;
	}
	//END LAYOUT OPTIONS
	
	
	@Override
	public void setValue(String key, Object value) {
		// quickMenuList and titleBar are read directly, so the model and title keys need
		// buildLayout to have run first. Only the model key ignores case.
		if("ORDERMENU_LIST_RENDERER".equals(key)){
			// the list keeps the renderer it was built with
		}else if("ORDERMENU_LIST_MODEL".equalsIgnoreCase(key))
			quickMenuList.a((com.codename1.m.f.h)value);
		else if("ORDERMENU_LIST_TITLE".equals(key)){
			((TitleContainer)titleBar).setTitle(value+"");
		}else if("ORDERMENU_CART".equals(key)){
			// Throws ClassCastException unless the value is a Boolean.
			getCartButton().setBasketState((Boolean)value);
		}
	}
	
	@Override
	protected void buildLayout() {
		q().a(new com.codename1.m.e.a_2());
		q().a("North", getTitleBar());
		q().a("Center", getQuickMenuList());
		// Same key the side button is built with.
		d(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
	}
	
	@Override
	public Object getValue(String key) {
		if("List".equals(key)){
			return getQuickMenuList();
		}
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 handler) {
		k(handler);
		// quickMenuList is read directly, so buildLayout must come first.
		quickMenuList.a(handler);
		// The callback posts a REFRESH_LABEL event with no source component to
		// OrderMenuContainerController, so that handler cannot rely on the event source. The
		// controller is looked up each time the callback runs, not once at bind time.
		quickMenuList.a(new Runnable(){

			@Override
			public void run() {
				com.codename1.m.b.a_2 event = new com.codename1.m.b.a_2(ActionKeys.REFRESH_LABEL, (h_2) null, 0, 0);
				GuiManager.getController(OrderMenuContainerController.class).a(event);
			}});
	}
	
	public BasketButton getCartButton(){
		if(cartButton == null){
			cartButton = new BasketButton(ActionKeys.GOTO_CART);
		}
		return cartButton;
	}
		
	public c_2 getSideButton() {
		if(sideButton == null){
			sideButton = new BackButton(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
		}
		return sideButton;
	}
	
	
}
