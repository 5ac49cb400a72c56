/*
 * Lists menu items under a title bar with a back button and a basket button. Each item shows an
 * icon, a name, a price, a description, food-type tags and an add-to-order button. createMenuItem
 * builds the list cell twice, once for the normal state and once for the selected one, and
 * GenericListCellRenderer fills each cell's children by component name from the model entry.
 * Pressing an add button only sets the addedToOrder flag, which the controller can read through
 * isAddedToOrder and reset through setAddedToOrder. The controller supplies the model, title and
 * basket state through setValue, and gets commands and list selections through bindView.
 */
package com.ralroBex.playt.ui.order;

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
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Font;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.list.GenericListCellRenderer;
import com.codename1.ui.list.ListCellRenderer;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.plaf.Border;
import com.codename1.ui.table.TableLayout;

public class OrderMenuForm extends BaseController {
	
	private Container titleBar;
	private Container centerPanel;
	private BasketButton cartButton;
	private Button sideButton;
	private List menuList;
	private Label titleLabel;
	/**
	 * Any cell's add button sets this to true; only setAddedToOrder sets it back.
	 */
	private boolean addedToOrder;
	
	public OrderMenuForm(){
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
	/**
	 * A StyledContainer is stored in a Label field here, so it must be a Label subtype.
	 */
	private Label getTitleLabel() {
		if(titleLabel == null){
			titleLabel = new StyledContainer(StyledContainer.STYLE_BOTTOM);
		}
		return titleLabel;
	}
	
	private Container getCenterPanel() {
		if(centerPanel == null){
			centerPanel = new Container(new BorderLayout());
			centerPanel.addComponent("Center",getMenuList());
			centerPanel.getStyle().setBgColor(0xfff7ec);
			centerPanel.getStyle().setBgTransparency(255);
		}
		return centerPanel;
	}
	
	private List getMenuList() {
		if(menuList == null){
			menuList = new List();
			// Two separate cell instances are needed because the renderer paints the unselected
			// and selected states with different components.
			menuList.setRenderer(new GenericListCellRenderer(createMenuItem(),createMenuItem()));
			menuList.getSelectedStyle().setBgTransparency(0);
			menuList.getStyle().setBgTransparency(0);
		}
		return menuList;
	}
	
	// builds the cell used by the list renderer; the named children are filled by component name
	private Container createMenuItem(){
		Container menuItem = new Container(new TableLayout(1,3));
		
		// The compound border order is top, bottom, left, right, so every cell has a 2-pixel
		// divider along its bottom edge in both states.
		menuItem.getStyle().setBorder(Border.createCompoundBorder(Border.createEmpty(), Border.createLineBorder(2,0x999492), Border.createEmpty(), Border.createEmpty()));
		menuItem.getSelectedStyle().setBorder(Border.createCompoundBorder(Border.createEmpty(), Border.createLineBorder(2,0x999492), Border.createEmpty(), Border.createEmpty()));
		
		Container details = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		Container tags = new Container();
		
		SmallGrayTextArea descLabel = new SmallGrayTextArea();
		// MenuItemDesc, MenuItemName, MenuItemPrice, MenuItemIcon and the FoodType tag names are
		// the keys the renderer looks up in each model entry. Renaming one stops that field from
		// being filled.
		descLabel.setName("MenuItemDesc");
		descLabel.getStyle().setFgColor(0x5b5956);
		descLabel.getStyle().setBgTransparency(0);
		
		PlaytLabel nameLabel = new PlaytLabel(true);
		nameLabel.setName("MenuItemName");
		nameLabel.getStyle().setMargin(Component.LEFT, 0);
		nameLabel.getStyle().setBgTransparency(0);
		nameLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		
		Label priceLabel = new Label();
		priceLabel.getStyle().setFgColor(0xff553c);
		priceLabel.getStyle().setBgTransparency(0);
		priceLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		priceLabel.setName("MenuItemPrice");
		
		Label gfTag = new PlaytLabel();
		Label spicyTag = new PlaytLabel();
		Label peanutTag = new PlaytLabel();
		gfTag.setName("FoodTypeGF");
		spicyTag.setName("FoodTypeSpicy");
		peanutTag.setName("FoodTypePeanut");
		
		tags.addComponent(gfTag);
		tags.addComponent(spicyTag);
		tags.addComponent(peanutTag);
		
		details.addComponent(nameLabel);
		details.addComponent(priceLabel);
		details.addComponent(descLabel);
		details.addComponent(tags);
		
		// The button carries ADD_TO_CART. The listener below compares the event's command to that
		// key by reference before it sets the flag.
		IconButton addButton = new IconButton(ThemeManager.getInstance().getImage("AddtoOrder.png"),ActionKeys.ADD_TO_CART);
		addButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) {
				if(event.getCommand() == ActionKeys.ADD_TO_CART){
					// This only sets the flag; nothing in this listener clears it, so it stays
					// true until setAddedToOrder(false) is called.
					setAddedToOrder(true);
				}
			}
		});
		
		Label iconLabel = new Label();
		iconLabel.getStyle().setBgTransparency(0);
		iconLabel.setName("MenuItemIcon");
		
		TableLayout.Constraint columnLeft = new TableLayout.Constraint();
		// The icon, details and add button take 25%, 50% and 25% of the row width. On a 400-pixel
		// row that is 100, 200 and 100 pixels.
		columnLeft.setWidthPercentage(25);
		TableLayout.Constraint columnCenter = new TableLayout.Constraint();
		columnCenter.setWidthPercentage(50);
		TableLayout.Constraint columnRight = new TableLayout.Constraint();
		columnRight.setWidthPercentage(25);
		
		menuItem.addComponent(columnLeft,iconLabel);
		menuItem.addComponent(columnCenter,details);
		menuItem.addComponent(columnRight,addButton);
		
		menuItem.getStyle().setBgColor(0xfff7ec);
		menuItem.getStyle().setBgTransparency(255);
		menuItem.getStyle().setPadding(10, 10, 10, 10);
		menuItem.getSelectedStyle().setPadding(10, 10, 10, 10);
		
		return menuItem;
	}
	//END LAYOUT OPTIONS
	
	
	@Override
	public void setValue(String key, Object value) {
		// Only the model key ignores case; the other keys must match exactly. menuList and
		// titleBar are used directly, so buildLayout must run first.
		if("ORDERMENU_LIST_RENDERER".equals(key))
			menuList.setRenderer((ListCellRenderer)value);
		else if("ORDERMENU_LIST_MODEL".equalsIgnoreCase(key))
			menuList.setModel((ListModel)value);
		else if("ORDERMENU_LIST_TITLE".equals(key)){
			((TitleContainer)titleBar).setTitle(value+"");
			getTitleLabel().setText(value+"");
		}else if("ORDERMENU_CART".equals(key)){
			// The value must be a Boolean; null throws NullPointerException when it is unboxed.
			getCartButton().setBasketState((Boolean)value);
		}
	}
	
	@Override
	protected void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", getTitleBar());
		getContentPane().addComponent("Center", getCenterPanel());
		setBackCommand(ActionKeys.BACK);
	}
	
	@Override
	public Object getValue(String key) {
		// "List" is the only key answered. It returns the menu list itself so the controller can
		// read its selection; every other key gives null.
		if("List".equals(key)){
			return getMenuList();
		}
		return null;
	}

	@Override
	public void bindView(ActionListener handler) {
		addCommandListener(handler);
		// This uses the menuList field directly, so bindView has to come after buildLayout has
		// created the list.
		menuList.addActionListener(handler);
	}
		
	public BasketButton getCartButton(){
		if(cartButton == null){
			cartButton = new BasketButton(ActionKeys.GOTO_CART);
		}
		return cartButton;
	}
		
	public Button getSideButton() {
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
