/*
 * Dialog for typing a short kitchen note, with a text field in the center and Cancel and Save
 * buttons below. Save stores the typed text in AppState under "KITCHEN_NOTE". Each time the dialog
 * finishes showing, it refills the field from that key, focuses it and opens native text editing.
 * Each create method builds its component once and then returns the same instance, so the listener
 * and onShowCompleted reach the field that was added to the layout.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.codename1.ui.Button;
import com.codename1.ui.Container;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.TextField;
import com.codename1.ui.animations.CommonTransitions;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.GridLayout;
import com.codename1.ui.plaf.UIManager;

public class AddKitchenNotesForm extends Dialog {
    private Button saveButton;
    private TextField notesField;
    private Container buttonContainer;
    private Button cancelButton;

    public AddKitchenNotesForm() {
        setTitle("Add Kitchen Notes");
        getContentPane().setLayout(new BorderLayout());
        getContentPane().addComponent("Center", createNotesField());
        getContentPane().addComponent("South", createButtonContainer());
    }

    private Button createCancelButton() {
        if(cancelButton == null){
            cancelButton = new FillButton();
            // Cancel only sends the BACK command and leaves any cached note untouched.
            cancelButton.setCommand(ActionKeys.BACK);
            cancelButton.setText("Cancel");
        }
        return cancelButton;
    }
    private Button createSaveButton() {
        if(saveButton == null){
            saveButton = new FillButton();
            // Save sends the OK command and also runs the listener below.
            saveButton.setCommand(ActionKeys.OK);
            saveButton.setText("Save");
            // Saving only caches the text. The item added next takes it, and the key is cleared
            // then.
            saveButton.addActionListener(new ActionListener(){
               @Override
               public void actionPerformed(ActionEvent evt) {
                   String noteValue = createNotesField().getText();
                   AppState.putCached("KITCHEN_NOTE", noteValue);
               }
            });
        }
        return saveButton;
    }

    private Container createButtonContainer() {
        if(buttonContainer == null){
            buttonContainer = new Container();
            buttonContainer.setLayout(new GridLayout(1,2));
            buttonContainer.addComponent(createCancelButton());
            // Cancel sits in the left cell and Save in the right cell of the one-row grid.
            buttonContainer.addComponent(createSaveButton());
        }
        return buttonContainer;
    }

    private TextField createNotesField() {
        if(notesField == null){
            notesField = new TextField();
            // Caps the field at 20 characters, the same figure the hint states and the limit later
            // passed to editString.
            notesField.setMaxSize(20);
            notesField.setHint("Type here for special instructions.(Max 20 characters)");
        }
        return notesField;
    }
    
    @Override
    protected void initLaf(UIManager style) {
        super.initLaf(style);
        
        // Both transitions slide vertically over 200 ms; only the direction flag differs.
        setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, false, 200));
        setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 200));
    }

    @Override
    protected void onShowCompleted() {
        super.onShowCompleted();
        createNotesField().requestFocus();
        // The cached note is restored on each onShowCompleted run. If it is null, the field keeps its current
        // contents.
        String cached = (String) AppState.getCached("KITCHEN_NOTE");
        if(cached != null){
            createNotesField().setText(cached);
        }
        
        // Opens native editing with the field's own limit, constraint and current text, so the
        // edit starts from the restored note.
        Display.getInstance().editString(createNotesField(), 
                createNotesField().getMaxSize(), createNotesField().getConstraint(),
                createNotesField().getText());
    }

}
