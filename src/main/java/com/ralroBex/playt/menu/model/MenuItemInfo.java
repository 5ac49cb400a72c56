/*
 * Describes one menu item: its id, name, price, image and thumbnail URLs with their hash codes,
 * description, interface link and two lists of MenuItemLink options. An item is built from an XML
 * element or restored from the stream that externalize writes. MenuTreeBuilder expands the linked
 * options into child nodes, and OrderLine takes the item's id, name, price and linked list.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.codename1.xml.Element;

public class MenuItemInfo implements Externalizable, Serializable {

	private int id;
	private String name;
	private float price;
	/**
	 * Holds one MenuItemLink per linkedOption child, in document order; that order sets the child
	 * indices in MenuPath.
	 */
	private List<MenuItemLink> linkedOptions;
	/**
	 * Holds one MenuItemLink per extraOption child; an XML-built item gets an empty list when the
	 * extraOptions element is absent.
	 */
	private List<MenuItemLink> extraOptions;
	private String imageUrl;
	private String imageHashCode;
	private String imageThumbnailUrl;
	private String imageThumbnailHashCode;
	private String description;
    private String interfaceLink;
	
	public MenuItemInfo() {
	}
	
	public MenuItemInfo(int menuItemId, String name, float price) {
		setId(menuItemId);
		setName(name);
		setPrice(price);
	}

	@SuppressWarnings("unchecked")
	public MenuItemInfo(Element xmlElement){
		// Id and price are parsed below with no default, so a missing or non-numeric value throws
		// and no item is created.
		String menuItemId = xmlElement.getAttribute("Id");
		String name = xmlElement.getAttribute("name");
		String price = xmlElement.getAttribute("price");
		String imageUrl;
		String imageHashCode;
		String imageThumbnailUrl;
		String imageThumbnailHashCode;
		String description;

		imageUrl = xmlElement.getAttribute("imageurl");
		imageHashCode = xmlElement.getAttribute("imagehashcode");
		imageThumbnailUrl = xmlElement.getAttribute("imagethumbnailurl");
		imageThumbnailHashCode = xmlElement.getAttribute("imagethumbnailhashcode");
		description = xmlElement.getAttribute("description");
        // The item's link comes from the "interfacelink2" attribute, while MenuItemLink reads
        // "interfacelink".
        String interfaceLink = xmlElement.getAttribute("interfacelink2");

		// The linkedOptions element must be present, because getChildrenByTagName is called on it directly. The
		// extraOptions element may be absent.
		Element linkedOptionsColl = xmlElement.getFirstChildByTagName("linkedOptions");
		Element extraOptionsColl = xmlElement.getFirstChildByTagName("extraOptions");
		List<Element> linkedOptionElements = linkedOptionsColl.getChildrenByTagName("linkedOption");
		// Stays null when there is no extraOptions child; the loop further down then adds nothing.
		List<Element> extraOptionElements = null;
		if (extraOptionsColl != null)
			extraOptionElements = extraOptionsColl.getChildrenByTagName("extraOption");

		setId(Integer.parseInt(menuItemId));
		setName(name);
		// Float.parseFloat accepts forms such as "3.5" or "3"; the result is stored as a float.
		setPrice(Float.parseFloat(price));
		setImageUrl(imageUrl);
		setImageHashCode(imageHashCode);
		setImageThumbnailUrl(imageThumbnailUrl);
		setImageThumbnailHashCode(imageThumbnailHashCode);
		// An absent description is stored as an empty string, so an XML-built item has a non-null
		// description.
		if (description == null) {
			setDescription("");
		} else {
			setDescription(description);
		}
        setInterfaceLink(interfaceLink);
		
		// Both lists are created and set even when no option elements exist, so an XML-built item
		// has non-null, possibly empty lists.
		List<MenuItemLink> linkedOptions = new ArrayList<MenuItemLink>();
		List<MenuItemLink> extraOptions = new ArrayList<MenuItemLink>();
		// Each option element becomes a MenuItemLink through that class's XML constructor, so a
		// bad attribute in any option throws here as well.
		if (linkedOptionElements != null && linkedOptionElements.size() > 0){
			for (Element optionElement : linkedOptionElements){				
				linkedOptions.add(new MenuItemLink(optionElement));
			}
		}
		if (extraOptionElements != null && extraOptionElements.size() > 0){
			for (Element optionElement : extraOptionElements){				
				extraOptions.add(new MenuItemLink(optionElement));
			}
		}
		setLinkedOptions(linkedOptions);
		setExtraOptions(extraOptions);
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
		// Reads in the exact order externalize writes: id, name, price, both option lists, the
		// four image strings, the description, then the interface link. A change on one side
		// shifts every later field.
		setId(in.readInt());
		setName(Util.readUTF(in));
		setPrice(in.readFloat());
		
		// Util.readObject rebuilds the list that Util.writeObject stored; the cast to a
		// MenuItemLink list is not checked.
		List<MenuItemLink> linkedOptions = (List<MenuItemLink>)Util.readObject(in);
		setLinkedOptions(linkedOptions);

		List<MenuItemLink> extraOptions = (List<MenuItemLink>)Util.readObject(in);
		setExtraOptions(extraOptions);
		
		String imageUrl = Util.readUTF(in);
		setImageUrl(imageUrl);
		String imageHashCode = Util.readUTF(in);
		setImageHashCode(imageHashCode);
		String imageThumbnailUrl = Util.readUTF(in);
		setImageThumbnailUrl(imageThumbnailUrl);
		String imageThumbnailHashCode = Util.readUTF(in);
		setImageThumbnailHashCode(imageThumbnailHashCode);
		String description = Util.readUTF(in);
		setDescription(description);
        String interfaceLink = Util.readUTF(in);
        setInterfaceLink(interfaceLink);
	}


	@Override
	public void externalize(DataOutputStream out) throws IOException {
		// getVersion returns 1 and internalize ignores the version, so this layout is the only one
		// this class reads.
		out.writeInt(getId());
		Util.writeUTF(getName(), out);
		out.writeFloat(getPrice());
		Util.writeObject(getLinkedOptions(), out);
		Util.writeObject(getExtraOptions(), out);
		Util.writeUTF(getImageUrl(), out);
		Util.writeUTF(getImageHashCode(), out);
		Util.writeUTF(getImageThumbnailUrl(), out);
		Util.writeUTF(getImageThumbnailHashCode(), out);
		Util.writeUTF(getDescription(), out);
        Util.writeUTF(getInterfaceLink(), out);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLinkedOptions(List<MenuItemLink> linkedOptions) {
		this.linkedOptions = linkedOptions;
	}

	@Override
	public String getObjectId() {
		return "MenuItemInfo";
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setExtraOptions(List<MenuItemLink> extraOptions) {
		this.extraOptions = extraOptions;
	}

	public int getId() {
		return id;
	}

	public void setImageHashCode(String imageHashCode) {
		this.imageHashCode = imageHashCode;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<MenuItemLink> getLinkedOptions() {
		return linkedOptions;
	}

    public void setInterfaceLink(String interfaceLink)
    {
        this.interfaceLink = interfaceLink;
    }

	public float getPrice() {
		return price;
	}

	public void setImageThumbnailUrl(String imageThumbnailUrl) {
		this.imageThumbnailUrl = imageThumbnailUrl;
	}

	public List<MenuItemLink> getExtraOptions() {
		return extraOptions;
	}

	public void setImageThumbnailHashCode(String imageThumbnailHashCode) {
		this.imageThumbnailHashCode = imageThumbnailHashCode;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImageHashCode() {
		return imageHashCode;
	}

	public String getDescription() {
		return description;
	}

    public String getInterfaceLink()
    {
        return interfaceLink;
    }

	public String getImageThumbnailUrl() {
		return imageThumbnailUrl;
	}

	public String getImageThumbnailHashCode() {
		return imageThumbnailHashCode;
	}
	
	
}
