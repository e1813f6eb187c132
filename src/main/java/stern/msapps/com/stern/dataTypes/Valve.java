/*
 * Valve product; the public constructor passes its SternTypes value to SternProduct.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.SternTypes;

public class Valve extends SternProduct {

    public Valve(SternTypes type) {
        super(type);
    }

}
