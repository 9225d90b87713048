/*
 * Maps property ids and values between an adapter-side constants class and a HAL-side constants
 * class by matching public static final int fields with the same name. The constructor turns each
 * public field of the adapter class into a PropertyId, keyed by adapter id. Each PropertyId looks
 * up the HAL id and builds two-way value tables from the field's @PropValue annotations. It also
 * records per-zone operators from @PropOperator. Callers resolve an adapter id with getPropId and
 * convert values both ways through IWrapper.IPropertyId, and remappingValues can later replace or
 * extend the value tables.
 */
package com.jallatec.xui.adaptapi;

import com.jallatec.xui.adaptapi.car.IWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class PropAdapt {
    /**
     * Only module ids with the low 24 bits clear can ever match in belongs.
     */
    private final int mCarModule;
    /**
     * Fields that are not int constants all get the key Integer.MIN_VALUE, so only the last of
     * them stays.
     */
    private final HashMap<Integer, PropertyId> mMappedProps = new HashMap<>();

    /**
     * getFields yields only public fields, including inherited ones. Two fields with the same int
     * value share a key, and the later one replaces the earlier. A null adaptCarProps leaves the
     * map empty.
     */
    public PropAdapt(int carModule, Class<?> adaptCarProps, Class<?> carProps) {
        mCarModule = carModule;
        if (adaptCarProps != null) {
            for (Field adaptField : adaptCarProps.getFields()) {
                PropertyId pId = new PropertyId(adaptField, carProps);
                mMappedProps.put(pId.getAdaptPropId(), pId);
            }
        }
    }

    /**
     * The supplement runs after every field has been mapped, so it can call remappingValues on
     * existing entries; a null supplement throws NullPointerException.
     */
    public PropAdapt(int carModule, Class<?> adaptCarProps, Class<?> carProps, Supplement supplement) {
        this(carModule, adaptCarProps, carProps);
        supplement.deal(this);
    }

    public static void LOG(String outputStr) {
        System.out.println(outputStr);
    }

    public boolean belongs(int propId) {
        // AND keeps only the top byte: propId 0x01123456 gives 0x01000000, which is compared
        // with the module id.
        return mCarModule == (propId & 0xFF000000);
    }

    /**
     * Hands every entry to the consumer in HashMap order, not field declaration order.
     */
    public void getAllMappedPropIds(BiConsumer<Integer, IWrapper.IPropertyId> propIdConsumer) {
        mMappedProps.forEach(propIdConsumer);
    }

    public int getCarModule() {
        return mCarModule;
    }

    /**
     * Returns null for an adapter id with no entry.
     */
    public IWrapper.IPropertyId getPropId(int adaptProp) {
        return mMappedProps.get(adaptProp);
    }

    /**
     * 指定propId的某个数值的对应关系
     *
     * @param propId 需要修改MappedValues的propId
     * @param pvs    自检class，需要满足@{@link PropValue}
     */
    public void remappingValues(int propId, Class<?> pvs) {
        // An unknown propId is ignored, and the caller gets no signal.
        PropertyId id = mMappedProps.get(propId);
        if (id != null) {
            id.remappingValues(pvs);
        }
    }

    /**
     * 指定propId的某个数值的对应关系
     *
     * @param propId      需要修改MappedValues的propId
     * @param mappedPairs 替换的MappedValues对应值
     */
    public void remappingValues(int propId, Map<Integer, Integer> mappedPairs) {
        PropertyId id = mMappedProps.get(propId);
        if (id != null) {
            id.remappingValues(mappedPairs);
        }
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        for (Integer propId : mMappedProps.keySet()) {
            buffer.append("#######################\n")
                    .append("propid=")
                    .append(propId)
                    .append("\n")
                    .append(mMappedProps.get(propId).toString())
                    .append("\n#######################\n");
        }
        return buffer.toString();
    }

    public interface Supplement {
        void deal(PropAdapt propAdapt);
    }

    public static class PropertyId implements IWrapper.IPropertyId {
        /**
         * One array is returned for every zone without operators and is shared by all instances,
         * so writing into it changes the default everywhere.
         */
        private static final int[] DEF_OPTS = new int[]{0};

        /**
         * Adapter value to HAL value; the next map holds the reverse, and both are updated
         * together so lookups work in either direction.
         */
        private final HashMap<Integer, Integer> mMappedAdapt2HalValue = new HashMap<>();
        private final HashMap<Integer, Integer> mMappedHal2AdaptValue = new HashMap<>();
        private final Field mField;
        /**
         * ~Integer.MAX_VALUE equals Integer.MIN_VALUE, marking an id that was never resolved. It
         * stays so when the field is not an int constant or carProps is null.
         */
        private int mHalPropId = ~Integer.MAX_VALUE;
        private int mAdaptPropId = ~Integer.MAX_VALUE;
        private String mPropertyName;
        private final HashMap<Integer, int[]> mPropOperators = new HashMap<>();

        public PropertyId(Field field, Class<?> carProps) {
            mField = field;
            if (isIntConstant(field) && carProps != null) {
                try {
                    this.mAdaptPropId = field.getInt(null);
                    mPropertyName = field.getName();
                    if (!mPropertyName.isEmpty()) {
                        // If carProps has no field of the same name, NoSuchFieldException leaves
                        // mHalPropId at Integer.MIN_VALUE while the adapter id is already set.
                        Field propGetField = carProps.getField(mPropertyName);
                        if (isIntConstant(propGetField)) {
                            mHalPropId = propGetField.getInt(null);
                        }
                    }
                } catch (IllegalAccessException | NoSuchFieldException e) {  //ignore when no such car property
                    LOG("PropertyId ignore:" + e.toString());
                }
                // Runs even after a failed id lookup. Each @PropValue class is found by simple
                // name in carProps' package: @PropValue(X.class) with carProps in package p loads
                // p.X.
                mappingValues(carProps.getPackage().getName());
                getSupportedOperators();
            }
        }

        private void getSupportedOperators() {
            // getAnnotationsByType unwraps the @PropOperators container, so every repeated
            // annotation is seen; two entries for one zone leave only the later operators.
            PropOperator[] propOperators = mField.getAnnotationsByType(PropOperator.class);
            for (PropOperator bean : propOperators) {
                mPropOperators.put(bean.zone(), bean.operators());
            }
        }

        private static boolean isIntConstant(Field field) {
            if (field == null) return false;
            int modifiers = field.getModifiers();
            // Only static final int fields qualify; an Integer field or a non-final field is
            // rejected.
            return Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && int.class == field.getType();
        }

        private boolean isMapped() {
            return mAdaptPropId > 0 && mHalPropId > 0;
        }

        private void mappingValues(PropValue pv, Class<?> carProps) {
            if (carProps == null || pv == null) return;
            Class<?> aClass = pv.value();
            if (aClass == null) return;
            try {
                for (Field pvsField : aClass.getFields()) {
                    if (isIntConstant(pvsField)) {
                        String name = pvsField.getName();
                        if (name.isEmpty()) continue;
                        Field propGetField = carProps.getField(name);
                        if (isIntConstant(propGetField)) {
                            int adaptValue = pvsField.getInt(null);
                            int halValue = propGetField.getInt(null);
                            // This is the HAL value previously paired with adaptValue, and
                            // dropping its reverse entry keeps the tables in step. Example: 2 was
                            // mapped to 5 and is now mapped to 7, so 5→2 is removed and then 2→7
                            // and 7→2 are added.
                            Integer oldAdaptVal = mMappedAdapt2HalValue.get(adaptValue);
                            if (oldAdaptVal != null) {
                                mMappedHal2AdaptValue.remove(oldAdaptVal);
                            }
                            mMappedAdapt2HalValue.put(adaptValue, halValue);
                            mMappedHal2AdaptValue.put(halValue, adaptValue);
                        }
                    }
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {  //ignore when no such value property
                LOG("mappingValues pv ignore:" + e.toString());
            }
        }

        private void mappingValues(PropValue pv, String dstPkg) {
            Class<?> aClass = pv.value();
            if (aClass == null) return;
            String className = aClass.getSimpleName();
            try {
                // If no class with this name exists in dstPkg, this annotation maps no values.
                Class<?> carProps = Class.forName(dstPkg + "." + className);
                for (Field pvsField : aClass.getFields()) {
                    if (isIntConstant(pvsField)) {
                        String name = pvsField.getName();
                        if (name.isEmpty()) continue;
                        Field propGetField = carProps.getField(name);
                        if (isIntConstant(propGetField)) {
                            int adaptValue = pvsField.getInt(null);
                            int halValue = propGetField.getInt(null);
                            Integer oldAdaptVal = mMappedAdapt2HalValue.get(adaptValue);
                            if (oldAdaptVal != null) {
                                mMappedHal2AdaptValue.remove(oldAdaptVal);
                            }
                            mMappedAdapt2HalValue.put(adaptValue, halValue);
                            mMappedHal2AdaptValue.put(halValue, adaptValue);
                        }
                    }
                }
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {  //ignore when no such value property
                LOG("mappingValues dstPkg ignore:" + e.toString());
            }
        }

        private void mappingValues(Class<?> carProps) {
            PropValue[] pvs = mField.getAnnotationsByType(PropValue.class);
            for (PropValue pv : pvs) {
                mappingValues(pv, carProps);
            }
        }

        private void mappingValues(String dstPkg) {
            PropValue[] pvs = mField.getAnnotationsByType(PropValue.class);
            for (PropValue pv : pvs) {
                mappingValues(pv, dstPkg);
            }
        }

        public int getAdaptPropId() {
            return mAdaptPropId;
        }

        /**
         * IPropertyId interface
         */
        @Override
        public Integer getPropertyAdaptValue(int halValue) {
            // Unmapped values pass through unchanged: with no entry for HAL value 3, the result is
            // 3.
            Integer adaptValue = mMappedHal2AdaptValue.get(halValue);
            return adaptValue != null ? adaptValue : halValue; //默认HAL=普通车的
        }

        @Override
        public int getPropertyId() {
            return mHalPropId;
        }

        @Override
        public Integer getPropertyValue(int adaptValue) {
            Integer propValue = mMappedAdapt2HalValue.get(adaptValue);
            return propValue != null ? propValue : adaptValue;//默认HAL=普通车的
        }

        @Override
        public int[] getSupportedOperators(int zone) {
            int[] operators = mPropOperators.get(zone);
            // A zone with no @PropOperator, or with an empty operators array, gets {0}.
            return operators == null || operators.length == 0 ? DEF_OPTS : operators;
        }

        public void remappingValues(Class<?> pvs) {
            // Resolves to the Class overload, which re-reads this field's @PropValue annotations
            // and matches their constants against pvs instead of the HAL class. Existing pairs
            // stay unless the same adapter value is mapped again.
            mappingValues(pvs);
        }

        public void remappingValues(Map<Integer, Integer> mappedPairs) {
            // Replaces rather than merges, because both tables are emptied first. If two adapter
            // values share one car value, the reverse table keeps whichever comes last in the
            // map's iteration.
            mMappedAdapt2HalValue.clear();
            mMappedHal2AdaptValue.clear();
            mappedPairs.forEach((adaptValue, CarValue) -> {
                mMappedAdapt2HalValue.put(adaptValue, CarValue);
                mMappedHal2AdaptValue.put(CarValue, adaptValue);
            });
        }

        @Override
        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append("mPropertyName: ").append(mPropertyName)
                    .append("\nmAdaptPropId: ").append(mAdaptPropId)
                    .append("\nmHalPropId: ").append(mHalPropId)
                    .append("\nmMappedAdapt2HalValue: ").append("{\n");
            // Only the adapter-to-HAL table is printed.
            for (Integer key : mMappedAdapt2HalValue.keySet()) {
                buffer.append("\t").append(key).append(" => ").append(mMappedAdapt2HalValue.get(key)).append('\n');
            }
            buffer.append("}")
                    .append("\nmPropOperators: ").append("{\n");
            for (Integer key : mPropOperators.keySet()) {
                buffer.append("\t").append(key).append(":[");
                int[] ops = mPropOperators.get(key);
                for (int op : ops) {
                    buffer.append(op).append(",");
                }
                buffer.append("]\n");
            }
            buffer.append("}\n");
            return buffer.toString();
        }
    }
}
