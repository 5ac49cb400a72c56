/*
 * Holds StoreDeal rows for a list and uses each deal's featured flag as its selection state,
 * separate from selectedIndex. resetSelections clears the flag on every deal and fires a CHANGED
 * event for each row. findSelected returns the first deal still featured. The model only grows:
 * removing a row throws.
 */
package com.ralroBex.playt.cart;

import com.ralroBex.playt.menu.model.StoreDeal;

import java.util.ArrayList;
import java.util.List;
import com.codename1.ui.events.DataChangedListener;
import com.codename1.ui.events.SelectionListener;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.util.EventDispatcher;

/**
 * Represents a data model for a list component that can contain items,
 * size and selection model. It keeps track of selected items without going
 * to the individual rendered components.
 */
public class OrderItemListModel implements ListModel {

	private EventDispatcher dataChangedListeners = new EventDispatcher();
	private EventDispatcher selectionListeners = new EventDispatcher();
	private int selectedIndex = 0;

	List<StoreDeal> items; // The items in the model.

	public OrderItemListModel() {
		this.items = new ArrayList<StoreDeal>();
	}

	public OrderItemListModel(List<StoreDeal> items) {
		// The given list is stored as is, so direct changes to it reach the model without firing
		// events.
		this.items = items;
	}

	@Override
	public int getSize() {
		return items.size();
	}

	@Override
	public Object getItemAt(int index) {
		// Delegates to getItem, which returns null for an index outside 0 to size-1.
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

	public void addItem(StoreDeal item) {
		items.add(item);
		fireDataChanged(DataChangedListener.ADDED, items.size());
	}
	
	@Override
	public int getSelectedIndex() {
		return selectedIndex;
	}

	public StoreDeal getItem(int index) {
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
			// Every index is within range, so getItem never returns null here. The CHANGED event
			// for each row tells listeners to redraw that row's toggle.
			getItem(i).setFeatured(false);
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
		// A value that is not a StoreDeal fails the cast with a ClassCastException before anything
		// is added.
		addItem((StoreDeal)item);
	}
	
	/**
	 * Scans in list order, so if several deals are featured the earliest one wins. Returns null
	 * when none is featured.
	 */
	public StoreDeal findSelected(){
		for (StoreDeal sd: items){
			if (sd.isFeatured()){
				return sd;
			}
		}
		return null;
	}

	@Override
	public void removeItem(int index) {
		throw new UnsupportedOperationException();
	}
}
