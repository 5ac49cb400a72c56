/*
 * Message with an id, description, raw timestamp text and time zone, built only from an XML
 * element; toString shows the description.
 */
package com.ralroBex.playt.menu.model;

import java.util.TimeZone;
import com.codename1.xml.Element;

/**
 * It does not implement Externalizable, so it cannot go through the Util stream format the other
 * models use.
 */
public class TimedMessage {
    
    private int id;
    private String desc;
    private String timestamp;
    private TimeZone timeZone;
    
    /**
     * The timestamp is kept as the attribute text without parsing, while timezoneid is turned into
     * a TimeZone object right away; a non-numeric id makes Integer.parseInt throw
     * NumberFormatException.
     */
    public TimedMessage(Element xmlElement) {
        String id = xmlElement.getAttribute("id");
        String desc = xmlElement.getAttribute("desc");
        String timestamp = xmlElement.getAttribute("timestamp");
        String timeZoneId = xmlElement.getAttribute("timezoneid");
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
        
        setId(Integer.parseInt(id));
        setDesc(desc);
        setTimestamp(timestamp);
        setTimeZone(timeZone);
        
    }

    public String getDesc() {
        return desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    
    @Override
    public String toString() {
        return getDesc();
    }
    
}
