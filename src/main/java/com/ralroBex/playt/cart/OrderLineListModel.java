package com.ralroBex.playt.cart;

import com.codename1.m.b.d;
import com.codename1.m.b.g;
import com.codename1.m.f.h;
import com.codename1.m.j.b_2;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.OrderLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a data model for a list component that can contain items,
 * size and selection model, plus a list of notes.
 */
public class OrderLineListModel implements h {

	private b_2 addedListeners = new b_2();
	private b_2 changedListeners = new b_2();
	private int selectedIndex = 0;
	private List<String> notes = new ArrayList<String>();
	
	List<OrderLine> items; // The items in the model.

	public OrderLineListModel() {
		this.items = new ArrayList<OrderLine>();
	}

	public OrderLineListModel(List<MenuItemInfo> items) {
		List<OrderLine> ol = new ArrayList<OrderLine>(items.size());
		for (int ii = 0; ii < items.size(); ii++) {
			ol.add(new OrderLine(items.get(ii)));
		}
		this.items = ol;
	}

	@Override
	public int a() {
		return items.size();
	}

	@Override
	public Object a(int index) {
		return getItem(index);
	}

	protected void fireItemMoved(int from, int to) {
		addedListeners.a(to, from);
	}
	 
	@Override
	public void a(d l) {
		addedListeners.a(l);
	}

	@Override
	public void a(g l) {
		changedListeners.a(l);
	}

	public void addItem(OrderLine item) {
		items.add(item);
		fireItemMoved(1, items.size());
	}
	
	public void addNote(String cn) {
		notes.add(cn);
	}

	@Override
	public int b() {
		return selectedIndex;
	}

	public OrderLine getItem(int index) {
		return index < a() && index >= 0 ? this.items.get(index) : null;
	}
	
	@Override
	public void b(d l) {
		addedListeners.b(l);
	}

	@Override
	public void b(g l) {
		changedListeners.b(l);
	}

	public void resetSelections() {
		for (int i = 0; i < a(); i++) {
			getItem(i).setQuantity(0);
			fireItemMoved(2, i);
		}
	}
	
	@Override
	public void c(int selectedIndex) {
		int oldVal = this.selectedIndex;
		this.selectedIndex = selectedIndex;
		changedListeners.b(oldVal, this.selectedIndex);
	}
	
	@Override
	public void c(Object item) {
		addItem((OrderLine)item);
	}

	public int getCount() {
		
		return 1;
	}

	// Sums the quantities of all lines with a positive quantity.
	public int getPriceTotal() {
		int ret = 0;
		for (OrderLine ol : getSelectedItems()) {
			ret += ol.getQuantity();
		}
		return ret;
	}

	public List<OrderLine> getSelectedItems() {
		List<OrderLine> ol = new ArrayList<OrderLine>();
		for (OrderLine ol2 : items) {
			if (ol2.getQuantity() > 0) {
				ol.add(ol2);
			}
		}
		return ol;
	}

	public List<String> getNotes() {
		return notes;
	}

	public void clearNotes() {
		notes.clear();
		
	}
	
}
