/*
 * Holds the shared Command instances that screens raise and controllers route on, plus a few
 * helpers that test a command by its name. Controllers that compare with == match only these exact
 * instances. The is... helpers match any Command whose name equals the given string, even one that
 * was built elsewhere. The label commands use their display text as their name. So CANCEL_LABEL
 * and CANCEL_LABEL_ALT, and BACK_LABEL and BACK_LABEL_ALT, can be told apart only by identity and
 * never by name. Each helper calls getCommandName().equals(...), so key must be non-null. The
 * splash controller checks this before it calls a helper.
 */
package com.ralroBex.playt.actions;

import com.codename1.ui.Command;


public class ActionKeys
{

	/**
	 * Compared by identity in LoginController, and by name through isSplashFacebookLogin in
	 * SplashController.
	 */
	public static final Command SPLASH_FACEBOOK_LOGIN = new Command("SPLASH_FACEBOOK_LOGIN");
	public static final Command SPLASH_SETTING = new Command("SPLASH_SETTING");

	public static final Command GOTO_EMAIL_LOGIN = new Command("GOTO_EMAIL_LOGIN");
	public static final Command GOTO_REGISTRATION = new Command("GOTO_REGISTRATION");

	public static final Command GOTO_REGISTRATION_CONFIRM = new Command("GOTO_REGISTRATION_CONFIRM");
	public static final Command GOTO_HOME_SCREEN = new Command("GOTO_HOME_SCREEN");
	public static final Command GOTO_USER_HOME_SCREEN = new Command("GOTO_USER_HOME_SCREEN");
	public static final Command GOTO_HELP_INFO_SCREEN = new Command("GOTO_HELP_INFO_SCREEN");
	public static final Command GOTO_EDIT_INFO_SCREEN = new Command("GOTO_EDIT_INFO_SCREEN");
	public static final Command GOTO_RESTAURANT_FINDER = new Command("GOTO_RESTAURANT_FINDER");
	public static final Command GOTO_RESTAURANT_INFO = new Command("GOTO_RESTAURANT_INFO");
	public static final Command GOTO_RESTAURANT_HOME_SCREEN = new Command("GOTO_RESTAURANT_HOME_SCREEN");
	public static final Command GOTO_POINTS = new Command("GOTO_POINTS");

	public static final Command EMAIL_LOGIN_FORGOT_PWD = new Command("EMAIL_LOGIN_FORGOT_PWD");
	public static final Command REGISTRATION_CONFIRM_TERM_OF_USE = new Command(
			"REGISTRATION_CONFIRM_TERM_OF_USE");
	public static final Command REGISTRATION_CONFIRM_ACCEPT = new Command("REGISTRATION_CONFIRM_ACCEPT");
	public static final Command USER_HOME_SCREEN_LOGOUT = new Command("USER_HOME_SCREEN_LOGOUT");
	public static final Command USER_HOME_SCREEN_PLAYT_CODE_ENTER = new Command(
			"USER_HOME_SCREEN_PLAYT_CODE_ENTER");
	public static final Command EDIT_INFO_SUBMIT = new Command("EDIT_INFO_SUBMIT");
	public static final Command EDIT_INFO_RESET = new Command("EDIT_INFO_RESET");
	public static final Command RESTAURANT_FINDER_REFRESH = new Command("RESTAURANT_FINDER_REFRESH");
	public static final Command CONFIRM_PHONE_CALL = new Command("CONFIRM_PHONE_CALL");
	public static final Command VIEW_MAP = new Command("VIEW_MAP");
	public static final Command RESTAURANT_HOME_SCREEN_LEAVE = new Command("RESTAURANT_HOME_SCREEN_LEAVE");
	public static final Command RESTAURANT_HOME_SCREEN_REFRESH = new Command(
			"RESTAURANT_HOME_SCREEN_REFRESH");

	public static final Command ORDER_ITEM_DETAIL_CUSTOMIZE = new Command("ORDER_ITEM_DETAIL_CUSTOMIZE");
	public static final Command ORDER_ITEM_DETAIL_ADD_NOTE = new Command("ORDER_ITEM_DETAIL_ADD_NOTE");

