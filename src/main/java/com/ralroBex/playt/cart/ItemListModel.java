package com.ralroBex.playt.cart;

import com.codename1.m.b.d;
import com.codename1.m.b.g;
import com.codename1.m.f.h;
import com.codename1.m.j.b_2;
import com.ralroBex.playt.menu.model.OrderedMenuItem;

import java.util.ArrayList;
import java.util.List;

public class ItemListModel implements h<Object> {

	private b_2 addedListeners = new b_2();
	private b_2 changedListeners = new b_2();
	private int selectedIndex = 0;

	List<Object> items; // The items in the model.

	public ItemListModel() {
		this.items = new ArrayList<Object>();
	}

	public ItemListModel(List<Object> items) {
		this.items = items;
	}

	@Override
	public int a() {
		return items.size();
	}

	@Override
	public Object a(int index) {
		return index < a() && index >= 0 ? items.get(index) : null;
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

	@Override
	public int b() {
		return selectedIndex;
	}

	public void removeItem(int index) {
		if (index < a() && index >= 0) {
			items.remove(index);
			if (index != 0) {
				c(index - 1);
			}
			fireItemMoved(0, index);
		}
	}

	@Override
	public void b(d l) {
		addedListeners.b(l);
	}

	@Override
	public void b(g l) {
		changedListeners.b(l);
	}

	public float getTotal() {
		float total = 0;
		for (Object o : this.items) {
			total += o instanceof OrderedMenuItem ? ((OrderedMenuItem)o).getTotalPrice() : 0;
		}
		return total;
	}
	
	@Override
	public void c(int selectedIndex) {
		int oldVal = this.selectedIndex;
		this.selectedIndex = selectedIndex;
		changedListeners.b(oldVal, this.selectedIndex);
	}

	@Override
	public void c(Object item) {
		items.add((Object) item);
		fireItemMoved(1, items.size());
	}

}
