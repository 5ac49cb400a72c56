package com.ralroBex.playt.cart;

import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.OrderLine;

import java.util.ArrayList;
import java.util.List;
import com.codename1.ui.events.DataChangedListener;
import com.codename1.ui.events.SelectionListener;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.util.EventDispatcher;

/**
 * Represents a data model for a list component that can contain items,
 * size and selection model, plus a list of notes.
 */
public class OrderLineListModel implements ListModel {

	private EventDispatcher dataChangedListeners = new EventDispatcher();
	private EventDispatcher selectionListeners = new EventDispatcher();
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
	public int getSize() {
		return items.size();
	}

	@Override
	public Object getItemAt(int index) {
		return getItem(index);
	}

	protected void fireDataChanged(int type, int index) {
		dataChangedListeners.fireDataChangeEvent(index, type);
	}
	 
	@Override
	public void addDataChangedListener(DataChangedListener l) {
		dataChangedListeners.addListener(l);
	}

	@Override
	public void addSelectionListener(SelectionListener l) {
		selectionListeners.addListener(l);
	}

	public void addItem(OrderLine item) {
		items.add(item);
		fireDataChanged(DataChangedListener.ADDED, items.size());
	}
	
	public void addNote(String cn) {
		notes.add(cn);
	}

	@Override
	public int getSelectedIndex() {
		return selectedIndex;
	}

	public OrderLine getItem(int index) {
		return index < getSize() && index >= 0 ? this.items.get(index) : null;
	}
	
	@Override
	public void removeDataChangedListener(DataChangedListener l) {
		dataChangedListeners.removeListener(l);
	}

	@Override
	public void removeSelectionListener(SelectionListener l) {
		selectionListeners.removeListener(l);
	}

	public void resetSelections() {
		for (int i = 0; i < getSize(); i++) {
			getItem(i).setQuantity(0);
			fireDataChanged(DataChangedListener.CHANGED, i);
		}
	}
	
	@Override
	public void setSelectedIndex(int selectedIndex) {
		int oldVal = this.selectedIndex;
		this.selectedIndex = selectedIndex;
		selectionListeners.fireSelectionEvent(oldVal, this.selectedIndex);
	}
	
	@Override
	public void addItem(Object item) {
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

	@Override
	public void removeItem(int index) {
		throw new UnsupportedOperationException();
	}
}
