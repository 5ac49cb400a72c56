package com.ralroBex.playt.ui;

import com.codename1.m.f.d;
import com.codename1.m.f.h;
import com.codename1.m.h.f;

public class CustomPicker extends f {
    private h items = new d<>();
    private String[] labels = null;
    public CustomPicker() {
        super();
        a_("CustomPicker");
    }
    
    /**
     * Labels come from each item's toString, so a null item throws. An empty list leaves labels
     * empty and selects nothing.
     */
    private void loadLabels(){
        int itemCount = items.a();
        labels = new String[itemCount];
        for(int i=0;i < itemCount; i++){
            Object curObject = items.a(i);
            labels[i] = curObject.toString();
        }
        
        if(itemCount > 0){
            c(labels[0]);
        }
    }
    
    public void setItems(h newItems){
        // Items must be assigned before loadLabels, which reads them, and labels must exist before
        // a(labels).
        this.items = newItems;
        v(4);
        loadLabels();
        a(labels);
    }
    
    public Object getSelectedItem(){
        String selectedStr = bF();
        Object retval = null;
        if(selectedStr != null && labels != null){
            for(int i=0;i < labels.length;i++){
                // The first label equal to the selected string wins, so duplicate labels resolve
                // to the earliest item. Returns null when nothing matches.
                if(selectedStr.equals(labels[i])){
                    retval = items.a(i);
                    break;
                }
            }
        }
        
        return retval;
    }
    
    public void selectIndex(int index){
        // Out-of-range indexes and an unloaded list are ignored silently.
        if(labels != null && index >= 0 && index < labels.length){
            c(labels[index]);
        }
    }
    
}
