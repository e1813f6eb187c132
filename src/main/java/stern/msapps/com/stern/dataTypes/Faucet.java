/*
 * Faucet product; its package-private constructor hands the SternTypes value to SternProduct.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.SternTypes;

public class Faucet extends SternProduct {


    Faucet(SternTypes type) {
        super(type);
    }

}
