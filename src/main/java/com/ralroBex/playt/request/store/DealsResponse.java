/*
 * Parses a deals reply into three deal lists and the customer's point balance. The lists are built
 * only when the base reply reports success, so after a failed call both getters return null or
 * zero. Any missing section or bad value during parsing becomes a single ServiceException, and the
 * original cause is not kept.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.menu.model.StoreDeal;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import com.codename1.xml.Element;

public class DealsResponse extends ApiResponse {

    private List<StoreDeal> storeDeals;
    private List<StoreDeal> invalidDeals;
    private List<StoreDeal> emailVerificationDeals;
    private float pointBalance;
    
    public DealsResponse(String xmlCode) throws ServiceException {
	super(xmlCode);
	// If the reply failed, the deal lists stay null and pointBalance stays 0.
	if ( isSuccess() ) {
	    parseDeals();
	}
    }
    
    private void parseDeals() throws ServiceException {
        // A missing storeDeals, invalidDeals, emailVerificationDeals or customer element surfaces
        // as a NullPointerException, which the catch below converts.
        try {
            Element dealsEl = data.getFirstChildByTagName("storeDeals");
	    Element invalidDealsEl = data.getFirstChildByTagName("invalidDeals");
	    Element verifDealsEl = data.getFirstChildByTagName("emailVerificationDeals");
            Element customerEl = data.getFirstChildByTagName("customer");
            
	    // The balance is parsed as float text; for example "12.5" gives 12.5f, while a missing or
	    // non-numeric value throws and is converted below.
	    pointBalance = Float.parseFloat( customerEl.getAttribute("pointbalance") );
	    
            storeDeals = new ArrayList<>();
            Vector<Element> dealNodes = dealsEl.getChildrenByTagName("deal");
            // A section with no deal children leaves its list empty, not null.
            if ( dealNodes != null ) {
                for (Element e : dealNodes) {
                    StoreDeal storeDeal = new StoreDeal(e);
                    storeDeals.add(storeDeal);
                }
            }
	    
	    invalidDeals = new ArrayList<>();
	    dealNodes = invalidDealsEl.getChildrenByTagName("deal");
            if ( dealNodes != null ) {
                for (Element e : dealNodes) {
                    StoreDeal storeDeal = new StoreDeal(e);
                    invalidDeals.add(storeDeal);
                }
            }
	    
	    emailVerificationDeals = new ArrayList<>();
	    dealNodes = verifDealsEl.getChildrenByTagName("deal");
            if ( dealNodes != null ) {
                for (Element e : dealNodes) {
                    StoreDeal storeDeal = new StoreDeal(e);
                    emailVerificationDeals.add(storeDeal);
                }
            }

        } catch (Exception ex) {
            // Every parsing failure ends here with the same message, so callers cannot tell which
            // section was at fault.
            throw new ServiceException("Cannot build store deal lists");
        }
    }

    public List<StoreDeal> getStoreDeals() { return storeDeals; }
    public float getPointBalance() { return pointBalance; }
}
