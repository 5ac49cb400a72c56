package com.ralroBex.playt.ui;

import com.codename1.m.i_2;

public class PaddedContainer
        extends i_2 {

    public PaddedContainer() {
        super();
        e(false);
        aH().a(10, 5, 5, 5);
    }
}
