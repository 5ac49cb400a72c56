package com.ralroBex.playt.actions;

import com.codename1.m.l;
import com.codename1.l10n.L10NManager;

public interface DeviceConstants
{

	public static final int DISPLAY_WIDTH = l.c().A();
	public static final int DISPLAY_HEIGHT = l.c().z();
	public static final String PLATFORM_NAME = L10NManager.getInstance().getLocale();
}
