/*
 * Foam soap dispenser product; the nested RangeTypes lists its soap-motor and air-motor ranges.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.SternTypes;

public class  FoamSoapDispenser extends SternProduct {


    public FoamSoapDispenser(SternTypes type) {
        super(type);
    }

    enum RangeTypes {
        SOAP_MOTOR,
        AIR_MOTOR
    };

}
