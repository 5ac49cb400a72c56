/*
 * Wraps each server operation as one round trip: build a request, send it through the WebService
 * singleton, and parse the returned text into a typed response. Most calls take the login from
 * AppState's user and write results back into AppState, its cache or the session. A user, and for
 * store calls a selected store, must therefore be set first. Each call reports failure in its own
 * way: a returned error string, a false or null result, a log entry, or an error dialog.
 */
package com.ralroBex.playt.core;

import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.request.security.CustomerDetailsResponse;
import com.ralroBex.playt.request.security.EditProfileRequest;
import com.ralroBex.playt.request.security.EditProfileResponse;
import com.ralroBex.playt.request.security.GetCustomerDetailsRequest;
import com.ralroBex.playt.request.security.VerifyCustomerRequest;
import com.ralroBex.playt.request.security.VerifyCustomerResponse;
import com.ralroBex.playt.request.store.DealsResponse;
import com.ralroBex.playt.request.store.GetDealsRequest;
import com.ralroBex.playt.request.store.GetStoreMegaFeedRequest;
import com.ralroBex.playt.request.store.GetStoresRequest;
import com.ralroBex.playt.request.store.HtmlContentResponse;
import com.ralroBex.playt.request.store.StoreListResponse;

import java.util.List;
import com.codename1.io.Log;
import com.codename1.ui.Dialog;

public class ServerCalls {
    public static String editProfile( String loginEmailId, String newEmail, String nickname, 
            String currentPassword, String newPassword){
        // Starts as the generic message, so any exception below returns it. Success returns null,
        // and a server rejection returns the server's own description.
        String err = "Failed to connect to server";        
        try{
            EditProfileRequest req = new EditProfileRequest(
                    loginEmailId,
                    newEmail,
                    nickname,
                    currentPassword,
                    newPassword
                    );
            String encoded = WebService.getInstance().send(req);
            EditProfileResponse resp = new EditProfileResponse(encoded);

            if(resp.isSuccess()){
                err = null;
            } else {
                err = resp.getErrorDescription();
            }
        } catch (Exception e){
            Log.e(e);
        }
        return err;
    }
    /**
    * Retrieves the latest customer details from the server and updates the session.
    */         
    public static void refreshSession(){
      UserInfo user = AppState.getUser();
      // Does nothing without a user. An unsuccessful response is ignored and exceptions are only
      // logged.
      if (user != null){
          String login = user.getFirstName();
          try{
              GetCustomerDetailsRequest req = new GetCustomerDetailsRequest(login);
              String encoded = WebService.getInstance().send(req);
              CustomerDetailsResponse resp = new CustomerDetailsResponse(encoded);

              if(resp.isSuccess()){
                  resp.updateSession();
              }
          } catch (Exception e){
              Log.e(e);
          }
      }        
    }    
    public static boolean verifyCustomer(String loginEmailId, String password, String nickname, int accountType){
        try {
            VerifyCustomerRequest req = new VerifyCustomerRequest(
                    loginEmailId,
                    password,
                    nickname,
                    accountType);
            
            String encoded = WebService.getInstance().send(req);
            VerifyCustomerResponse resp = new VerifyCustomerResponse(encoded);
            
            // Any non-success response or exception yields false, so callers cannot tell a
            // rejected login from a connection failure.
            if (resp.isSuccess()){
                return true;
            }
        } catch(Exception e){
            Log.e(e);
        }
        return false;
    }
    
    /**
     * Initiates a call to the server to retrieve a list of stores and save them to the global application state. 
     * Retrieval will only take place if there is a user logged in to the application. 
     */
   public static void loadStores(){
      //Retrieve list of stores from server 
      List<StoreInfo> olist;
      UserInfo user = AppState.getUser();
      if (user != null){
          String login = user.getFirstName();
          try{
              GetStoresRequest req = new GetStoresRequest(login);
              String encoded = WebService.getInstance().send(req);
              StoreListResponse resp = new StoreListResponse(encoded);

              if (resp.isSuccess()){
                  olist = resp.getStores();
                  // A successful response without a list leaves the previous stores in AppState. A
                  // new list is sorted by the current GPS location before being stored.
                  if (olist != null){
                      //sort list by distance
                    GeoUtils.sortByCurrentLocation(olist);
                    AppState.setStores(olist);
                  }
              } else {
                  // Here a server rejection is shown to the user, while exceptions are only
                  // printed.
                  Dialog.show("Error",resp.getErrorDescription(),"OK",null);
              }
          } catch(Exception e){
              e.printStackTrace();
          }
      } 
   }    
     
   public static String fetchStatus(){
       StoreInfo store = AppState.getSelectedStore();
       // Stays null when there is no selected store or user, when the response is unsuccessful, or
       // on an exception. Otherwise it receives the feed's HTML.
       String content = null;
       if (store != null){
         String id = String.valueOf(store.getIdentifier());
         UserInfo user = AppState.getUser();
         if (user != null){
             String login = user.getFirstName();
             try {
                 GetStoreMegaFeedRequest req = new GetStoreMegaFeedRequest("", id, login);
                 String encoded = WebService.getInstance().send(req);
                 HtmlContentResponse resp = new HtmlContentResponse(encoded);
                 if (resp.isSuccess()){
                     content = resp.getHtmlContent();
                 }
             } catch (Exception e){
                 Log.e(e);
             }
         }
       }
       return content;
    }    
    /**
     * Initiates a retrieval of deals from the server and stores result (list of deals) in 
     * the global cache as "AVAILABLE_DEALS". 
     * Assumes user and StoreInfo objects are set.
     */
    public static void loadStoreDeals(){
        try {
             // A missing store or user throws a NullPointerException here, which the catch below
             // turns into an error dialog with the exception's message.
             GetDealsRequest req = new GetDealsRequest(AppState.getSelectedStore().getIdentifier(), 
                     AppState.getUser().getFirstName());

             String encoded = WebService.getInstance().send(req);
             DealsResponse resp = new DealsResponse(encoded);
             if (resp.isSuccess()){
                 // Points are cached only together with a non-null deal list, so USER_POINTS keeps
                 // its old value when the server returns no deals.
                 if (resp.getStoreDeals() != null){
                     AppState.putCached("AVAILABLE_DEALS", resp.getStoreDeals());
                     AppState.putCached("USER_POINTS", Float.valueOf(resp.getPointBalance()));
                 }
             } else {
                 Log.p("Cannot get store deals");
                 Dialog.show("Error", resp.getErrorDescription(),"OK", null);
                 
             }
        } catch (Exception e){
            e.printStackTrace();
             Dialog.show("Error",e.getMessage(),"OK",null);
      } 
    }    
    
}
