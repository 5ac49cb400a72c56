/*
 * Describes how an option category is attached to a menu item. It holds the category id, minimum
 * and maximum selection counts, a forced maximum, a quantity point with one price at or below that
 * point and one above it, plus a link type, a menu item id and an interface link. A link is parsed
 * from XML or restored from a versioned binary record. MenuTreeBuilder reads the category id to
 * look up the items under this link in MenuOptionCache.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.xml.Element;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MenuItemLink implements Externalizable {

	private int id;
	private int categoryId;
	/**
	 * These starting values last only for a link made with the no-argument constructor; the XML
	 * constructor and internalize both overwrite them.
	 */
	private int minSelection = 0;
	private int maxSelection = 1;
	private int forceMaxSelection;
	private int quantityPoint;
	private float priceLessThanOrEqualToQp;
	private float priceGreaterThanQp;
	private int linkTypeId;
	private int menuItemId;
    /**
     * Starts as an empty string, and the XML constructor replaces it only with a non-blank value,
     * so isToggleAll and externalize have a string to work on unless null is set directly.
     */
    private String interfaceLink = "";
	
	
	private Integer minSelectionOverride;
	private Integer maxSelectionOverride;

	public MenuItemLink() {
    }

	public MenuItemLink(Element xmlElement) {
		
		String catIdString = xmlElement.getAttribute("categoryid");
		String forceMaxString = xmlElement.getAttribute("forcemaxselection");
		String maxSelectionString = xmlElement.getAttribute("maxselection");
		String idString = xmlElement.getAttribute("Id");
		String minSelectionString = xmlElement.getAttribute("minselection");
		String priceGreaterThanQpString = xmlElement.getAttribute("pricegreaterthanqp");
		String priceLessThanQpString = xmlElement.getAttribute("pricelessthanorequaltoqp");
		String quantityPointString = xmlElement.getAttribute("quantitypoint");
		xmlElement.getAttribute("menuItemId");
		xmlElement.getAttribute("menuItemLinkTypeId");
        String interfaceLink = xmlElement.getAttribute("interfacelink");

		// Every numeric attribute is parsed with no default, so one missing or malformed value
		// throws and the link is not created.
		setId(Integer.parseInt(idString));
		setCategoryId(Integer.parseInt(catIdString));
		setMinSelection(Integer.parseInt(minSelectionString));
		setMaxSelection(Integer.parseInt(maxSelectionString));
		setForceMaxSelection(Integer.parseInt(forceMaxString));
		setQuantityPoint(Integer.parseInt(quantityPointString));
		setPriceLessThanOrEqualToQp(Float.parseFloat(priceLessThanQpString));
		setPriceGreaterThanQp(Float.parseFloat(priceGreaterThanQpString));
        // A blank or whitespace-only attribute keeps the "" default rather than storing spaces.
        if (interfaceLink != null && interfaceLink.trim().length() > 0)
        {
            setInterfaceLink(interfaceLink);
        }
	}
	
	@Override
	public int getVersion() {
		// Version 2 means the record ends with interfaceLink, and internalize receives this number
		// back to decide whether to read it.
		return 2;
	}

	public void setPriceLessThanOrEqualToQp(float priceLessThanOrEqualToQp) {
		this.priceLessThanOrEqualToQp = priceLessThanOrEqualToQp;
	}


	public void setLinkTypeId(int linkTypeId) {
		this.linkTypeId = linkTypeId;
	}


	/**
	 * Fields in a fixed order matching externalize: six ints, two floats, two ints, then (from
	 * version 2) interfaceLink. The overrides are not in this layout, so a restored link keeps their
	 * field defaults.
	 */
	@Override
	public void internalize(int version, DataInputStream in) throws IOException {
		setId(in.readInt());
		setCategoryId(in.readInt());
		setMinSelection(in.readInt());
		setMaxSelection(in.readInt());
		setForceMaxSelection(in.readInt());
		setQuantityPoint(in.readInt());
		setPriceLessThanOrEqualToQp(in.readFloat());
		setPriceGreaterThanQp(in.readFloat());
		setLinkTypeId(in.readInt());
		setMenuItemId(in.readInt());
		if (version > 1) {
			// A record stored at version 1 skips this read, so its interfaceLink keeps the ""
			// field default.
			setInterfaceLink(in.readUTF());
		}
	}


	@Override
	public void externalize(DataOutputStream out) throws IOException {
		out.writeInt(getId());
		out.writeInt(getCategoryId());
		out.writeInt(getMinSelection());
		out.writeInt(getMaxSelection());
		out.writeInt(getForceMaxSelection());
		out.writeInt(getQuantityPoint());
		out.writeFloat(getPriceLessThanOrEqualToQp());
		out.writeFloat(getPriceGreaterThanQp());
		out.writeInt(getLinkTypeId());
		out.writeInt(getMenuItemId());
		// Written with DataOutputStream.writeUTF and read back with DataInputStream.readUTF,
		// unlike the Util string helpers used elsewhere in this package; the pair must stay
		// matched.
		out.writeUTF(interfaceLink);
	}
    
    public void setInterfaceLink(String interfaceLink)
    {
        this.interfaceLink = interfaceLink;
    }

	@Override
	public String getObjectId() {
		return "MiLinks";
	}

	public void setPriceGreaterThanQp(float priceGreaterThanQp) {
		this.priceGreaterThanQp = priceGreaterThanQp;
	}


	public void setQuantityPoint(int quantityPoint) {
		this.quantityPoint = quantityPoint;
	}


	public int getLinkTypeId() {
		return linkTypeId;
	}


	public void setForceMaxSelection(int forceMaxSelection) {
		this.forceMaxSelection = forceMaxSelection;
	}


	public int getMenuItemId() {
		return menuItemId;
	}



	public void setMaxSelection(int maxSelection) {
		this.maxSelection = maxSelection;
	}


	public int getCategoryId() {
		return categoryId;
	}


	public void setMinSelection(int minSelection) {
		this.minSelection = minSelection;
	}


	public int getForceMaxSelection() {
		return forceMaxSelection;
	}


	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}


	public float getPriceLessThanOrEqualToQp() {
		return priceLessThanOrEqualToQp;
	}


	public void setMenuItemId(int menuItemId) {
		this.menuItemId = menuItemId;
	}


	public float getPriceGreaterThanQp() {
		return priceGreaterThanQp;
	}


	public void setId(int id) {
		this.id = id;
	}


	public int getQuantityPoint() {
		return quantityPoint;
	}


	public int getMaxSelection() {
		return maxSelection;
	}


	public int getMinSelection() {
		return minSelection;
	}


	public Integer getMinSelectionOverride() {
		return minSelectionOverride;
	}


	public Integer getMaxSelectionOverride() {
		return maxSelectionOverride;
	}


	public int getId() {
		return id;
	}
    
    /**
     * The comparison ignores case, so "playt_all_toggle" also matches. A link with no interface
     * link holds "" and returns false.
     */
    public boolean isToggleAll()
    {
        return interfaceLink.equalsIgnoreCase("PLAYT_ALL_TOGGLE");
    }
	
}
