/*
 * User profile with names, contact data, role, tier and point figures, avatar and QR code URLs,
 * and a location. Only tier, first and last name and the two URLs take part in externalize and
 * internalize; every other field lives only in memory and is back at its default on a restored
 * object. getProgressPercent turns the point setters' values into a percentage between minPoints
 * and maxPoints.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import com.codename1.location.Location;

public class UserInfo implements Externalizable {

    private String firstName;
    private String lastName;
    private String email;
    private int role;
    private String phone;
    private int level;
    private int minPoints;
    private int currentPoints;
    private int maxPoints;
    private int bonusPoints;
    /**
     * tier starts at 2 rather than 0, and any user keeps that value until setTier or internalize
     * changes it.
     */
    private int tier = 2;
    private String avatarUrl = null;
    private String qrCodeUrl = null;
    private Location location = null;

    public UserInfo() {
    }

    /**
     * Sets only names, email and role; phone, level, points, URLs and location keep their
     * defaults.
     */
    public UserInfo(String firstName, String lastName, String email, int role) {
        setFirstName(firstName);
        setLastName(lastName);
        setEmail(email);
        setRole(role);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        setTier(input.readInt());
        setFirstName(Util.readUTF(input));
        setLastName(Util.readUTF(input));
        setAvatarUrl(Util.readUTF(input));
        setQrCodeUrl(Util.readUTF(input));
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        output.writeInt(getTier());
        Util.writeUTF(getFirstName(), output);
        Util.writeUTF(getLastName(), output);
        Util.writeUTF(getAvatarUrl(), output);
        Util.writeUTF(getQrCodeUrl(), output);
    }

    @Override
    public String getObjectId() {
        return "UserInfo";
    }

    public String getEmail() {
        return email;
    }

    public int getRole() {
        return role;
    }

    public String getPhone() {
        return phone;
    }

    public int getLevel() {
        return level;
    }

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getProgressPercent() {
        // Position of currentPoints between minPoints and maxPoints as a whole percent, truncated
        // toward zero. Example: min 100, max 300, current 250 gives 150 / 200.0 * 100 = 75;
        // current 199 gives 49.5, cast to 49. Values outside the range give results below 0 or
        // above 100, and equal min and max make the double division yield NaN (cast to 0) or an
        // infinity (cast to Integer.MAX_VALUE or MIN_VALUE).
        return (int) ((currentPoints - minPoints) / (double) (maxPoints - minPoints) * 100);
    }

    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }

    public void setBonusPoints(int bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public void setMinPoints(int minPoints) {
        this.minPoints = minPoints;
    }

    public void setMaxPoints(int maxPoints) {
        this.maxPoints = maxPoints;
    }

}
