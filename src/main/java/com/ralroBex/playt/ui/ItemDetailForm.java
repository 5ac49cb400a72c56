/*
 * Dialog that stacks an optional centered image, a centered read-only description and an Ok button
 * sending the OK command. The image and description are stored in fields before the layout is
 * built, because the create methods read them from there.
 */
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
    private TextArea descriptionArea;
    private Button okButton;
    private Label imageLabel;
    public ItemDetailForm(String description, Image image){
        this.description = description;
        this.image = image;
        getContentPane().setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        // With no image, no image row is added and the description becomes the first row.
        if(this.image != null){
            getContentPane().addComponent(createImageLabel());
        }
        getContentPane().addComponent(createDescriptionArea());
        getContentPane().addComponent(createOkButton());
    }

    private Label createImageLabel() {
        if(imageLabel == null){
            imageLabel = new PlaytLabel();
            imageLabel.setIcon(image);
            imageLabel.getStyle().setAlignment(Component.CENTER);
        }
        return imageLabel;
    }
    private TextArea createDescriptionArea() {
        if(descriptionArea == null){
            // PlaytTextArea is disabled, so the description can't be edited.
            descriptionArea = new PlaytTextArea();
            descriptionArea.setText(description);
            descriptionArea.getStyle().setAlignment(Component.CENTER);
        }
        return descriptionArea;
    }
    private Button createOkButton() {
        if(okButton == null){
            okButton = new FillButton();
            // The button only issues the OK command; no listener is attached.
            okButton.setCommand(ActionKeys.OK);
            okButton.setText("Ok");
        }
        return okButton;
    }
}
