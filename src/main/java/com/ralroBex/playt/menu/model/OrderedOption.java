package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Describes one chosen option with id, sort order, quantity, name and price, stored through
 * Externalizable. Its total is price times quantity unless a fixed total has been set.
 */
public class OrderedOption implements Externalizable {

	private int id;
	private int sortOrder;
	private String name;
	private int quantity;
	private float price;
	/**
	 * The override fields are not written by externalize, so a restored option always totals price
	 * times quantity.
	 */
	private boolean hasTotalOverride;
	private float totalOverride;
	
	public OrderedOption() {
	}

	public OrderedOption(int id, int sortOrder, int quantity) {
		setId(id);
		setSortOrder(sortOrder);
		setQuantity(quantity);
	}


	@Override
	public int getVersion() {
		return 1;
	}


	public void setPrice(float price) {
		this.price = price;
	}


	public void setId(int id) {
		this.id = id;
	}


	@Override
	public void internalize(int version, DataInputStream in) throws IOException {
		// Reads id, sort order, quantity, name and price, the same order externalize writes.
		setId(in.readInt());
		setSortOrder(in.readInt());
		setQuantity(in.readInt());
		setName(Util.readUTF(in));
		setPrice(in.readFloat());
	}


	@Override
	public void externalize(DataOutputStream out) throws IOException {
		out.writeInt(getId());
		out.writeInt(getSortOrder());
		out.writeInt(getQuantity());
		Util.writeUTF(getName(), out);
		out.writeFloat(getPrice());
	}

	public void setName(String name) {
		this.name = name;
	}


	@Override
	public String getObjectId() {
		return "OrderedOption";
	}
	
	public void setTotalOverride(float totalOverride) {
		// Nothing resets the flag, so from this call on getTotal ignores price and quantity.
		hasTotalOverride = true;
		this.totalOverride = totalOverride;
	}


	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}


	public int getId() {
		return id;
	}


	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}



	public int getSortOrder() {
		return sortOrder;
	}


	public int getQuantity() {
		return quantity;
	}


	public String getName() {
		return name;
	}


	public float getPrice() {
		return price;
	}
	
	public float getTotal() {
		if (hasTotalOverride) {
			return totalOverride;
		}
		// Example: price 0.75 at quantity 4 gives 3.0.
		return (getPrice() * getQuantity());
	}
}
