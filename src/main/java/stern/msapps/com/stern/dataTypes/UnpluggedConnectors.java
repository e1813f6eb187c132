/*
 * Unplugged-connectors product; the public constructor passes its SternTypes value to
 * SternProduct.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.SternTypes;

public class UnpluggedConnectors extends SternProduct {



    public UnpluggedConnectors(SternTypes type) {
        super(type);
    }

}
