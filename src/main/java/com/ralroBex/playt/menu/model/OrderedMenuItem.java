/*
 * Describes an ordered item with id, quantity, note, name, price and a list of OrderedOption
 * entries, stored and restored through Externalizable. getTotalPrice adds the option totals to the
 * item's price times quantity.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class OrderedMenuItem implements Externalizable {

	private int id;
	private String name;
	private float price;
	private int quantity;
	private List<OrderedOption> options;
	private String note;
	/**
	 * Neither imageUrl nor enabled is written by externalize, so a restored item has a null
	 * imageUrl and enabled false.
	 */
	private String imageUrl;
	private boolean enabled;

	public OrderedMenuItem() {
	}

	/**
	 * Name and price stay null and 0 until their setters are called.
	 */
	public OrderedMenuItem(int id, int quantity, String note) {
		this.id = id;
		this.quantity = quantity;
		this.note = note;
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
		// Reads id, quantity, name, price, note and then the options list, the same order
		// externalize writes; a change on one side shifts every later field.
		setId(in.readInt());
		setQuantity(in.readInt());
		setName(Util.readUTF(in));
		setPrice(in.readFloat());
		setNote(Util.readUTF(in));
		setOptions((List<OrderedOption>) Util.readObject(in));
	}

	@Override
	public void externalize(DataOutputStream out) throws IOException {
		out.writeInt(getId());
		out.writeInt(getQuantity());
		Util.writeUTF(getName(), out);
		out.writeFloat(getPrice());		
		Util.writeUTF(getNote(), out);
		Util.writeObject(getOptions(), out);
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOptions(List<OrderedOption> options) {
		this.options = options;
	}

	@Override
	public String getObjectId() {
		return "OrderedMenuItem";
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getNote() {
		return note;
	}

	public List<OrderedOption> getOptions() {
		return options;
	}

	public String getName() {
		return name;
	}

	public float getPrice() {
		return price;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Example: price 5 at quantity 2 with option totals 1.5 and 0.5 gives 10 + 2 = 12. Option
	 * totals are not multiplied by the item quantity.
	 */
	public float getTotalPrice() {
		float optionTotal = 0;

		// A null options list counts as having no options.
		if (options != null) {
			for (OrderedOption o : options) {
				optionTotal += o.getTotal();
			}
		}

		return (getPrice() * getQuantity()) + optionTotal;
	}

}
