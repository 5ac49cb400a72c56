package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import com.codename1.o.a_2;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PaymentType implements Externalizable {
    
    private int id;
    private String name;
    private float limit;
    
    public PaymentType() {
    }
    
    public PaymentType(a_2 xmlElement) {
        String id = xmlElement.c("id");
        String name = xmlElement.c("name");
        String limit = xmlElement.c("limit");
        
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
