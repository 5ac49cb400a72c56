/*
 * Builds a selection screen: a title bar with back and next buttons, a list of options with a
 * message line under it, and a row with Cancel and Continue buttons. Each widget is created once
 * by its getter and kept in a field, so buildLayout and setValue work on the same instances
 * whichever runs first. A controller passes data in through setValue keys (list model, renderer,
 * message, title). It gets button commands and list selections through the one listener passed to
 * bindView. The title keys in setValue cast the titleBar field directly, so buildLayout must run
 * before them.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui.ColorLabel;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.NextAltButton;
import com.ralroBex.playt.controllers2.BaseController;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.list.ListCellRenderer;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.table.TableLayout;

public class OptionSelectForm extends BaseController {
		
	private Container titleBar;
	private Container centerPanel;
	private Button leftButton;
	private Button cancelButton;
	private Button confirmButton;
	private List optionList;
	private Label messageLabel;
	private Button continueButton;
	private Container listPanel;
	private Container choicePanel;
	
	private Component getTitleBar() {
		if(titleBar == null){
			// The back button goes West and the next button East; both come from their getters, so
			// the cached instances are used.
			titleBar = new TitleContainer("Brightmenu");
			titleBar.addComponent("West", getLeftButton());
			titleBar.addComponent("East", getConfirmButton());
		}
		return titleBar;
	}
	
	private Button getLeftButton() {
		if(leftButton == null){
			leftButton = new BackButton(ActionKeys.BACK_LABEL);
		}
		return leftButton;
	}
	
	private Button getCancelButton() {
		if(cancelButton == null){
			cancelButton = new FillButton();
			cancelButton.setCommand(ActionKeys.CANCEL_LABEL);
			cancelButton.setText("Cancel");
		}
		return cancelButton;
	}

	private Button getConfirmButton() {
		if(confirmButton == null){
			// This carries the same NEXT_LABEL action as the Continue button, so the title-bar
			// arrow and Continue give the handler the same action key.
			confirmButton = new NextAltButton(ActionKeys.NEXT_LABEL);
			
		}
		return confirmButton;
	}
	
	private Label getMessageLabel() {
		if(messageLabel == null){
			messageLabel = new ColorLabel();
			messageLabel.getStyle().setBgTransparency(0);
			
		}
		return messageLabel;
	}
	
	private Container getCenterPanel() {
		if(centerPanel == null){
			centerPanel = new Container();
			centerPanel.getStyle().setBgColor(0xfff7ec);
			centerPanel.getStyle().setBgTransparency(255);
			// The table has two rows in one column. The list panel takes 90% of the height and the
			// button row the other 10%. They are added in that order, so the list sits on top.
			centerPanel.setLayout(new TableLayout(2,1));
			TableLayout.Constraint choiceConstraint = new TableLayout.Constraint();
			choiceConstraint.setWidthPercentage(100);
			choiceConstraint.setHeightPercentage(10);
			TableLayout.Constraint listConstraint = new TableLayout.Constraint();
			listConstraint.setHeightPercentage(90);
			
			centerPanel.addComponent(listConstraint,getListPanel());
			centerPanel.addComponent(choiceConstraint,getChoicePanel());
		}
		return centerPanel;
	}
	
	private List getOptionList() {
		if(optionList == null){
			optionList = new List();
			optionList.getStyle().setBgColor(0xfff7ec);
			optionList.getSelectedStyle().setBgColor(0xfff7ec);
		}
		return optionList;
	}
	
	private Button getContinueButton() {
		if(continueButton == null){
			continueButton = new FillButton();
			continueButton.setCommand(ActionKeys.NEXT_LABEL);
			continueButton.setText("Continue");
		}
		return continueButton;
	}
	
	private Container getListPanel() {
		if(listPanel == null){
			listPanel = new Container();
			listPanel.setLayout(new BorderLayout());
			listPanel.addComponent("Center", getOptionList());
			listPanel.addComponent("South", getMessageLabel());
		}
		return listPanel;
	}
	
	private Container getChoicePanel() {
		if(choicePanel == null){
			// Cancel gets 30% of the row width and Continue 70%. On a 320-pixel-wide panel that is
			// about 96 and 224 pixels.
			choicePanel = new Container(new TableLayout(1,2));
			TableLayout.Constraint cancelConstraint = new TableLayout.Constraint();
			cancelConstraint.setWidthPercentage(30);
			TableLayout.Constraint continueConstraint = new TableLayout.Constraint();
			continueConstraint.setWidthPercentage(70);
			choicePanel.addComponent(cancelConstraint, getCancelButton());
			choicePanel.addComponent(continueConstraint,getContinueButton());
		}
		return choicePanel;
	}
	
	
	@Override
	public void setValue(String key, Object value) {
		// Both the category-name key and the title key replace the title text. value+"" turns a
		// null value into the text "null" instead of throwing.
		if("OPTIONSELECT_CATEGORY_NAME".equals(key)){
			((TitleContainer)titleBar).setTitle(value+"");
		}
		
		else if("OPTIONSELECT_LIST_MODEL".equals(key)){
			// The value must be a ListModel; any other type throws ClassCastException here.
			getOptionList().setModel((ListModel) value);
		}else if("OPTIONSELECT_LIST_RENDERER".equals(key)){
			getOptionList().setRenderer((ListCellRenderer)value);
		}else if("OPTIONSELECT_MESSAGE".equals(key)){
			// re-add the message label below the list with the new text
			if(getListPanel().contains(getMessageLabel())){
				getListPanel().removeComponent(getMessageLabel());
			}
			getMessageLabel().setText(value+"");
			getListPanel().addComponent("South",getMessageLabel());
			revalidate();
		}else if("OPTIONSELECT_TITLE".equals(key)){
			((TitleContainer)titleBar).setTitle(value+"");
		}
	}
	
	@Override
	protected void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", getTitleBar());
		getContentPane().addComponent("Center", getCenterPanel());
		setBackCommand(ActionKeys.BACK_LABEL);
	}
	@Override
	public Object getValue(String key) {
		
		// This form exposes no values; every key returns null.
		return null;
	}

	@Override
	public void bindView(ActionListener handler) {
		// Form commands and list selections both reach the same handler, so the handler must tell
		// them apart by the event it gets.
		addCommandListener(handler);
		getOptionList().addActionListener(handler);
	}
	
}
