/*
 * The SternProduct subclass that newProduct makes for SOAP_DISPENSER, and it adds no state of its
 * own.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.SternTypes;

public class SoapDispenser extends SternProduct {

    public SoapDispenser(SternTypes type) {
        super(type);
    }

}
