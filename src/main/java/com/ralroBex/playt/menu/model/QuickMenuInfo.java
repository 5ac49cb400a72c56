/*
 * Quick-menu entry with a name, an integer position, an image URL and an image hash string, loaded
 * from XML attributes or from a stream. Two entries are equal when name and position both match,
 * and the hash code is the position alone, which stays consistent with equals because equal
 * entries always share a position.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import com.codename1.xml.Element;

public class QuickMenuInfo implements Externalizable {
    
    private String name;
    private int pos;
    private String imageUrl;
    private String imageHashCode;
    
    public QuickMenuInfo() {
    }
    
    /**
     * Attribute names are lower-case (imageurl, imagehashcode); pos must be numeric or
     * Integer.parseInt throws NumberFormatException.
     */
    public QuickMenuInfo(Element xmlElement) {
        String name = xmlElement.getAttribute("name");
        String pos = xmlElement.getAttribute("pos");
        String imageUrl = xmlElement.getAttribute("imageurl");
        String imageHashCode = xmlElement.getAttribute("imagehashcode");
        
        setName(name);
        setPos(Integer.parseInt(pos));
        setImageUrl(imageUrl);
        setImageHashCode(imageHashCode);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        setName(Util.readUTF(input));
        setPos(input.readInt());
        setImageUrl(Util.readUTF(input));
        setImageHashCode(Util.readUTF(input));
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        Util.writeUTF(getName(), output);
        output.writeInt(getPos());
        Util.writeUTF(imageUrl, output);
        Util.writeUTF(imageHashCode, output);
    }

    @Override
    public String getObjectId() {
        return "QuickMenuInfo";
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageHashCode(String imageHashCode) {
        this.imageHashCode = imageHashCode;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Example: entries ("Burgers", 3) and ("Burgers", 3) are equal, while ("Burgers", 4) is
        // not; imageUrl and imageHashCode play no part.
        return obj instanceof QuickMenuInfo && getName().equals(((QuickMenuInfo)obj).getName()) && getPos() == ((QuickMenuInfo)obj).getPos();
    }

    public String getImageHashCode() {
        return imageHashCode;
    }

    @Override
    public int hashCode() {
        return this.pos;
    }
    
}
