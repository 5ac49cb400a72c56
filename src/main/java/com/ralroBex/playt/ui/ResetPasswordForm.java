package com.ralroBex.playt.ui;

import com.codename1.m.a.d;
import com.codename1.m.ae;
import com.codename1.m.af;
import com.codename1.m.c_2;
import com.codename1.m.e.g;
import com.codename1.m.g.f;
import com.codename1.m.i_2;
import com.codename1.m.k;
import com.codename1.m.l;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;

/**
 * Email form whose Send caches the typed address under "FORGET_EMAIL_PASSWORD".
 */
public class ResetPasswordForm extends k {

    af emailField;
    c_2 sendButton;
    c_2 cancelButton;
    i_2 buttonContainer;
    ae instructionArea;
    
    public ResetPasswordForm(){
        super();
        b("Resend Your Password");
        a(new com.codename1.m.e.b_2(2));
        
        
        // Added in order: instructions, email field, buttons.
        l(createInstructionArea());
        l(createEmailField());
        l(createButtonContainer());
        
    }

    private ae createInstructionArea() {
        if(instructionArea == null){
            instructionArea = new PlaytTextArea();
            instructionArea.b("Please type in your email address.\nAn email will be sent to you.");
        }
        return instructionArea;
    }
    private af createEmailField() {
        if(emailField == null){
            emailField = new af();
            emailField.e(1);
            emailField.f(30);
            emailField.h("Please enter your email address.");
        }
        return emailField;
    }


    private c_2 createSendButton() {
        if(sendButton == null){
            sendButton = new FillButton();
            sendButton.a(ActionKeys.OK);
            sendButton.b("Send");
            // Send only caches the text. Unlike the kitchen notes form, cm never restores it into
            // the field.
            sendButton.a(new com.codename1.m.b.b_2(){
               @Override
               public void a(com.codename1.m.b.a_2 evt) {
                   String emailField = createEmailField().s();
                   AppState.putCached("FORGET_EMAIL_PASSWORD", emailField);
               }
            });
        }
        return sendButton;
    }
    private c_2 createCancelButton() {
        if(cancelButton == null){
            cancelButton = new FillButton();
            cancelButton.a(ActionKeys.CANCEL);
            cancelButton.b("Cancel");
        }
        return cancelButton;
    }
    private i_2 createButtonContainer() {
        if(buttonContainer == null){
            buttonContainer = new i_2();
            buttonContainer.a(new g(1,2));
            // Send is added before Cancel, so it sits first.
            buttonContainer.l(createSendButton());
            buttonContainer.l(createCancelButton());
        }
        return buttonContainer;
    }
    
    @Override
    protected void a(f style) {
        super.a(style);
        
        b(d.a(0));
        // The first call differs from the other forms, which pass d.b(1, false, 200) here.
        a(d.b(1, true, 200));
    }

    @Override
    protected void cm() {
        super.cm();
        createEmailField().aM();
        // Uses the same lazily created field instance as the Send listener.
        l.c().a(createEmailField(), 
                createEmailField().u(), createEmailField().q(),
                createEmailField().s());
    }
}
