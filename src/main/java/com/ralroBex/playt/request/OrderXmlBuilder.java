package com.ralroBex.playt.request;

import com.codename1.o.a_2;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;

import java.util.List;

public class OrderXmlBuilder {

    /**
     * Builds the order for a single table seat, always numbered "1", holding one item element per
     * ordered item in list order.
     */
    public static a_2
	build(List<OrderedMenuItem> orderedItems) {
	
	a_2 orderElement = new a_2("tableTrans");
        
        a_2 seatElement = new a_2("seat");
        seatElement.a("seatNumber", "1");
        
        // An empty list still yields a seat with no items.
        for (OrderedMenuItem orderItem : orderedItems) {
            
            a_2 itemElement = new a_2("item");
            itemElement.a("menuItemId", String.valueOf(orderItem.getId()));
            itemElement.a("quantity", String.valueOf(orderItem.getQuantity()));
            // A null note is sent as an empty note so the attribute is always present.
            if(orderItem.getNote()==null){
                itemElement.a("note", "");
            }else{
             itemElement.a("note", orderItem.getNote());
            }
            // Every item carries an options element, even when it has no options.
            a_2 optionsElement = new a_2("options");
            itemElement.a(optionsElement);
            
            // Add options if any
            if ( orderItem.getOptions() != null && orderItem.getOptions().size() > 0 ) {
                for (OrderedOption option : orderItem.getOptions()) {
                    a_2 optionElement = new a_2("option");
                    optionElement.a("menuItemId", String.valueOf(option.getId()));
                    optionElement.a("linkedOptionId", String.valueOf(option.getSortOrder()));
                    optionsElement.a(optionElement);
                }
            }

            seatElement.a(itemElement);
        }
        
        orderElement.a(seatElement);

	return orderElement;
    }
}
