/*
 * Shower product; the public constructor passes its SternTypes value to SternProduct.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.SternTypes;

public class Shower extends SternProduct {


    public Shower(SternTypes type) {
        super(type);
    }

}
