/*
 * Urinal product; its package-private constructor hands the SternTypes value to SternProduct.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.SternTypes;

public class Urinal  extends SternProduct {

    Urinal(SternTypes type) {
        super(type);
    }

}
