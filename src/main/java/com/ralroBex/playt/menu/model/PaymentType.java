/*
 * Payment method record with an id, a name and a float limit, built either from an XML element's
 * id, name and limit attributes or rebuilt from a stream through the Externalizable interface.
 * externalize and internalize use the same field order, and toString returns the name.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import com.codename1.xml.Element;

public class PaymentType implements Externalizable {
    
    private int id;
    private String name;
    private float limit;
    
    public PaymentType() {
    }
    
    /**
     * Integer.parseInt and Float.parseFloat throw NumberFormatException when id or limit is not
     * numeric, so one bad attribute fails the whole construction.
     */
    public PaymentType(Element xmlElement) {
        String id = xmlElement.getAttribute("id");
        String name = xmlElement.getAttribute("name");
        String limit = xmlElement.getAttribute("limit");
        
        setId(Integer.parseInt(id));
        setName(name);
        setLimit(Float.parseFloat(limit));
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        setId(input.readInt());
        setName(Util.readUTF(input));
        setLimit(input.readFloat());
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        output.writeInt(getId());
        Util.writeUTF(getName(), output);
        output.writeFloat(getLimit());
    }

    @Override
    public String getObjectId() {
        return "PaymentType";
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getLimit() {
        return limit;
    }

    public void setLimit(float limit) {
        this.limit = limit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    @Override
    public String toString() {
        return getName();
    }
    
}
