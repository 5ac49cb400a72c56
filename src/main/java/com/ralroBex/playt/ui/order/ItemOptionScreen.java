/*
 * Shows the option view for one item being ordered: a title bar with back and cancel icons, above
 * a list of the item's details and a row of Add Note and Add to Cart buttons. The controller fills
 * the list model and the title through setValue, reads the note text through getValue, and empties
 * it with clearNote. The title key casts titlePanel directly, so buildLayout must have created it
 * first.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.cart.OrderItemRenderer;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.ui.UnderlineTextField;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.CancelIconButton;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.List;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.table.TableLayout;

public class ItemOptionScreen extends BaseController {
	private Container titlePanel;
	private Container optionsPanel;
	private Container quantityPanel;
	private Button addToCartButton;
	private Button leftButton;
	private Button rightButton;
	/**
	 * Special instructions text, capped at 20 characters, which getValue reads and clearNote
	 * empties.
	 */
	private TextField noteField;
	private List itemList;
	private Button addNoteButton;

	
	private Component getTitlePanel(){
		if (titlePanel == null){
			titlePanel=new TitleContainer("Acme");
			titlePanel.addComponent("West",getLeftButton());
			titlePanel.addComponent("East",getRightButton());
			
		}
		return titlePanel;
	}
	/**
	 * The cancel icon fires CANCEL_LABEL_ALT, while the back icon fires BACK_LABEL_ALT, the same
	 * key as the form's back command.
	 */
	private Button getRightButton(){
		if (rightButton == null){
			rightButton=new CancelIconButton(ActionKeys.CANCEL_LABEL_ALT);
		}
		return rightButton;
	}
	private Button getLeftButton(){
		if (leftButton == null){
			leftButton=new BackButton(ActionKeys.BACK_LABEL_ALT);
		}
		return leftButton;
	}
	
	/**
	 * The item list and the quantity panel take height percentages 90 and 10, summing to 100.
	 */
	private Component getOptionsPanel(){
		if (optionsPanel==null){
			optionsPanel=new ColorBackgroundContainer();
			optionsPanel.setScrollable(false);
			optionsPanel.setLayout(new TableLayout(3, 1));
			TableLayout.Constraint itemListConstraint=new TableLayout.Constraint();
			itemListConstraint.setWidthPercentage(100);
			itemListConstraint.setHeightPercentage(90);
			TableLayout.Constraint quantityConstraint=new TableLayout.Constraint();
			quantityConstraint.setWidthPercentage(100);
			quantityConstraint.setHeightPercentage(10);
			optionsPanel.addComponent(itemListConstraint,getItemList());
			optionsPanel.addComponent(quantityConstraint,getQuantityPanel());
		}
		return optionsPanel;
	}
	
	private List getItemList(){
		if (itemList == null){
			// Transparent in the normal and selected states so the container's colour background
			// shows behind the rows.
			itemList = new List<>();
			itemList.setRenderer(new OrderItemRenderer());
			itemList.getStyle().setBgTransparency(0);
			itemList.getSelectedStyle().setBgTransparency(0);
		}
		return itemList;
	}

	/**
	 * The note button's setWidthPercentage(30) and Add to Cart's setWidthPercentage(70) sum to 100.
	 */
	private Component getQuantityPanel(){
		if (quantityPanel == null){
			quantityPanel=new Container();
			quantityPanel.setLayout(new TableLayout(1, 2));
			TableLayout.Constraint noteConstraint=new TableLayout.Constraint();
			// Only the note cell sets a height percentage within the one-row panel; the Add to
			// Cart cell sets just its width.
			noteConstraint.setHeightPercentage(100);
			noteConstraint.setWidthPercentage(30);
			quantityPanel.addComponent(noteConstraint,getAddNoteButton());
			TableLayout.Constraint addToCartConstraint=new TableLayout.Constraint();
			addToCartConstraint.setWidthPercentage(70);
			quantityPanel.addComponent(addToCartConstraint,getAddToCartButton());

		}
		return quantityPanel;
	}
	private Button getAddToCartButton(){
		if (addToCartButton == null){
			addToCartButton = new FillButton();
			addToCartButton.setCommand(ActionKeys.ADD_TO_CART);
			// The label passes through the theme's translate, unlike the Add Note label.
			addToCartButton.setText(ThemeManager.getInstance().translate("Add to Cart"));		
		}
		return addToCartButton;
	}

	private TextField getNoteField(){
		if ( noteField==null){
			noteField = new UnderlineTextField();
			// Input stops at 20 characters, matching the limit the hint text states.
			noteField.setMaxSize(20);
			noteField.setHint("Type here for special instructions. (Max 20 Characters)");
		}
		return noteField;
	}
	private Button getAddNoteButton(){
		if ( addNoteButton==null){
			addNoteButton = new FillButton();
			addNoteButton.setCommand(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
			addNoteButton.setText("Add Note");		
		}
		return addNoteButton;
	}
	@Override
	public void setValue(String key, Object value) {
		if ("ORDERITEMAFTEROPTION_ORDERED_ITEM_INFO".equals(key)){
			// The value must be a ListModel; the title key goes through String.valueOf, so a null
			// title shows as "null".
			getItemList().setModel((ListModel)value);
		}
		else if ("ORDERITEMAFTEROPTION_TITLE".equals(key)){
			((TitleContainer)titlePanel).setTitle(String.valueOf(value));
		}

	}

	@Override
	protected void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", getTitlePanel());
		getContentPane().addComponent("Center", getOptionsPanel());
		setBackCommand(ActionKeys.BACK_LABEL_ALT);

	}
	
	public void clearNote(){
		getNoteField().setText("");
	}
	@Override
	public Object getValue(String key) {
		// Returns the current note text for ORDERITEMAFTEROPTION_NOTE; every other key gives null.
		if ("ORDERITEMAFTEROPTION_NOTE".equals(key)){
			return getNoteField().getText();
		}
		
		return null;
	}

	@Override
	public void bindView(ActionListener binding) {
		// Only form commands reach the listener, since no listener is added to the item list.
		addCommandListener(binding);
	}
}
