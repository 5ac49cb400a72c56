package com.ralroBex.playt.ui;

import com.codename1.m.a.d;
import com.codename1.m.af;
import com.codename1.m.b.b_2;
import com.codename1.m.c_2;
import com.codename1.m.e.g;
import com.codename1.m.g.f;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.k;
import com.codename1.m.l;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;

/**
 * Form for a free-text kitchen note kept under the cache key "KITCHEN_NOTE".
 */
public class AddKitchenNotesForm extends k {
    private c_2 saveButton;
    private af notesField;
    private i_2 buttonContainer;
    private c_2 cancelButton;

    public AddKitchenNotesForm() {
        b("Add Kitchen Notes");
        // The layout must be set before the "Center" and "South" parts are added.
        q().a(new com.codename1.m.e.a_2());
        q().a((Object)"Center", (h_2)createNotesField());
        q().a((Object)"South", (h_2)createButtonContainer());
    }

    private c_2 createCancelButton() {
        if(cancelButton == null){
            cancelButton = new FillButton();
            cancelButton.a(ActionKeys.BACK);
            cancelButton.b("Cancel");
        }
        return cancelButton;
    }
    private c_2 createSaveButton() {
        if(saveButton == null){
            saveButton = new FillButton();
            saveButton.a(ActionKeys.OK);
            saveButton.b("Save");
            // Saving only caches the text. The item added next takes it, and the key is cleared
            // then.
            saveButton.a(new b_2(){
               @Override
               public void a(com.codename1.m.b.a_2 evt) {
                   // The lazy getter returns the one field instance, so this reads what the user
                   // typed.
                   String noteValue = createNotesField().s();
                   AppState.putCached("KITCHEN_NOTE", noteValue);
               }
            });
        }
        return saveButton;
    }

    private i_2 createButtonContainer() {
        if(buttonContainer == null){
            buttonContainer = new i_2();
            buttonContainer.a(new g(1,2));
            buttonContainer.l(createCancelButton());
            buttonContainer.l(createSaveButton());
        }
        return buttonContainer;
    }

    private af createNotesField() {
        if(notesField == null){
            notesField = new af();
            notesField.f(20);
            notesField.h("Type here for special instructions.(Max 20 characters)");
        }
        return notesField;
    }
    
    @Override
    protected void a(f style) {
        super.a(style);
        
        b(d.b(1, false, 200));
        a(d.b(1, true, 200));
    }

    @Override
    protected void cm() {
        super.cm();
        createNotesField().aM();
        // The cached note is restored on each cm run. If it is null, the field keeps its current
        // contents.
        String cached = (String) AppState.getCached("KITCHEN_NOTE");
        if(cached != null){
            createNotesField().b(cached);
        }
        
        // Runs after the restore, so it receives the field's restored state.
        l.c().a(createNotesField(), 
                createNotesField().u(), createNotesField().q(),
                createNotesField().s());
    }

}
