/*
 * Parses "<>"-separated records of ":"-separated fields into insertion-ordered maps keyed by each
 * record's first field. It keeps both the split values and the raw record text. An escaped colon
 * is swapped for a placeholder before splitting, so it survives as a literal colon inside a field.
 * When the input was null or held no non-empty records, lookups return null, false or an empty
 * string. toString rejoins the raw records with "<>".
 */
package com.ralroBex.playt.core;


import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;
import com.codename1.io.Util;
import com.codename1.util.StringUtil;

public class DelimitedRecords {
    private String source = null;
    /**
     * Both maps are created together on the first non-empty record and stay null otherwise, which
     * is why every accessor checks fields first.
     */
    private LinkedHashMap<String, String[]> fields = null;
    private LinkedHashMap<String, String> rawRecords = null;
    
    /**
     * Parameters that are non-whitespace are separated by ":"
     * For example:  a_1:b_1:c_1<>a_2<>a_3:b_3<>a_4:b_4:c_4
     * will be turned into a map of records each keyed by the first field in the record.
     * In this example there are four records keyed by a_1, a_2, a_3 and a_4.
     * I.e. the map will have keys a_1 for the first record a_2 for the second...
     */
    public DelimitedRecords(String text){
        if (text == null) {
            source = null;
        } else {
            source = text.trim();
            
            //substitute literal ":" (i.e. "\:") with delimiter character sequence "_delim_"
            source = StringUtil.replaceAll(source,
                    "\\:", "_delim_");
            
            
            String[] records = Util.split(source, "<>");
            for (String record : records){
                // Empty pieces, as in "a<><>b", are skipped. An interior piece of only spaces is
                // kept and ends up keyed by the empty string after trimming.
                if (record.length() != 0){
                    if (fields == null){
                        fields = new LinkedHashMap<String, String[]>();
                        rawRecords = new LinkedHashMap<String, String>();                        
                    }
                    //parses parameters records using delimiting character ':'
                    StringTokenizer st = new StringTokenizer(record, ":");
                    // StringTokenizer drops empty tokens, so "a::b" yields two values, not three,
                    // and later field indexes shift.
                    String[] values = new String[st.countTokens()];
                    
                    int i = 0;
                    String p = null;
                    //as general rule, first parameter is the id of the record and serves as key
                    while (st.hasMoreTokens()){
                        p = st.nextToken();                                                
                        p = p.trim();
                        
                        //replace delimiter sequence back with ":"
                        p = StringUtil.replaceAll(p,
                                "_delim_", ":");    
                        values[i] = p;
                        if (i == 0){
                            // The array is stored as soon as its key is read and is filled in
                            // afterwards. A later record with the same key replaces the values and
                            // raw text but keeps the key's original position.
                            fields.put(p, values);
                            // Raw text is stored after escape substitution, so an escaped colon
                            // shows up as the placeholder in getRawRecord and toString.
                            rawRecords.put(p, record);
                        }
                        i++;
                    }
                }
            }
        }
    }
    
    public String getField(String id, int index){
        if (source == null){
            return null;
        }
        if (fields == null){
            return null;
        }
        String[] values = fields.get(id);
        if (values == null){
            return null;
        } else if (index >= values.length){
            return null;
        }
        return values[index];
    }
    
    public boolean hasKey(String key){
        if (source == null){
            return false;
        }
        if (fields == null){
            return false;
        }
        String[] values = fields.get(key);
        return (values != null);
    }
    
    public String getRawRecord(String id){
        if (source == null){
            return "";
        }
        if (fields == null){
            return "";
        }
        // Returns null, not an empty string, for an absent id once records exist.
        return rawRecords.get(id);
    }
    public String toString(){
        if (source == null){
            return "";
        }
        if (fields == null){
            return "";
        }
        String result = "";
        Iterator iterator = rawRecords.keySet().iterator();
        int i = 0;
        String key = null;
        while (iterator.hasNext()){
            key = (String)iterator.next();
            if (i == 0){
                result += getRawRecord(key);
            } else {
                result += "<>" + getRawRecord(key);
            }
            i++;
        }        
        return result;
    }
}
