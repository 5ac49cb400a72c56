package com.ralroBex.playt.ui;

import com.codename1.ui.list.DefaultListModel;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.spinner.Picker;
import com.codename1.ui.Display;


public class CustomPicker extends Picker {
    private ListModel items = new DefaultListModel<>();
    private String[] labels = null;
    public CustomPicker() {
        super();
        setUIID("CustomPicker");
    }
    
    /**
     * Labels come from each item's toString, so a null item throws. An empty list leaves labels
     * empty and selects nothing.
     */
    private void loadLabels(){
        int itemCount = items.getSize();
        labels = new String[itemCount];
        for(int i=0;i < itemCount; i++){
            Object curObject = items.getItemAt(i);
            labels[i] = curObject.toString();
        }
        
        if(itemCount > 0){
            setSelectedString(labels[0]);
        }
    }
    
    public void setItems(ListModel newItems){
        // Items must be assigned before loadLabels, which reads them, and labels must exist before
        // setStrings(labels).
        this.items = newItems;
        setType(Display.PICKER_TYPE_STRINGS);
        loadLabels();
        setStrings(labels);
    }
    
    public Object getSelectedItem(){
        String selectedStr = getSelectedString();
        Object retval = null;
        if(selectedStr != null && labels != null){
            for(int i=0;i < labels.length;i++){
                // The first label equal to the selected string wins, so duplicate labels resolve
                // to the earliest item. Returns null when nothing matches.
                if(selectedStr.equals(labels[i])){
                    retval = items.getItemAt(i);
                    break;
                }
            }
        }
        
        return retval;
    }
    
    public void selectIndex(int index){
        // Out-of-range indexes and an unloaded list are ignored silently.
        if(labels != null && index >= 0 && index < labels.length){
            setSelectedString(labels[index]);
        }
    }
    
}
