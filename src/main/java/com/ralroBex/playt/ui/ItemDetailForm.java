package com.ralroBex.playt.ui;

import com.codename1.m.ae;
import com.codename1.m.c_2;
import com.codename1.m.e.b_2;
import com.codename1.m.k;
import com.codename1.m.r;
import com.codename1.m.t;
import com.ralroBex.playt.actions.ActionKeys;

public class ItemDetailForm extends k {
    private String description;
    private r image;
    private ae okButton;
    private c_2 okButtonField;
    private t imageContainer;
    public ItemDetailForm(String description, r image){
        this.description = description;
        this.image = image;
        q().a(new b_2(2));
        // The image label is added only when an image is given. Order is image, description, then
        // OK.
        if(this.image != null){
            q().l(createImageLabel());
        }
        q().l(createDescriptionArea());
        q().l(createOkButton());
    }

    private t createImageLabel() {
        if(imageContainer == null){
            imageContainer = new PlaytLabel();
            imageContainer.d(image);
            imageContainer.aH().b(4);
        }
        return imageContainer;
    }
    private ae createDescriptionArea() {
        // Despite its name, okButton holds the description text area.
        if(okButton == null){
            okButton = new PlaytTextArea();
            okButton.b(description);
            okButton.aH().b(4);
        }
        return okButton;
    }
    private c_2 createOkButton() {
        if(okButtonField == null){
            okButtonField = new FillButton();
            okButtonField.a(ActionKeys.OK);
            okButtonField.b("Ok");
        }
        return okButtonField;
    }
}
