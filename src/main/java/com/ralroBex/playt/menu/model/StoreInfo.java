/*
 * Store profile holding contact details, coordinates, image URLs, which order types the store
 * accepts, its deals and its payment types. The XML constructor decodes a bit-mask attribute into
 * three allow flags and builds PaymentType objects from nested elements, while externalize and
 * internalize persist everything except distance in a fixed order. countOrderTypes and
 * getSingleOrderType read the three allow flags to tell callers whether a store offers exactly one
 * order type and which flag value it maps to.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import com.ralroBex.playt.actions.ActionFlags;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.codename1.xml.Element;

public class StoreInfo implements Externalizable {

    private String identifier;
    private String name;
    private String address;
    private String postalCode;
    private String phoneNumber;
    private String logoUrl;
    private String storeHours;
    private float latitude;
    private float longitude;
    private String profile;
    private String backgroundImageUrl;
    private boolean allowsPickup;
    private boolean allowsDelivery;
    private boolean allowsDineIn;
    /**
     * deals and featuredDeals are never filled by the XML constructor; they stay null until
     * setDeals or setFeaturedDeals is called or the object is internalized.
     */
    private List<StoreDeal> deals;
    private List<StoreDeal> featuredDeals;
    /**
     * orderType is separate from the three allow flags and from getSingleOrderType; it is set only
     * through setOrderType or internalize.
     */
    private int orderType;
    private List<PaymentType> paymentTypes;
    private String mapImageUrl;
    /**
     * Starts at -1 and is changed only by setDistance; it is not written to the stream, so a
     * restored store is back to -1.
     */
    private double distance = -1;

    public StoreInfo() {
    }

    public StoreInfo(Element xmlElement) {
        String identifier = xmlElement.getAttribute("identifier");
        String name = xmlElement.getAttribute("name");
        String address = xmlElement.getAttribute("address");
        String postalCode = xmlElement.getAttribute("postalcode");
        String phone = xmlElement.getAttribute("phonenumber");
        String logoUrl = xmlElement.getAttribute("logourl");
        String hours = xmlElement.getAttribute("storehours");
        String latitude = xmlElement.getAttribute("location_latitude");
        String longitude = xmlElement.getAttribute("location_longitude");
        String profile = xmlElement.getAttribute("profile");
        String backgroundImageUrl = xmlElement.getAttribute("backgroundimgurl");
        // Integer.valueOf throws NumberFormatException if allowedordertype is not a whole number;
        // the boxed value is unboxed for the bit tests below.
        Integer allowedOrderType = Integer.valueOf(xmlElement.getAttribute("allowedordertype"));
        String mapImageUrl = xmlElement.getAttribute("mapimgurl");

        // Each order type counts as allowed only when all bits of its ActionFlags constant are
        // present in the mask, so one attribute can enable any mix; for example a mask holding the
        // bits of ONE and FOUR but not TWO allows pickup and dine-in but not delivery.
        boolean canPickup = (allowedOrderType & ActionFlags.ONE) == ActionFlags.ONE;
        boolean canDineIn = (allowedOrderType & ActionFlags.FOUR) == ActionFlags.FOUR;
        boolean canDelivery = (allowedOrderType & ActionFlags.TWO) == ActionFlags.TWO;

        setAllowsPickup(canPickup);
        setAllowsDineIn(canDineIn);
        setAllowsDelivery(canDelivery);

        // Every paymenttype child under the first paymenttypes element becomes a PaymentType in
        // document order, so a bad id or limit in any one of them aborts the whole StoreInfo
        // construction.
        List<Element> xmlPaymentTypes = xmlElement.getFirstChildByTagName("paymenttypes").getChildrenByTagName("paymenttype");
        List<PaymentType> paymentTypes = new ArrayList<PaymentType>();
        for (Element xmlPaymentType : xmlPaymentTypes) {
            paymentTypes.add(new PaymentType(xmlPaymentType));
        }

        setIdentifier(identifier);
        setName(name);
        setAddress(address);
        setPostalCode(postalCode);
        setPhoneNumber(phone);
        setLogoUrl(logoUrl);
        setStoreHours(hours);
        // Latitude and longitude are parsed as floats, so a non-numeric coordinate attribute
        // throws NumberFormatException.
        setLatitude(Float.parseFloat(latitude));
        setLongitude(Float.parseFloat(longitude));
        setProfile(profile);
        setBackgroundImageUrl(backgroundImageUrl);
        setMapImageUrl(mapImageUrl);
        setPaymentTypes(paymentTypes);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        setIdentifier(Util.readUTF(input));
        setName(Util.readUTF(input));
        setAddress(Util.readUTF(input));
        setPostalCode(Util.readUTF(input));
        setPhoneNumber(Util.readUTF(input));
        setLogoUrl(Util.readUTF(input));
        setStoreHours(Util.readUTF(input));
        setLatitude(input.readFloat());
        setLongitude(input.readFloat());
        setProfile(Util.readUTF(input));
        setBackgroundImageUrl(Util.readUTF(input));
        setMapImageUrl(Util.readUTF(input));
        setAllowsPickup(input.readBoolean());
        setAllowsDelivery(input.readBoolean());
        setAllowsDineIn(input.readBoolean());
        // The lists come back through Util.readObject, so this depends on Util being able to
        // recreate StoreDeal and PaymentType elements from their stored object ids.
        setDeals((List<StoreDeal>) Util.readObject(input));
        setFeaturedDeals((List<StoreDeal>) Util.readObject(input));
        setOrderType(input.readInt());
        setPaymentTypes((List<PaymentType>) Util.readObject(input));
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        Util.writeUTF(getIdentifier(), output);
        Util.writeUTF(getName(), output);
        Util.writeUTF(getAddress(), output);
        Util.writeUTF(getPostalCode(), output);
        Util.writeUTF(getPhoneNumber(), output);
        Util.writeUTF(getLogoUrl(), output);
        Util.writeUTF(getStoreHours(), output);
        output.writeFloat(getLatitude());
        output.writeFloat(getLongitude());
        Util.writeUTF(getProfile(), output);
        Util.writeUTF(getBackgroundImageUrl(), output);
        Util.writeUTF(getMapImageUrl(), output);
        output.writeBoolean(isAllowsPickup());
        output.writeBoolean(isAllowsDelivery());
        output.writeBoolean(isAllowsDineIn());
        Util.writeObject(getDeals(), output);
        Util.writeObject(getFeaturedDeals(), output);
        output.writeInt(getOrderType());
        Util.writeObject(getPaymentTypes(), output);
    }

    @Override
    public String getObjectId() {
        return "StoreInfo";
    }

    public String getProfile() {
        return profile;
    }

    public boolean isAllowsPickup() {
        return allowsPickup;
    }

    public boolean isAllowsDelivery() {
        return allowsDelivery;
    }

    public boolean isAllowsDineIn() {
        return allowsDineIn;
    }

    public List<StoreDeal> getDeals() {
        return deals;
    }

    public List<StoreDeal> getFeaturedDeals() {
        return featuredDeals;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getStoreHours() {
        return storeHours;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setStoreHours(String storeHours) {
        this.storeHours = storeHours;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setAllowsPickup(boolean allowsPickup) {
        this.allowsPickup = allowsPickup;
    }

    public void setAllowsDelivery(boolean allowsDelivery) {
        this.allowsDelivery = allowsDelivery;
    }

    public void setAllowsDineIn(boolean allowsDineIn) {
        this.allowsDineIn = allowsDineIn;
    }

    public void setDeals(List<StoreDeal> deals) {
        this.deals = deals;
    }

    public void setFeaturedDeals(List<StoreDeal> featuredDeals) {
        this.featuredDeals = featuredDeals;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }
    
    /**
     * Returns the raw name field, so it is null if no name was set.
     */
    @Override
    public String toString() {
        return name;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Returns 0 to 3, one for each allowed order type among pickup, delivery and dine-in.
     */
    public int countOrderTypes() {
        int count = 0;

        if (isAllowsPickup()) {
            count++;
        }
        if (isAllowsDelivery()) {
            count++;
        }
        if (isAllowsDineIn()) {
            count++;
        }

        return count;
    }

    /**
     * Returns the ActionFlags constant of the only allowed order type, or -1 when the store allows
     * none or more than one. Example: pickup only gives count 1 and returns ActionFlags.ONE;
     * pickup plus delivery gives count 2 and returns -1. The order of the checks does not matter,
     * since exactly one flag is true whenever this branch runs.
     */
    public int getSingleOrderType() {
        if (countOrderTypes() == 1) {
            if (isAllowsDineIn()) {
                return ActionFlags.FOUR;
            } else if (isAllowsPickup()) {
                return ActionFlags.ONE;
            } else if (isAllowsDelivery()) {
                return ActionFlags.TWO;
            }
        }

        return -1;
    }

    public String getMapImageUrl() {
        return mapImageUrl;
    }

    public void setMapImageUrl(String mapImageUrl) {
        this.mapImageUrl = mapImageUrl;
    }

}
