/*
 * A minimal list model over a list that starts empty and is created here. Rows can be appended and
 * read, the selection is a plain index that fires change events, and removal is not supported.
 */
package com.ralroBex.playt.cart;


import java.util.ArrayList;
import java.util.List;
import com.codename1.ui.events.DataChangedListener;
import com.codename1.ui.events.SelectionListener;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.util.EventDispatcher;

public class SimpleListModel implements ListModel<Object> {

	private EventDispatcher dataChangedListeners = new EventDispatcher();
	private EventDispatcher selectionListeners = new EventDispatcher();
	private int selectedIndex = 0;

	List<Object> items = new ArrayList<Object>(); // The items in the model.

	public SimpleListModel() {
	}

	@Override
	public int getSize() {
		return items.size();
	}

	@Override
	public Object getItemAt(int index) {
		// An index outside 0 to size-1, including -1, returns null instead of throwing.
		return index < getSize() && index >= 0 ? this.items.get(index) : null;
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

	@Override
	public void removeDataChangedListener(DataChangedListener l) {
		dataChangedListeners.removeListener(l);
	}

	@Override
	public void removeSelectionListener(SelectionListener l) {
		selectionListeners.removeListener(l);
	}

	@Override
	public void setSelectedIndex(int selectedIndex) {
		int oldVal = this.selectedIndex;
		this.selectedIndex = selectedIndex;
		// The event fires even when the index does not change, and listeners receive both the old
		// and the new value.
		selectionListeners.fireSelectionEvent(oldVal, this.selectedIndex);
	}

	@Override
	public void addItem(Object item) {
		items.add(item);
		fireDataChanged(DataChangedListener.ADDED, items.size());
	}

	@Override
	public void removeItem(int index) {
		throw new UnsupportedOperationException();
	}
}
