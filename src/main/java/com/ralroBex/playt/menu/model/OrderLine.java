/*
 * Describes one order line copied from a MenuItemInfo's id, name, price and linked options.
 * Quantity starts at 0, and an optional fixed total replaces price times quantity.
 */
package com.ralroBex.playt.menu.model;

import java.util.List;

public class OrderLine {

	private int id;
	private String name;
	private float price;
	private int quantity = 0;
	private List<MenuItemLink> options;
	private boolean hasTotalOverride;
	private float totalOverride;
	
	public OrderLine() {}

	public OrderLine(MenuItemInfo mii) {
		setId(mii.getId());
		setName(mii.getName());
		setPrice(mii.getPrice());
		// The line stores the item's own list object, not a copy, so changes made through either
		// object are seen by both.
		setOptions(mii.getLinkedOptions());
	}

	public int getId() {
		return id;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptions(List<MenuItemLink> options) {
		this.options = options;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Nothing clears the flag, so after this call getTotal always returns the given value.
	 */
	public void setTotalOverride(float totalOverride) {
		hasTotalOverride = true;
		this.totalOverride = totalOverride;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public List<MenuItemLink> getOptions() {
		return options;
	}

	public float getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}
	
	public float getTotal() {
		if (hasTotalOverride == true) {
			return totalOverride;
		}
		// Example: price 2.5 and quantity 3 give 7.5; a new line with quantity 0 totals 0.
		return getPrice() * getQuantity();
	}
}
