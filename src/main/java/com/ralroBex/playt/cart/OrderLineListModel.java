/*
 * Wraps each MenuItemInfo in an OrderLine and shows the lines as list rows. A line counts as
 * chosen when its quantity is above zero, not through selectedIndex. getSelectedItems and
 * getQuantityTotal read the current quantities to find the chosen lines and their total.
 * resetSelections sets every quantity to zero. A separate notes list gathers free-text notes that
 * never appear as rows.
 */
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

	/**
	 * Builds one new OrderLine per info in the same order; the input list itself is not kept.
	 */
	public OrderLineListModel(List<MenuItemInfo> items) {
		List<OrderLine> lines = new ArrayList<OrderLine>(items.size());
		for (int i = 0; i < items.size(); i++) {
			lines.add(new OrderLine(items.get(i)));
		}
		this.items = lines;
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
	
	public void addNote(String note) {
		notes.add(note);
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
			// Setting each quantity to 0 empties getSelectedItems, and the CHANGED event for each
			// row lets the list redraw its controls.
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
		// A value that is not an OrderLine fails the cast with a ClassCastException before
		// anything is added.
		addItem((OrderLine)item);
	}

	public int getCount() {
		
		return 1;
	}

	// Sums the quantities of all lines with a positive quantity.
	public int getQuantityTotal() {
		// For example, quantities 2, 0 and 3 give 5. A line at -1 is filtered out by
		// getSelectedItems, so it does not lower the total.
		int ret = 0;
		for (OrderLine line : getSelectedItems()) {
			ret += line.getQuantity();
		}
		return ret;
	}

	public List<OrderLine> getSelectedItems() {
		// A new list is built on each call in model order. It holds the model's own OrderLine
		// objects, so changing one of their quantities changes the model.
		List<OrderLine> selected = new ArrayList<OrderLine>();
		for (OrderLine line : items) {
			if (line.getQuantity() > 0) {
				selected.add(line);
			}
		}
		return selected;
	}

	public List<String> getNotes() {
		// The live notes list is returned, so callers who add to it or clear it change the model's
		// notes.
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
