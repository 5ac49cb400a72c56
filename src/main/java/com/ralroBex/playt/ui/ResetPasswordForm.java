/*
 * Dialog that asks for an email address, stacking a read-only instruction, an email field and Send
 * and Cancel buttons. Send stores the field text in AppState under "FORGET_EMAIL_PASSWORD" and
 * sends the OK command; Cancel only sends CANCEL. Each time the dialog finishes showing, the email
 * field takes focus and native editing opens on its current text. The create methods build each
 * component once, so the listener reads the same field that is on screen.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.codename1.ui.Button;
import com.codename1.ui.Container;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.TextArea;
import com.codename1.ui.TextField;
import com.codename1.ui.animations.CommonTransitions;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.layouts.GridLayout;
import com.codename1.ui.plaf.UIManager;

public class ResetPasswordForm extends Dialog {

    /**
     * These fields have package access, so other classes in this package can reach them directly.
     */
    TextField emailField;
    Button sendButton;
    Button cancelButton;
    Container buttonContainer;
    TextArea instructionArea;
    
    public ResetPasswordForm(){
        super();
        setTitle("Resend Your Password");
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        
        
        addComponent(createInstructionArea());
        addComponent(createEmailField());
        addComponent(createButtonContainer());
        
    }

    private TextArea createInstructionArea() {
        if(instructionArea == null){
            instructionArea = new PlaytTextArea();
            instructionArea.setText("Please type in your email address.\nAn email will be sent to you.");
        }
        return instructionArea;
    }
    private TextField createEmailField() {
        if(emailField == null){
            emailField = new TextField();
            // The email address constraint stays with the field and is also passed to editString.
            emailField.setConstraint(TextArea.EMAILADDR);
            // Limits input to 30 characters; the same limit goes to editString.
            emailField.setMaxSize(30);
            emailField.setHint("Please enter your email address.");
        }
        return emailField;
    }


    private Button createSendButton() {
        if(sendButton == null){
            sendButton = new FillButton();
            sendButton.setCommand(ActionKeys.OK);
            sendButton.setText("Send");
            // Send only caches the text. Unlike the kitchen notes form, onShowCompleted never restores it into
            // the field.
            sendButton.addActionListener(new ActionListener(){
               @Override
               public void actionPerformed(ActionEvent evt) {
                   String email = createEmailField().getText();
                   AppState.putCached("FORGET_EMAIL_PASSWORD", email);
               }
            });
        }
        return sendButton;
    }
    private Button createCancelButton() {
        if(cancelButton == null){
            cancelButton = new FillButton();
            cancelButton.setCommand(ActionKeys.CANCEL);
            cancelButton.setText("Cancel");
        }
        return cancelButton;
    }
    private Container createButtonContainer() {
        if(buttonContainer == null){
            buttonContainer = new Container();
            buttonContainer.setLayout(new GridLayout(1,2));
            // Send sits left and Cancel right, the reverse of the order in AddKitchenNotesForm.
            buttonContainer.addComponent(createSendButton());
            buttonContainer.addComponent(createCancelButton());
        }
        return buttonContainer;
    }
    
    @Override
    protected void initLaf(UIManager style) {
        super.initLaf(style);
        
        // A zero-length fade, so the dialog leaves with no visible transition.
        setTransitionOutAnimator(CommonTransitions.createFade(0));
        // The first call differs from the other forms, which pass CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, false, 200) here.
        setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 200));
    }

    @Override
    protected void onShowCompleted() {
        super.onShowCompleted();
        createEmailField().requestFocus();
        // If the same dialog is shown again, editing starts from whatever the field still holds,
        // because the field instance is reused.
        Display.getInstance().editString(createEmailField(), 
                createEmailField().getMaxSize(), createEmailField().getConstraint(),
                createEmailField().getText());
    }
}
