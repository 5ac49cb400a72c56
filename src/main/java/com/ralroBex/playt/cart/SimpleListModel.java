package com.ralroBex.playt.cart;

import com.codename1.m.b.d;
import com.codename1.m.b.g;
import com.codename1.m.f.h;
import com.codename1.m.j.b_2;

import java.util.ArrayList;
import java.util.List;

public class SimpleListModel implements h<Object> {

	private b_2 addedListeners = new b_2();
	private b_2 changedListeners = new b_2();
	private int selectedIndex = 0;

	List<Object> items = new ArrayList<Object>(); // The items in the model.

	public SimpleListModel() {
	}

	@Override
	public int a() {
		return items.size();
	}

	@Override
	public Object a(int index) {
		return index < a() && index >= 0 ? this.items.get(index) : null;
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

	@Override
	public void b(d l) {
		addedListeners.b(l);
	}

	@Override
	public void b(g l) {
		changedListeners.b(l);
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
