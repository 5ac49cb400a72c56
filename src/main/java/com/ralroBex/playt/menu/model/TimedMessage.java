package com.ralroBex.playt.menu.model;

import com.codename1.o.a_2;
import java.util.TimeZone;

public class TimedMessage {
    
    private int id;
    private String desc;
    private String timestamp;
    private TimeZone timeZone;
    
    public TimedMessage(a_2 xmlElement) {
        String id = xmlElement.c("id");
        String desc = xmlElement.c("desc");
        String timestamp = xmlElement.c("timestamp");
        String timeZoneId = xmlElement.c("timezoneid");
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
