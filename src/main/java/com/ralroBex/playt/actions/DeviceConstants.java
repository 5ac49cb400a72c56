package com.ralroBex.playt.actions;

import com.codename1.f.d;
import com.codename1.m.l;

public interface DeviceConstants
{

	public static final int DISPLAY_WIDTH = l.c().A();
	public static final int DISPLAY_HEIGHT = l.c().z();
	public static final String PLATFORM_NAME = d.c().b();
}
