/*
 * Store deal with an id, name, description, points cost, priority and two flags, parsed from an
 * XML element or round-tripped through the Externalizable stream format. The two paths cover
 * different fields: XML never supplies priority or featured, and the stream carries priority but
 * not featured.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import com.codename1.xml.Element;

public class StoreDeal implements Externalizable {
    
    private int id;
    private String name;
    private String description;
    private int pointsRequired;
    private int priority;
    private boolean firstTimeDeal;
    private boolean featured;
    
    public StoreDeal() {
    }

    /**
     * Attribute names differ from the field names: the id comes from "identifier" and the cost
     * from "pointrequired". Boolean.parseBoolean yields true only for the text "true" in any
     * letter case; any other value, null included, gives false. priority and featured keep their
     * defaults of 0 and false.
     */
    public StoreDeal(Element xmlElement) {
        String id = xmlElement.getAttribute("identifier");
        String name = xmlElement.getAttribute("name");
        String desc = xmlElement.getAttribute("description");
        String points = xmlElement.getAttribute("pointrequired");
        String firstTime = xmlElement.getAttribute("isfirsttimedeal");
        
        setId(Integer.parseInt(id));
        setName(name);
        setDescription(desc);
        setPointsRequired(Integer.parseInt(points));
        setFirstTimeDeal(Boolean.parseBoolean(firstTime));
    }
    
    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        setId(input.readInt());
        setName(Util.readUTF(input));
        setDescription(Util.readUTF(input));
        setPointsRequired(input.readInt());
        setPriority(input.readInt());
        setFirstTimeDeal(input.readBoolean());
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        output.writeInt(getId());
        Util.writeUTF(getName(), output);
        Util.writeUTF(getDescription(), output);
        output.writeInt(getPointsRequired());
        output.writeInt(getPriority());
        output.writeBoolean(isFirstTimeDeal());
    }

    @Override
    public String getObjectId() {
        return "StoreDeal";
    }

    public int getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPointsRequired() {
        return pointsRequired;
    }

    public boolean isFirstTimeDeal() {
        return firstTimeDeal;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPointsRequired(int pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    public void setFirstTimeDeal(boolean firstTimeDeal) {
        this.firstTimeDeal = firstTimeDeal;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }
    
}
