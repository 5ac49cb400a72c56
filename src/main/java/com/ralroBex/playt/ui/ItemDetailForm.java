package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.ActionKeys;
import com.codename1.ui.Button;
import com.codename1.ui.Dialog;
import com.codename1.ui.Image;
import com.codename1.ui.Label;
import com.codename1.ui.TextArea;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.Component;

public class ItemDetailForm extends Dialog {
    private String description;
    private Image image;
    private TextArea okButton;
    private Button okButtonField;
    private Label imageContainer;
    public ItemDetailForm(String description, Image image){
        this.description = description;
        this.image = image;
        getContentPane().setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        // The image label is added only when an image is given. Order is image, description, then
        // OK.
        if(this.image != null){
            getContentPane().addComponent(createImageLabel());
        }
        getContentPane().addComponent(createDescriptionArea());
        getContentPane().addComponent(createOkButton());
    }

    private Label createImageLabel() {
        if(imageContainer == null){
            imageContainer = new PlaytLabel();
            imageContainer.setIcon(image);
            imageContainer.getStyle().setAlignment(Component.CENTER);
        }
        return imageContainer;
    }
    private TextArea createDescriptionArea() {
        // Despite its name, okButton holds the description text area.
        if(okButton == null){
            okButton = new PlaytTextArea();
            okButton.setText(description);
            okButton.getStyle().setAlignment(Component.CENTER);
        }
        return okButton;
    }
    private Button createOkButton() {
        if(okButtonField == null){
            okButtonField = new FillButton();
            okButtonField.setCommand(ActionKeys.OK);
            okButtonField.setText("Ok");
        }
        return okButtonField;
    }
}
