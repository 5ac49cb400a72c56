/*
 * Creates and caches one instance per controller class, so every caller asking for a class gets
 * the same form or container controller for the life of the app. Instances are made lazily by
 * reflection on first request. Named accessors cover the login, settings, registration, store list
 * and restaurant home screens, and both caches are static and shared.
 */
package com.ralroBex.playt.controllers2;

import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.controllers.ContainerController;
import com.ralroBex.playt.controllers.LoginController;
import com.ralroBex.playt.controllers.SettingsController;
import com.ralroBex.playt.ordering.LeaveRestaurantForm;
import com.ralroBex.playt.ordering.StoreListController;
import com.ralroBex.playt.screen.registration.RegistrationController;

import java.util.Hashtable;
import com.codename1.io.Log;

public class GuiManager 
{
    
    
    //Hashtable stores all controllers objects
    private static Hashtable<Class, BaseFormController> controllers = new Hashtable();

    //Hashtable stores all container controllers objects
    private static Hashtable<Class, ContainerController> containerControllers = new Hashtable();

    /**
     * Static method to get the main controller
     * @return 
     */
    public static BaseFormController getMainController() 
    {
        // The login screen serves as the main controller.
        return getController(LoginController.class);
    }

    
     /**
     * Common shared static method to get a controller
     * @param classType
     * @return 
     */
    public static BaseFormController getController(Class classType) {

        // A class is constructed only on its first request; later calls return the cached object
        // with its state intact.
        BaseFormController controllerObj = controllers.get(classType);

        if (controllerObj == null) {
            try {
                //-- Create the object based on class type
                controllerObj = (BaseFormController) classType.newInstance();

                //Put this new object into store
                controllers.put(classType, controllerObj);
            } catch (Exception e) {
                Log.p("GUIManager.getController() " +
                        "cannot instantiate the class: " + classType);

                //log the stack trace
                Log.e(e);

                //If we hit an exception no need to return object
                controllerObj = null;
            }

        }

        return controllerObj;
    }

    
     /**
     * Common shared static method to get a container controller
     * @param classType
     * @return 
     */
    public static ContainerController getContainerController(Class classType) {

        ContainerController controllerObj = containerControllers.get(classType);

        if (controllerObj == null) {
            try {
                //-- Create the object based on class type
                controllerObj = (ContainerController) classType.newInstance();

                //Put this new object into store
                containerControllers.put(classType, controllerObj);
            } catch (Exception e) {
                // Unlike getController, this logs only the message, not the stack trace.
                Log.p("GUIManager.getContainerController() " +
                        "cannot instantiate the class: " + classType);

                //If we hit an exception no need to return object
                controllerObj = null;
            }

        }
        
        return controllerObj;
    }
    
    
    
    /**
     * Fetch the SettingsController of this app.
     * @return 
     */
    public static BaseFormController getSettingsController()
    {
        return getController(SettingsController.class);
    }

    

    /**
     * Fetch the RegistrationController of this app.
     * @return 
     */
    public static BaseFormController getRegistrationController()
    {
        return getController(RegistrationController.class);
    }
    
    
    /**
     * Fetch the StoreListController of this app.
     * @return 
     */
    public static BaseFormController getStoreListController()
    {
        return getController(StoreListController.class);
    }
    
    /**
     * Fetch the restaurant home's controller (LeaveRestaurantForm) of this app.
     * @return 
     */
    public static BaseFormController getRestaurantHomeController()
    {
        // The restaurant home screen is LeaveRestaurantForm.
        return getController(LeaveRestaurantForm.class);
    }

}
