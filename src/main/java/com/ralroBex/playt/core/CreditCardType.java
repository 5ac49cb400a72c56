/*
 * Finds a card number's type id by testing it against an ordered table of types, each defined by
 * allowed prefixes, allowed lengths and whether the Luhn checksum applies. typeOf first rejects
 * text that is not a whole number. It then returns the id of the first entry whose length, prefix
 * and optional Luhn tests all pass, and throws a translated error if none does. isValidExpiry is
 * an independent check of a four-character MMYY string.
 */
package com.ralroBex.playt.core;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.io.Util;

public class CreditCardType {
    /**
     * Order matters because typeOf returns the first match. A 16-digit number starting with 36
     * that passes Luhn fails the 14-digit entry with prefix 36, so it gets the id of the later
     * prefix-3 entry.
     */
    private static CreditCardType[] TYPES = {
            new CreditCardType(1, "4", "13,16,19", true),
            new CreditCardType(3, "51,52,53,54,55", "16", true),
            new CreditCardType(2, "34,37", "15", true),
            new CreditCardType(5, "300,301,302,303,304,305,36,38", "14", true),
            new CreditCardType(6, "6011,64,65,62,6", "16", false),
            new CreditCardType(4, "2014,2149", "15", false),
            new CreditCardType(10, "3", "16", true),
            new CreditCardType(10, "2131,1800", "15", true)

    };
    
    int typeId;
    String[] prefixes;
    int[] lengths;
    boolean luhnCheck;
    
    /**
     * Creates a new type.
     */
    public CreditCardType(int typeId, String prefixes, String lengths, 
            boolean luhnCheck) {
        this.typeId = typeId;
        this.prefixes = Util.split(prefixes, ",");
        // Lengths arrive as comma-separated text. A non-numeric length makes parseInt throw, and
        // because TYPES builds its entries in a static initializer, the class would fail to load.
        String[] lengthArray = Util.split(lengths, ",");
        this.lengths = new int[lengthArray.length];
        for(int i=0; i<lengthArray.length; i++) {
            this.lengths[i] = Integer.parseInt(lengthArray[i]);
        }
        this.luhnCheck = luhnCheck;
        
    }
    public static int typeOf(String number) throws Exception {
        number = number.trim();
        try {
            // The parsed value is discarded; this only checks that the text is numeric. Text too
            // large for a long, such as 20 digits, is also rejected.
            Long.parseLong(number);
        } catch(Exception e) {
            throw new Exception(ThemeManager.getInstance().translate("CreditCardTypeParser.invalidCardNumber"));
        }
        for (final CreditCardType type : TYPES) {
            if (type.matches(number)) {
                return type.typeId;
            }
        }
        throw new Exception(ThemeManager.getInstance().translate("CreditCardTypeParser.invalidCardType"));
    }
    
    public static boolean isValidExpiry(String expiry) {
        boolean valid = false;
        // Expects MMYY. "0725" gives month 7 and passes, while "1325" and "0025" fail the month
        // range.
        if(expiry != null && expiry.length() == 4) {
            try {
                int year = Integer.parseInt(expiry.substring(2, 4));
                if (year >=0) {
                    int month = Integer.parseInt(expiry.substring(0, 2));
                    if (month >= 1 && month <= 12) {  //Do not allow for 0
                        valid = true;
                    }
                }
            } catch (NumberFormatException notDigits) {
                // a month or year that is not a number is not a valid expiry
            }
        }
        return valid;
    }
    
    /**
     * Checks whether card has a valid length.
     *
     * @return true if card number length is one of the type lengths
     */
    private boolean hasValidLength(String cardNumber) {
        boolean found = false;
        int length = cardNumber.length();
        for (int validLength : lengths) {
          if (length == validLength) 
              found = true;
        }
        return found;
    }

    /**
     * Checks whether card has a valid prefix.
     *
     * @return true if card number has one of the type's prefixes
     */
    private boolean hasValidPrefix(String cardNumber) {
        boolean found = false;
        for (String validPrefix : prefixes) {
          if (cardNumber.startsWith(validPrefix)) 
              found = true;
        }
        return found;
    }
    
    /**
     * Checks whether the type matches the card.
     *
     * @return true if type matches
     */
    public boolean matches(String cardNumber) {
        return hasValidLength(cardNumber) && hasValidPrefix(cardNumber) && 
                (!luhnCheck || passesLuhn(cardNumber));
    }
    
    /**
     * Checks whether the card number passes the Luhn algorithm.
     *
     * @return true if card passes the Luhn algorithm.
     */
    public boolean passesLuhn(String cardNumber) {
        boolean ans = false;  
        int sum = 0, digit=0, addend=0, timesTwo=0;  
        // Walks from the rightmost digit and doubles every second one. A doubled value over 9
        // becomes its digit sum, so 8 doubles to 16 and counts as 7.
        for (int i = cardNumber.length() - 1; i >= 0; i--) {  
            digit = Integer.parseInt(cardNumber.substring(i, i + 1));  
            if (timesTwo != 0) {  
                addend = digit * 2;  
                if (addend > 9) {  
                    digit = addend % 10 + 1;
                } 
                else {
                    digit = addend;  
                }
            }   
            sum += digit;  
            if(timesTwo==0){
                timesTwo = 1;
            }
            else {
                timesTwo = 0;
            }
        }  
        // nxt is the check digit that would make the sum a multiple of 10, so the number passes
        // only when nxt is 0. For "18" the sum is 8 + 2 = 10 and it passes; for "16" the sum is 6
        // + 2 = 8 and it fails.
        int nxt = ((sum % 10)== 0) ? 0 : 10 - (sum % 10);  
        if (nxt == 0) { 
            ans = true;  
        } 
        return ans;
    }
}
