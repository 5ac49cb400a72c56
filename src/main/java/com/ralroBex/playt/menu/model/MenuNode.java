/*
 * Forms one node of the option tree and wraps either a MenuItemInfo or a MenuItemLink. It also
 * holds its child nodes, a checked flag and the MenuPath from the root. MenuTreeBuilder sets the
 * children and uses the package-private accessors to search and collect nodes.
 */
package com.ralroBex.playt.menu.model;

import java.util.Vector;

public class MenuNode {
	
	private boolean checked;
	
	private Vector<MenuNode> children;
	private Object value;
	private boolean option;
	private MenuPath path;
	
	public MenuNode() {
	}

	public MenuNode(Object valueObj, MenuPath path) {
		this(valueObj, null, path);
	}
	
	public MenuNode(Object valueObj, Vector<MenuNode> kids, MenuPath path) {
		this.value = valueObj;
		this.path = path;
		// The value must be non-null because getClass is called on it. Only the exact MenuItemLink
		// class counts as an option, and getItemId treats every other value as a MenuItemInfo.
		if (valueObj.getClass() == MenuItemLink.class) {
			option = true;
		} else {
			option = false;
		}
		children = kids;
		setChecked(false);
	}
	
	MenuNode getChild(int index) {
		// An out-of-range index gives null instead of throwing, and findNode relies on this to
		// reject bad paths.
		if (index >= children.size() || index < 0) {
			return null;
		} else {
			return children.get(index);
		}
	}

	public Vector<MenuNode> getChildren() {
		return children;
	}

	void setChildren(Vector<MenuNode> kids) {
		children = kids;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	Object getValue() {
		return value;
	}

	int getItemId() {
		if (option) {
			MenuItemLink m = (MenuItemLink)value;
			return m.getId();
		} else {
			return ((MenuItemInfo)value).getId();
		}
	}

	boolean isOption() {
		return option;
	}

	public boolean isChecked() {
		return checked;
	}

	public MenuPath getPath() {
		return path;
	}

}
