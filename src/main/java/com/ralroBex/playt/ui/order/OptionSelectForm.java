package com.ralroBex.playt.ui.order;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui.ColorLabel;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.NextAltButton;
import com.ralroBex.playt.controllers2.BaseController;

/**
 * Option picker: the option list with a message line below it, a Cancel/Continue row, and back and
 * next buttons in the title bar.
 */
public class OptionSelectForm extends BaseController {
		
	private i_2 titleBar;
	private i_2 centerPanel;
	private c_2 leftButton;
	private c_2 cancelButton;
	private c_2 confirmButton;
	private u optionList;
	private t messageLabel;
	private c_2 continueButton;
	private i_2 bottomPanel;
	private i_2 choicePanel;
	
	private h_2 getTitleBar() {
		if(titleBar == null){
			titleBar = new TitleContainer("Brightmenu");
			titleBar.a("West", getLeftButton());
			titleBar.a("East", getConfirmButton());
		}
		return titleBar;
	}
	
	private c_2 getLeftButton() {
		if(leftButton == null){
			leftButton = new BackButton(ActionKeys.BACK_LABEL);
		}
		return leftButton;
	}
	
	private c_2 getCancelButton() {
		if(cancelButton == null){
			cancelButton = new FillButton();
			cancelButton.a(ActionKeys.CANCEL_LABEL);
			cancelButton.b("Cancel");
		}
		return cancelButton;
	}

	private c_2 getConfirmButton() {
		if(confirmButton == null){
			// Raises the same NEXT_LABEL key as the Continue button, so both lead to one action.
			confirmButton = new NextAltButton(ActionKeys.NEXT_LABEL);
			
		}
		return confirmButton;
	}
	
	private t getMessageLabel() {
		if(messageLabel == null){
			messageLabel = new ColorLabel();
			messageLabel.aH().h(0);
			
		}
		return messageLabel;
	}
	
	private i_2 getCenterPanel() {
		if(centerPanel == null){
			centerPanel = new i_2();
			centerPanel.aH().a(0xfff7ec);
			centerPanel.aH().h(255);
			centerPanel.a(new com.codename1.m.i.b_2(2,1));
			com.codename1.m.i.b_2.a_2 choiceConstraint = new com.codename1.m.i.b_2.a_2();
			// The two row heights, 10 here and 90 for the list panel, add up to 100.
			choiceConstraint.c(100);
			choiceConstraint.d(10);
			com.codename1.m.i.b_2.a_2 bottomConstraint = new com.codename1.m.i.b_2.a_2();
			bottomConstraint.d(90);
			
			// The list panel is added before the button row. Swapping these two calls swaps their
			// positions in the grid.
			centerPanel.a(bottomConstraint,getBottomPanel());
			centerPanel.a(choiceConstraint,getChoicePanel());
		}
		return centerPanel;
	}
	
	private u getOptionList() {
		if(optionList == null){
			optionList = new u();
			optionList.aH().a(0xfff7ec);
			optionList.aK().a(0xfff7ec);
		}
		return optionList;
	}
	
	private c_2 getContinueButton() {
		if(continueButton == null){
			continueButton = new FillButton();
			continueButton.a(ActionKeys.NEXT_LABEL);
			continueButton.b("Continue");
		}
		return continueButton;
	}
	
	private i_2 getBottomPanel() {
		if(bottomPanel == null){
			bottomPanel = new i_2();
			bottomPanel.a(new com.codename1.m.e.a_2());
			bottomPanel.a("Center", getOptionList());
			bottomPanel.a("South", getMessageLabel());
		}
		return bottomPanel;
	}
	
	private i_2 getChoicePanel() {
		if(choicePanel == null){
			choicePanel = new i_2(new com.codename1.m.i.b_2(1,2));
			com.codename1.m.i.b_2.a_2 cancelConstraint = new com.codename1.m.i.b_2.a_2();
			// Cancel and Continue split the row 30 to 70.
			cancelConstraint.c(30);
			com.codename1.m.i.b_2.a_2 continueConstraint = new com.codename1.m.i.b_2.a_2();
			continueConstraint.c(70);
			choicePanel.a(cancelConstraint, getCancelButton());
			choicePanel.a(continueConstraint,getContinueButton());
		}
		return choicePanel;
	}
	
	
	@Override
	public void setValue(String key, Object value) {
		// titleBar is read directly, so both title keys need buildLayout to have run first. The
		// list keys go through getOptionList and work at any time. CATEGORY_NAME and TITLE both
		// set the same title.
		if("OPTIONSELECT_CATEGORY_NAME".equals(key)){
			((TitleContainer)titleBar).setTitle(value+"");
		}
		
		else if("OPTIONSELECT_LIST_MODEL".equals(key)){
			getOptionList().a((com.codename1.m.f.h) value);
		}else if("OPTIONSELECT_LIST_RENDERER".equals(key)){
			getOptionList().a((com.codename1.m.f.g)value);
		}else if("OPTIONSELECT_MESSAGE".equals(key)){
			// re-add the message label below the list with the new text
			if(getBottomPanel().q(getMessageLabel())){
				getBottomPanel().m(getMessageLabel());
			}
			// value+"" shows "null" for a null message.
			getMessageLabel().b(value+"");
			getBottomPanel().a("South",getMessageLabel());
			I();
		}else if("OPTIONSELECT_TITLE".equals(key)){
			((TitleContainer)titleBar).setTitle(value+"");
		}
	}
	
	@Override
	protected void buildLayout() {
		q().a(new com.codename1.m.e.a_2());
		q().a("North", (h_2)getTitleBar());
		q().a("Center", (h_2)getCenterPanel());
		d(ActionKeys.BACK_LABEL);
	}
	@Override
	public Object getValue(String key) {
		
		// No keys are answered; the result is always null.
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 handler) {
		k(handler);
		// Uses the getter, so this can be called before buildLayout.
		getOptionList().a(handler);
	}
	
}
