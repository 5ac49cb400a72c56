package com.ralroBex.playt.ui.order;

import com.codename1.m.af;
import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.u;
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

/**
 * Screen for an ordered item's options, with a note button and Add to Cart.
 */
public class ItemOptionScreen extends BaseController {
	private i_2 titlePanel;
	private i_2 optionsPanel;
	private i_2 quantityPanel;
	private c_2 addToCartButton;
	private c_2 leftButton;
	private c_2 rightButton;
	private af noteField;
	private u itemList;
	private c_2 addNoteButton;

	
	private h_2 getTitlePanel(){
		if (titlePanel == null){
			// "Acme" stays until a value arrives under ORDERITEMAFTEROPTION_TITLE.
			titlePanel=new TitleContainer("Acme");
			titlePanel.a((Object)"West",getLeftButton());
			titlePanel.a((Object)"East",getRightButton());
			
		}
		return titlePanel;
	}
	private c_2 getRightButton(){
		if (rightButton == null){
			rightButton=new CancelIconButton(ActionKeys.CANCEL_LABEL_ALT);
		}
		return rightButton;
	}
	private c_2 getLeftButton(){
		if (leftButton == null){
			leftButton=new BackButton(ActionKeys.BACK_LABEL_ALT);
		}
		return leftButton;
	}
	
	/**
	 * The item list and the quantity panel take d values 90 and 10, summing to 100.
	 */
	private h_2 getOptionsPanel(){
		if (optionsPanel==null){
			optionsPanel=new ColorBackgroundContainer();
			optionsPanel.y(false);
			optionsPanel.a(new com.codename1.m.i.b_2(3, 1));
			com.codename1.m.i.b_2.a_2 itemListConstraint=new com.codename1.m.i.b_2.a_2();
			itemListConstraint.c(100);
			itemListConstraint.d(90);
			com.codename1.m.i.b_2.a_2 quantityConstraint=new com.codename1.m.i.b_2.a_2();
			quantityConstraint.c(100);
			quantityConstraint.d(10);
			optionsPanel.a(itemListConstraint,getItemList());
			optionsPanel.a(quantityConstraint,getQuantityPanel());
		}
		return optionsPanel;
	}
	
	private u getItemList(){
		if (itemList == null){
			itemList = new u<>();
			itemList.a(new OrderItemRenderer());
			itemList.aH().h(0);
			itemList.aK().h(0);
		}
		return itemList;
	}

	/**
	 * The note button's c(30) and Add to Cart's c(70) sum to 100.
	 */
	private h_2 getQuantityPanel(){
		if (quantityPanel == null){
			quantityPanel=new i_2();
			quantityPanel.a(new com.codename1.m.i.b_2(1, 2));
			com.codename1.m.i.b_2.a_2 noteConstraint=new com.codename1.m.i.b_2.a_2();
			noteConstraint.d(100);
			noteConstraint.c(30);
			quantityPanel.a(noteConstraint,getAddNoteButton());
			com.codename1.m.i.b_2.a_2 addToCartConstraint=new com.codename1.m.i.b_2.a_2();
			addToCartConstraint.c(70);
			quantityPanel.a(addToCartConstraint,getAddToCartButton());

		}
		return quantityPanel;
	}
	private c_2 getAddToCartButton(){
		if (addToCartButton == null){
			addToCartButton = new FillButton();
			addToCartButton.a(ActionKeys.ADD_TO_CART);
			addToCartButton.b(ThemeManager.getInstance().translate("Add to Cart"));		
		}
		return addToCartButton;
	}

	private af getNoteField(){
		if ( noteField==null){
			noteField = new UnderlineTextField();
			noteField.f(20);
			noteField.h("Type here for special instructions. (Max 20 Characters)");
		}
		return noteField;
	}
	private c_2 getAddNoteButton(){
		if ( addNoteButton==null){
			addNoteButton = new FillButton();
			addNoteButton.a(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
			addNoteButton.b("Add Note");		
		}
		return addNoteButton;
	}
	@Override
	public void setValue(String key, Object value) {
		// The item list comes through its getter, so this branch works before buildLayout. The
		// title branch reads the titlePanel field directly and needs buildLayout to have run.
		// String.valueOf turns a null title into "null".
		if ("ORDERITEMAFTEROPTION_ORDERED_ITEM_INFO".equals(key)){
			getItemList().a((com.codename1.m.f.h)value);
		}
		else if ("ORDERITEMAFTEROPTION_TITLE".equals(key)){
			((TitleContainer)titlePanel).setTitle(String.valueOf(value));
		}

	}

	@Override
	protected void buildLayout() {
		q().a(new com.codename1.m.e.a_2());
		q().a((Object) "North", getTitlePanel());
		q().a((Object) "Center", getOptionsPanel());
		// Same key as the left button, so both lead to the same action.
		d(ActionKeys.BACK_LABEL_ALT);

	}
	
	public void clearNote(){
		getNoteField().b("");
	}
	@Override
	public Object getValue(String key) {
		// Goes through getNoteField, so the field is created on first request even when never
		// shown.
		if ("ORDERITEMAFTEROPTION_NOTE".equals(key)){
			return getNoteField().s();
		}
		
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 binding) {
		k(binding);
	}
}
