/*
 * Holds a float setting for a device: its current value, lower and upper bounds, a default, and
 * the RangeTypes it belongs to. Setters store values as given. Nothing checks that the current or
 * default value lies between the minimum and the maximum. setNewRange copies all five fields from
 * another instance.
 */
package stern.msapps.com.stern.dataTypes.ranges;

import stern.msapps.com.stern.enums.RangeTypes;

public class RangesShortLongF {

    protected float maximumValue;
    protected float minimumValue;
    protected float defaultValue;
    protected float currentValue;
    protected RangeTypes rangeType;

    public RangesShortLongF(){

    }

public RangesShortLongF(RangeTypes type){
    rangeType = type;

}
    /**
     * The arguments come in this order: type, current, maximum, minimum, default. They do not
     * follow the field order. For example, (t, 5, 10, 1, 3) gives current 5, maximum 10, minimum 1
     * and default 3.
     */
    public RangesShortLongF(RangeTypes rangeType, float currentValue, float maximumValue, float minimumValue, float defaultValue)
    {
        this.maximumValue = maximumValue;
        this.minimumValue = minimumValue;
        this.defaultValue = defaultValue;
        this.currentValue = currentValue;
        this.rangeType = rangeType;

    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }


    public float getMaximumValue() {
        return maximumValue;
    }

    public void setMaximumValue(float maximumValue) {
        this.maximumValue = maximumValue;
    }

    public float getMinimumValue() {
        return minimumValue;
    }

    public void setMinimumValue(float minimumValue) {
        this.minimumValue = minimumValue;
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
    }

public RangeTypes getRangeType() {
        return rangeType;
        }

/**
 * The fields are copied one by one instead of keeping a reference to newRange, so later changes to
 * newRange do not affect this object.
 */
public void setNewRange(RangesShortLongF newRange){

        setDefaultValue(newRange.getDefaultValue());
        setMinimumValue(newRange.getMinimumValue());
        setMaximumValue(newRange.getMaximumValue());
        setCurrentValue(newRange.getCurrentValue());
        setRangeType(newRange.getRangeType());
}

public void setRangeType(RangeTypes rangeType) {
        this.rangeType = rangeType;
        }


    @Override
    public String toString() {
        return "rangeType = "+rangeType+"\nCurrent Value = "+currentValue+"\nmaximumValue = "+maximumValue+"\nminimumValue = "+minimumValue+"\ndefaultValue = "+defaultValue;
    }

    /**
     * Returns the same field as getRangeType.
     */
    public  RangeTypes rangeTypes(){
        return this.rangeType;
    }

}