	/**
	 * From here on, each name is the visible label text rather than an upper-case key.
	 */
	public static final Command REFRESH_LABEL = new Command("Refresh");
	public static final Command DELETE_LABEL = new Command("Delete");
	public static final Command SUBMIT_ORDER_LABEL = new Command("Submit Order");
	public static final Command DONE_LABEL = new Command("Done");
	public static final Command CLEAR_LABEL = new Command("Clear");
	public static final Command BACK_LABEL = new Command("Back");
	public static final Command NEXT_LABEL = new Command("Next");
	public static final Command CANCEL_LABEL = new Command("Cancel");
	/**
	 * Has the same name as CANCEL_LABEL, so only a == comparison separates the two.
	 */
	public static final Command CANCEL_LABEL_ALT = new Command("Cancel");
	/**
	 * Has the same name as BACK_LABEL, so only a == comparison separates the two.
	 */
	public static final Command BACK_LABEL_ALT = new Command("Back");

	public static final Command ORDER_ITEM_AFTER_OPTION_ADD_NOTE = new Command(
			"ORDER_ITEM_AFTER_OPTION_ADD_NOTE");

	public static final Command PICK_UP_TIME_CONTINUE = new Command("PICK_UP_TIME_CONTINUE");

	public static final Command ORDER_CONFIRM_SUBMIT = new Command("ORDER_CONFIRM_SUBMIT");

	public static final Command ORDER_TYPE_DINE_IN = new Command("ORDER_TYPE_DINE_IN");
	public static final Command ORDER_TYPE_SCHEDULED_DINE_IN = new Command("ORDER_TYPE_SCHEDULED_DINE_IN");
	public static final Command ORDER_TYPE_TAKE_OUT = new Command("ORDER_TYPE_TAKE_OUT");
	public static final Command ORDER_TYPE_DELIVERY = new Command("ORDER_TYPE_DELIVERY");

	public static final Command CREDIT_CARD_PAYMENT_COMPLETE = new Command("CREDIT_CARD_PAYMENT_COMPLETE");

	public static final Command TOTAL_APPLY_DEAL = new Command("TOTAL_APPLY_DEAL");
	public static final Command TOTAL_GO_TO_PAYMENT = new Command("TOTAL_GO_TO_PAYMENT");
	public static final Command ACCOUNT_PAYMENT_COMPLETE = new Command("ACCOUNT_PAYMENT_COMPLETE");

	public static final Command SETTING_SAVE = new Command("SETTING_SAVE");
	public static final Command SETTING_RESET = new Command("SETTING_RESET");
	public static final Command SETTING_CLEAR_STORAGE = new Command("SETTING_CLEAR_STORAGE");

	public static final Command PAYMENT_RESULT_GO_TO_HOME = new Command("PAYMENT_RESULT_GO_TO_HOME");

	public static final Command GOTO_ORDER = new Command("GOTO_ORDER");
	public static final Command GOTO_CART = new Command("GOTO_CART");

	public static final Command BACK = new Command("BACK");
	public static final Command CANCEL = new Command("CANCEL");
	public static final Command OK = new Command("OK");
	public static final Command ADD_TO_CART = new Command("ADD_TO_CART");
	public static final Command PAYMENT_PROCESS = new Command("PAYMENT_PROCESS");
	public static final Command CHANGE_CARD_NUM = new Command("CHANGE_CARD_NUM");

	/* ____ST <SPLASH> ____ST */
	public static boolean isGotoEmailLogin(Command key)
	{
		// Compares by name, so a new Command("GOTO_EMAIL_LOGIN") also matches, not just the
		// GOTO_EMAIL_LOGIN constant.
		return key.getCommandName().equals("GOTO_EMAIL_LOGIN");
	}

	public static boolean isSplashFacebookLogin(Command key)
	{
		return key.getCommandName().equals("SPLASH_FACEBOOK_LOGIN");
	}

	public static boolean isSplashSetting(Command key)
	{
		return key.getCommandName().equals("SPLASH_SETTING");
	}

	/* ____ENND <SPLASH> ____ENND */
	public static boolean isGotoRegistration(Command key)
	{
		// Name-based like the splash helpers. SplashController uses it to route registration to
		// the registration controller.
		return key.getCommandName().equals("GOTO_REGISTRATION");
	}

}
