// Scrambled com.codename1.ui.SideMenuBar (given to LookAndFeel.setMenuBarClass).
package com.codename1.m;

import com.codename1.ui.SideMenuBar;

public class ac extends SideMenuBar {
}
