/*
 * Backs a list with a mutable list of row objects, usually menu items mixed with their options. It
 * keeps a selection index and sends data-change and selection events to the listeners that
 * register. Reads outside the range return null instead of throwing. getTotal prices only the
 * menu-item entries, so option rows add nothing.
 */
package com.ralroBex.playt.cart;

import com.ralroBex.playt.menu.model.OrderedMenuItem;

import java.util.ArrayList;
import java.util.List;
import com.codename1.ui.events.DataChangedListener;
import com.codename1.ui.events.SelectionListener;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.util.EventDispatcher;

public class ItemListModel implements ListModel<Object> {

	private EventDispatcher dataChangedListeners = new EventDispatcher();
	private EventDispatcher selectionListeners = new EventDispatcher();
	private int selectedIndex = 0;

	List<Object> items; // The items in the model.

	public ItemListModel() {
		this.items = new ArrayList<Object>();
	}

	public ItemListModel(List<Object> items) {
		// The caller's list is stored without a copy, so changes made to it directly show up here
		// without any event being fired.
		this.items = items;
	}

	@Override
	public int getSize() {
		return items.size();
	}

	@Override
	public Object getItemAt(int index) {
		return index < getSize() && index >= 0 ? items.get(index) : null;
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

	@Override
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * An index out of range does nothing. After removal the selection moves back one row unless
	 * row 0 was removed, and then REMOVED is fired. For example, removing index 3 selects 2, while
	 * removing index 0 leaves the selection index unchanged.
	 */
	public void removeItem(int index) {
		if (index < getSize() && index >= 0) {
			items.remove(index);
			if (index != 0) {
				setSelectedIndex(index - 1);
			}
			fireDataChanged(DataChangedListener.REMOVED, index);
		}
	}

	@Override
	public void removeDataChangedListener(DataChangedListener l) {
		dataChangedListeners.removeListener(l);
	}

	@Override
	public void removeSelectionListener(SelectionListener l) {
		selectionListeners.removeListener(l);
	}

	public float getTotal() {
		// The sum is a float, so adding many prices such as 0.1 can give a total that is off by a
		// small rounding error.
		float total = 0;
		for (Object o : this.items) {
			// Entries that are not menu items add 0, so a list with one item at 12.5 and two
			// options totals 12.5.
			total += o instanceof OrderedMenuItem ? ((OrderedMenuItem)o).getTotalPrice() : 0;
		}
		return total;
	}
	
	@Override
	public void setSelectedIndex(int selectedIndex) {
		int oldVal = this.selectedIndex;
		this.selectedIndex = selectedIndex;
		// The event fires even when the new index equals the old one, and listeners receive both
		// values.
		selectionListeners.fireSelectionEvent(oldVal, this.selectedIndex);
	}

	@Override
	public void addItem(Object item) {
		items.add(item);
		fireDataChanged(DataChangedListener.ADDED, items.size());
	}

}
