/*
 * Fetches menu options from the server on a background thread and, when the reply reports success,
 * replaces the option table held by MenuOptionCache. getInstance hands out one shared SyncThread
 * and creates a fresh one after the previous thread has terminated, because a Java thread cannot
 * be restarted. Callers must call start themselves.
 */
package com.ralroBex.playt.core;

import com.ralroBex.playt.menu.model.MenuOptionCache;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.request.store.GetMenuOptionsRequest;
import com.ralroBex.playt.request.store.MenuOptionsResponse;
import com.codename1.io.Log;

/**
 *
 * This class is responsible for synchronizing data between device and server
 * resources like for example : synchronize menu option list.
 *
 */
public class SyncManager {

    private static SyncThread syncThread;
    
    /**
     * 
     * @return a syncThread Thread remember use thread.start() for execute
     * synctronization.
     */
    public static SyncThread getInstance() {
        // A thread that is new or still running is returned unchanged, and calling start on one
        // already started throws IllegalThreadStateException.
        if ( syncThread == null || syncThread.getState() == Thread.State.TERMINATED ){
            syncThread = new SyncThread();
        }
        
        return syncThread;
    }

    public static class SyncThread extends Thread {
        /**
         * Set true when run begins and false when it ends, even after a failure, so isRunning
         * tells callers whether a sync is underway.
         */
        private boolean running;
        
        public void setRunning(boolean running){
            this.running = running;
        }
        
        public boolean isRunning(){
            return this.running;
        }
        
        @Override
        public void run(){
            this.setRunning(true);
            
            try {
            
                // Needs a selected store and a user in AppState. If either is missing, the
                // exception ends in the catch and is only logged.
                GetMenuOptionsRequest getOptionsRequest = new GetMenuOptionsRequest(AppState.getSelectedStore().getIdentifier(),
                    AppState.getUser().getFirstName());

                String response = WebService.getInstance().send(getOptionsRequest, false);
                MenuOptionsResponse menuRes = new MenuOptionsResponse(response);

                // On an unsuccessful reply the existing cached options stay in place.
                if (menuRes.isSuccess()) {
                    MenuOptionCache.setOptionTable(menuRes.getOptionsByCategory());
                }
            } catch (Exception err) {
               Log.p(err.getMessage());
               err.printStackTrace();
            }
            this.setRunning(false);

        }
        
    }
}
