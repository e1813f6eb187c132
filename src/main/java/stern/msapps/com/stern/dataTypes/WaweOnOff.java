/*
 * WaweOnOff product; the public constructor passes its SternTypes value to SternProduct.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.SternTypes;

public class WaweOnOff extends SternProduct {

    public WaweOnOff(SternTypes type) {
        super(type);
    }

}
