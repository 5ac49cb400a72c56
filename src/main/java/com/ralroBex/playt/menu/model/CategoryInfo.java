/*
 * Holds a category's numeric id and name, read either from an XML element's "Id" and "name"
 * attributes or from the binary record that externalize writes. MenuOptionCache uses these objects
 * as table keys and finds them by id.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import com.codename1.xml.Element;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CategoryInfo implements Externalizable {

	private int id;
	private String name;
	
	public CategoryInfo() {
	}
	
	public CategoryInfo(Element xmlElement) {
		String categoryIdString = xmlElement.getAttribute("Id");
		String categoryNameString = xmlElement.getAttribute("name");

		// Integer.parseInt throws when the Id attribute is missing or not a whole number, so the
		// category is never created with a default id.
		setId(Integer.parseInt(categoryIdString));
		setName(categoryNameString);
	}
	
	@Override
	public int getVersion() {
		return 1;
	}


	public void setId(int id) {
		this.id = id;
	}


	@Override
	public void internalize(int version, DataInputStream in) throws IOException {
		// Reads in the order externalize writes, the int id and then the name, so both methods
		// must change together.
		setId(in.readInt());
		setName(Util.readUTF(in));
	}


	@Override
	public void externalize(DataOutputStream out) throws IOException {
		out.writeInt(getId());
		Util.writeUTF(getName(), out);
	}

	public void setName(String name) {
		this.name = name;
	}


	@Override
	public String getObjectId() {
		return "CategoryInfo";
	}


	public int getId() {
		return id;
	}


	public String getName() {
		return name;
	}
	
	
}
