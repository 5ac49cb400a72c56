package com.ralroBex.playt.ui.order;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.n;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.SmallGrayTextArea;
import com.ralroBex.playt.ui.StyledContainer;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.BasketButton;
import com.ralroBex.playt.widgets.icons.IconButton;
import com.ralroBex.playt.controllers2.BaseController;

/**
 * Menu screen: a title bar over one list whose cells are built by createMenuItem. Values arrive
 * through setValue keys.
 */
public class OrderMenuForm extends BaseController {
	
	private i_2 titleBar;
	private i_2 centerPanel;
	private BasketButton cartButton;
	private c_2 sideButton;
	private u menuList;
	private t titleLabel;
	private boolean addedToOrder;
	
	public OrderMenuForm(){
		super();
	}
	
	//LAYOUT OPTIONS
	private h_2 getTitleBar() {
		// Built once; later calls return the same bar, with the cart button on the East and the
		// side button on the West.
		if(titleBar == null){
			titleBar = new TitleContainer("Brightmenu");
			titleBar.a("East", getCartButton());
			titleBar.a("West", getSideButton());
		}
		return titleBar;
	}
	private t getTitleLabel() {
		if(titleLabel == null){
			titleLabel = new StyledContainer(StyledContainer.STYLE_BOTTOM);
		}
		return titleLabel;
	}
	
	private i_2 getCenterPanel() {
		if(centerPanel == null){
			centerPanel = new i_2(new com.codename1.m.e.a_2());
			centerPanel.a("Center",getMenuList());
			centerPanel.aH().a(0xfff7ec);
			centerPanel.aH().h(255);
		}
		return centerPanel;
	}
	
	private u getMenuList() {
		if(menuList == null){
			menuList = new u();
			// Each createMenuItem call builds a fresh cell, so the two cells handed over here
			// share no child components.
			menuList.a(new com.codename1.m.f.f(createMenuItem(),createMenuItem()));
			menuList.aK().h(0);
			menuList.aH().h(0);
		}
		return menuList;
	}
	
	// builds the cell used by the list renderer; the named children are filled by component name
	private i_2 createMenuItem(){
		i_2 menuItem = new i_2(new com.codename1.m.i.b_2(1,3));
		
		menuItem.aH().a(com.codename1.m.g.a_2.a(com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.h(2,0x999492), com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));
		menuItem.aK().a(com.codename1.m.g.a_2.a(com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.h(2,0x999492), com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));
		
		i_2 details = new i_2(new com.codename1.m.e.b_2(2));
		i_2 tags = new i_2();
		
		SmallGrayTextArea descLabel = new SmallGrayTextArea();
		// Renaming any of these component names changes which value the cell receives.
		descLabel.g("MenuItemDesc");
		descLabel.aH().e(0x5b5956);
		descLabel.aH().h(0);
		
		PlaytLabel nameLabel = new PlaytLabel(true);
		nameLabel.g("MenuItemName");
		nameLabel.aH().b(1, 0);
		nameLabel.aH().h(0);
		nameLabel.aH().a(n.a(0, 1, 0));
		
		t priceLabel = new t();
		priceLabel.aH().e(0xff553c);
		priceLabel.aH().h(0);
		priceLabel.aH().a(n.a(0,1,8));
		priceLabel.g("MenuItemPrice");
		
		t gfTag = new PlaytLabel();
		t spicyTag = new PlaytLabel();
		t peanutTag = new PlaytLabel();
		gfTag.g("FoodTypeGF");
		spicyTag.g("FoodTypeSpicy");
		peanutTag.g("FoodTypePeanut");
		
		tags.l(gfTag);
		tags.l(spicyTag);
		tags.l(peanutTag);
		
		details.l(nameLabel);
		details.l(priceLabel);
		details.l(descLabel);
		details.l(tags);
		
		IconButton addButton = new IconButton(ThemeManager.getInstance().getStyle("AddtoOrder.png"),ActionKeys.ADD_TO_CART);
		// The flag belongs to the form, not to a row. The add button in any cell sets it, and
		// every write goes through setAddedToOrder.
		addButton.a(new com.codename1.m.b.b_2(){

			@Override
			public void a(com.codename1.m.b.a_2 event) {
				if(event.j() == ActionKeys.ADD_TO_CART){
					setAddedToOrder(true);
				}
			}
		});
		
		t iconLabel = new t();
		iconLabel.aH().h(0);
		iconLabel.g("MenuItemIcon");
		
		com.codename1.m.i.b_2.a_2 columnLeft = new com.codename1.m.i.b_2.a_2();
		// Column widths 25, 50 and 25 add up to 100.
		columnLeft.c(25);
		com.codename1.m.i.b_2.a_2 columnCenter = new com.codename1.m.i.b_2.a_2();
		columnCenter.c(50);
		com.codename1.m.i.b_2.a_2 columnRight = new com.codename1.m.i.b_2.a_2();
		columnRight.c(25);
		
		menuItem.a(columnLeft,iconLabel);
		menuItem.a(columnCenter,details);
		menuItem.a(columnRight,addButton);
		
		menuItem.aH().a(0xfff7ec);
		menuItem.aH().h(255);
		menuItem.aH().a(10, 10, 10, 10);
		menuItem.aK().a(10, 10, 10, 10);
		
		return menuItem;
	}
	//END LAYOUT OPTIONS
	
	
	@Override
	public void setValue(String key, Object value) {
		// menuList and titleBar are read directly here, so the list and title keys need
		// buildLayout to have run first. The model key is matched ignoring case; the others must
		// match exactly.
		if("ORDERMENU_LIST_RENDERER".equals(key))
			menuList.a((com.codename1.m.f.g)value);
		else if("ORDERMENU_LIST_MODEL".equalsIgnoreCase(key))
			menuList.a((com.codename1.m.f.h)value);
		else if("ORDERMENU_LIST_TITLE".equals(key)){
			((TitleContainer)titleBar).setTitle(value+"");
			// value+"" turns a null title into the text "null".
			getTitleLabel().b(value+"");
		}else if("ORDERMENU_CART".equals(key)){
			// Throws ClassCastException unless the value is a Boolean.
			getCartButton().setBasketState((Boolean)value);
		}
	}
	
	@Override
	protected void buildLayout() {
		q().a(new com.codename1.m.e.a_2());
		q().a("North", getTitleBar());
		q().a("Center", getCenterPanel());
		d(ActionKeys.BACK);
	}
	
	@Override
	public Object getValue(String key) {
		// Only "List" is answered, and asking for it builds the list if needed; every other key
		// gives null.
		if("List".equals(key)){
			return getMenuList();
		}
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 handler) {
		// menuList is read directly, so buildLayout must come first.
		k(handler);
		menuList.a(handler);
	}
		
	public BasketButton getCartButton(){
		if(cartButton == null){
			cartButton = new BasketButton(ActionKeys.GOTO_CART);
		}
		return cartButton;
	}
		
	public c_2 getSideButton() {
		if(sideButton == null){
			sideButton = new BackButton(ActionKeys.BACK);
		}
		return sideButton;
	}
	
	public boolean isAddedToOrder() {
		return addedToOrder;
	}
	
	public void setAddedToOrder(boolean added){
		addedToOrder = added;
	}
	
}
