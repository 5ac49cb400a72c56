/*
 * Captures the screen size and locale once, when the interface is first initialized, so later
 * rotation or locale changes are not reflected.
 */
package com.ralroBex.playt.actions;

import com.codename1.l10n.L10NManager;
import com.codename1.ui.Display;


public interface DeviceConstants
{

	public static final int DISPLAY_HEIGHT = Display.getInstance().getDisplayHeight();
	public static final int DISPLAY_WIDTH = Display.getInstance().getDisplayWidth();
	public static final String LOCALE = L10NManager.getInstance().getLocale();
}
