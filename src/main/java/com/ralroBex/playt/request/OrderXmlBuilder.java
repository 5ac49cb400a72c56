/*
 * Turns a list of ordered menu items into the XML order element that is sent to the server. The
 * result is a tableTrans element holding a single seat, with one item child per ordered item in
 * list order. Each item always gets an options child, which holds one option child per ordered
 * option. An empty list yields a tableTrans with an empty seat, and a null list throws
 * NullPointerException in the loop.
 */
package com.ralroBex.playt.request;

import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;

import java.util.List;
import com.codename1.xml.Element;

public class OrderXmlBuilder {

    public static Element
	build(List<OrderedMenuItem> orderedItems) {
	
	Element orderElement = new Element("tableTrans");
        
        Element seatElement = new Element("seat");
        // Every item goes under this one seat with the fixed number "1", so the order has no
        // per-seat split.
        seatElement.setAttribute("seatNumber", "1");
        
        for (OrderedMenuItem orderItem : orderedItems) {
            
            Element itemElement = new Element("item");
            // Numeric fields become attribute text through String.valueOf; for example, quantity 3
            // becomes "3".
            itemElement.setAttribute("menuItemId", String.valueOf(orderItem.getId()));
            itemElement.setAttribute("quantity", String.valueOf(orderItem.getQuantity()));
            // A null note is sent as an empty note so the attribute is always present.
            if(orderItem.getNote()==null){
                itemElement.setAttribute("note", "");
            }else{
             itemElement.setAttribute("note", orderItem.getNote());
            }
            // The options element is attached before the null and size check, so an item with no
            // options still carries an empty options child.
            Element optionsElement = new Element("options");
            itemElement.addChild(optionsElement);
            
            // Add options if any
            if ( orderItem.getOptions() != null && orderItem.getOptions().size() > 0 ) {
                for (OrderedOption option : orderItem.getOptions()) {
                    Element optionElement = new Element("option");
                    optionElement.setAttribute("menuItemId", String.valueOf(option.getId()));
                    // The linkedOptionId attribute takes its value from the option's sort order,
                    // not from a separate link field.
                    optionElement.setAttribute("linkedOptionId", String.valueOf(option.getSortOrder()));
                    optionsElement.addChild(optionElement);
                }
            }

            seatElement.addChild(itemElement);
        }
        
        orderElement.addChild(seatElement);

	return orderElement;
    }
}
