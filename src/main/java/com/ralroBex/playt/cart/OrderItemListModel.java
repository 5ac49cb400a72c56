package com.ralroBex.playt.cart;

import com.codename1.m.b.d;
import com.codename1.m.b.g;
import com.codename1.m.f.h;
import com.codename1.m.j.b_2;
import com.ralroBex.playt.menu.model.StoreDeal;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a data model for a list component that can contain items,
 * size and selection model. It keeps track of selected items without going
 * to the individual rendered components.
 */
public class OrderItemListModel implements h {

	private b_2 addedListeners = new b_2();
	private b_2 changedListeners = new b_2();
	private int selectedIndex = 0;

	List<StoreDeal> items; // The items in the model.

	public OrderItemListModel() {
		this.items = new ArrayList<StoreDeal>();
	}

	public OrderItemListModel(List<StoreDeal> items) {
		this.items = items;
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

	public void addItem(StoreDeal item) {
		items.add(item);
		fireItemMoved(1, items.size());
	}
	
	@Override
	public int b() {
		return selectedIndex;
	}

	public StoreDeal getItem(int index) {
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
			getItem(i).setFeatured(false);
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
		addItem((StoreDeal)item);
	}
	
	public StoreDeal findSelected(){
		for (StoreDeal sd: items){
			if (sd.isFeatured()){
				return sd;
			}
		}
		return null;
	}
}
