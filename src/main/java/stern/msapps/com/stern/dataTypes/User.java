/*
 * Keeps one shared User whose role comes from a string stored in shared preferences under the
 * password key. setUserType saves the string and maps it to a UserType. isUserTypeSet reloads the
 * role from storage when a value is present. logOut clears the stored value and resets the role to
 * UNDEFINED.
 */
package stern.msapps.com.stern.dataTypes;

import android.content.Context;

import stern.msapps.com.stern.utils.AppSharedPref;

public class User {
    private static User userInstance;
    public static String GUEST = "guest";


    protected UserType userType;

    public void User(){
    }

    public static User getUserInstance() {


                // The instance is created on the first call and the same one is returned on every
                // later call.
                if (userInstance == null) return (userInstance = new User());
                else return userInstance;


    }

    public boolean isUserTypeSet(Context context){
        String userPassword = AppSharedPref.getInstance(context).getPrefString("shared_pref_user_password",null);
        // A missing or empty stored value means nobody is logged in. Otherwise the stored string
        // is mapped again, which also writes the same value back.
        if (userPassword == null || userPassword.isEmpty() )return false;
        setUserType(AppSharedPref.getInstance(context).getPrefString("shared_pref_user_password",null),context);
        return true;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(String type,Context context) {

        AppSharedPref.getInstance(context).savePrefString("shared_pref_user_password",type);

        this.userType = UserType.getType(type);
    }

    public void logOut(Context context){
        AppSharedPref.getInstance(context).savePrefString("shared_pref_user_password",null);


        // The empty string reaches the default case, so the role becomes UNDEFINED.
        this.userType = UserType.getType("");
    }

    public enum UserType{
        CLEANER,
        TECHNICIAN,
        UNDEFINED;

        public static UserType getType(String type){
            UserType typeToReturn=UNDEFINED;

            // The GUEST string gives CLEANER and the technician code gives TECHNICIAN. Any other
            // string gives UNDEFINED.
            switch(type){

                case "4321":
                    typeToReturn= TECHNICIAN;
                    break;
                case "guest":
                    typeToReturn = CLEANER;
                    break;
                default:
                    typeToReturn = UNDEFINED;
                    break;

            }
            return typeToReturn;
        }


    }
}
