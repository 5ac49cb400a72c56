/*
 * Container with its scrollbar hidden and padding of 10 on top and 5 on the other sides.
 */
package com.ralroBex.playt.ui;

import com.codename1.ui.Container;


public class PaddedContainer
        extends Container {

    public PaddedContainer() {
        super();
        setScrollVisible(false);
        getStyle().setPadding(10, 5, 5, 5);
    }
}
