package com.jallatec.xui.adaptapi.car;

import com.jallatec.xui.adaptapi.FunctionStatus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every lookup here can give null: a wrapped id, a mapped value, or an operator list. Check each
 * result before use.
 */
public interface IWrapper {

    /**
     * Source retention only, so this is a compile-time hint and getWrappedPropertyId still accepts
     * any int at runtime. Defined types run 1 to 4; 0 is not one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface WrappedIdType {
        int ID_TYPE_INFO = 0x0001;
        int ID_TYPE_FUNCTION = 0x0002;
        int ID_TYPE_SENSOR = 0x0003;
        int ID_TYPE_DVR = 0x0004;
    }

    /**
     * Get wrapped property id.
     *
     * @param type       wrapped ids type
     * @param propertyId property id in car service
     * @return wrapped property id, return null in case of property is not supported.
     * Note:
     * In some case, the common utils does not support remapping the property id is independent as
     * it's disparate for some reason, in this case, wrapper id may be transmitted by propertyId.
     */
    IPropertyId getWrappedPropertyId(@WrappedIdType int type, int propertyId);

    /**
     * Get the status for wrapper.
     *
     * @return FunctionStatus
     */
    FunctionStatus isWrapperSupported();

    /**
     * Both value mappers return a boxed Integer, so a result may be null; unboxing it straight
     * into an int throws NullPointerException.
     */
    interface IPropertyId {
        /**
         * get the car service property id.
         *
         * @return propertyId
         */
        int getPropertyId();

        /**
         * get the property value defined in cal service by value defined in adaptAPI.
         *
         * @param adaptValue adaptValue defined in adaptAPI.
         * @return propertyValue defined in cal service.
         */
        Integer getPropertyValue(int adaptValue);

        /**
         * get the property adaptValue defined in adaptAPI by propertyValue defined in cal service,
         *
         * @param propertyValue defined in cal service, which relate to the adaptValue defined in car service.
         * @return adaptValue defined in adaptAPI.
         */
        Integer getPropertyAdaptValue(int propertyValue);

        /**
         * for general functions, all the supported operations should be returned, while for some special property id in
         * {@link #getPropertyId()}, some parameters should be given to get the supported operator for the function,
         * otherwise, a null value should be return.
         * i.e. the cal service function {@link #getPropertyId()} should be give some hint while actual operator is transmitted.
         *
         * @param propertyId see {@link #getPropertyId()}.
         * @return supported operations of the property, return null in case the propertyId is not enough to get support operations.
         */
        int[] getSupportedOperators(int propertyId);
    }
}
