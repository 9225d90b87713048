/*
 * The common protobuf (nano) messages of the FAS core calls: one value, or a list, per message.
 */
package com.alnovia.auto.fascoreservice.support.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups nano message classes that each wrap field number 1. Each class pairs writeTo with
 * computeSerializedSize and parses through a mergeFrom loop driven by readTag.
 */
public interface JALLATECCommon {
    /**
     * Holds one string. The empty string is the default and is left off the wire, so parsing an
     * empty buffer gives back the same empty value.
     */
    public static final class StringMsg extends MessageNano {
        /**
         * Must not be null, because writeTo and computeSerializedSize call equals on it, which
         * would throw NullPointerException.
         */
        public String value;

        public StringMsg() {
            value = "";
            // -1 marks the serialized size as not yet computed, so getCachedSize calls
            // getSerializedSize on first use; every class here starts this way.
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Omitting the default keeps the encoding minimal. This check must match the one in
            // computeSerializedSize, or the computed size and the written bytes disagree.
            if (!value.equals("")) {
                // Written as a tag byte, a length varint and the UTF-8 bytes; for "abc" that is 1
                // + 1 + 3 = 5 bytes.
                output.writeString(1, value);
            }
            // The base writeTo in MessageNano writes nothing, so the output consists only of the
            // field written above.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, value);
            }
            return size;
        }

        @Override
        public StringMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is (field << 3) | wireType, so 10 = 8 | 2 is field 1 with
                    // length-delimited type 2. A repeated occurrence overwrites the value, so the
                    // last one wins.
                    case 10:
                        value = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped and dropped, so they are not written back.
                        // parseUnknownField returns false on an end-group tag, which stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static StringMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringMsg(), data);
        }
    }

    /**
     * Holds repeated field 1 as an array. Unlike StringMsg, empty strings are written here, and
     * only null entries are skipped.
     */
    public static final class StringMsgList extends MessageNano {
        public String[] value;

        public StringMsgList() {
            // Starts from the shared empty array; mergeFrom replaces the array with a copy and
            // never writes into it.
            value = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (String element : value) {
                if (element != null) {
                    output.writeString(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (String element : value) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
            return size;
        }

        @Override
        public StringMsgList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many tag-10 fields follow in a row without consuming them, so
                        // the array grows once per run instead of once per element.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = value.length;
                        // New strings are appended after any existing ones, so merging into a
                        // filled message extends it; for example, 2 existing plus a run of 3 gives
                        // length 5.
                        String[] newArray = java.util.Arrays.copyOf(value, i + length);
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readString();
                            // The tag between elements is already known to be 10 and is consumed
                            // here. After the last element the tag is left for the outer readTag,
                            // which may see a different field.
                            if (i < newArray.length - 1) {
                                input.readTag();
                            }
                        }
                        value = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static StringMsgList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringMsgList(), data);
        }
    }

    /**
     * Holds one double, encoded as wire type 1 (tag 9 = 8 | 1) with 8 fixed bytes, so a
     * non-default value takes 9 bytes.
     */
    public static final class DoubleMsg extends MessageNano {
        public double value;

        public DoubleMsg() {
            value = 0D;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Compares bit patterns rather than using ==, so -0.0 is written and read back with
            // its sign; == would treat it as 0.0 and drop it.
            if (Double.doubleToLongBits(value) != Double.doubleToLongBits(0D)) {
                output.writeDouble(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(value) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, value);
            }
            return size;
        }

        @Override
        public DoubleMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9:
                        // readDouble reads 8 little-endian bytes; the last occurrence of the field
                        // wins.
                        value = input.readDouble();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DoubleMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DoubleMsg(), data);
        }
    }

    /**
     * Holds one boolean as a varint. Only true is written, taking 2 bytes: tag 8, then 1.
     */
    public static final class BoolMsg extends MessageNano {
        public boolean value;

        public BoolMsg() {
            value = false;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // false is the default and writes nothing, so a BoolMsg holding false serializes to
            // zero bytes.
            if (value) {
                output.writeBool(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, value);
            }
            return size;
        }

        @Override
        public BoolMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 with wire type 0 (varint); readBool treats any non-zero varint
                    // as true.
                    case 8:
                        value = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BoolMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BoolMsg(), data);
        }
    }

    /**
     * Holds one float as wire type 5 (tag 13 = 8 | 5) with 4 fixed bytes. 0.0 is omitted, but -0.0
     * is kept by the same bit comparison as in DoubleMsg.
     */
    public static final class FloatMsg extends MessageNano {
        public float value;

        public FloatMsg() {
            value = 0F;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Float.floatToIntBits(value) != Float.floatToIntBits(0F)) {
                output.writeFloat(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(value) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, value);
            }
            return size;
        }

        @Override
        public FloatMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 13:
                        value = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FloatMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FloatMsg(), data);
        }
    }

    /**
     * Holds one int32 as a varint. A negative value is sign-extended to 10 bytes, so -1 costs 11
     * bytes with its tag, while 1 costs 2.
     */
    public static final class IntMsg extends MessageNano {
        public int value;

        public IntMsg() {
            value = 0;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is omitted, so an IntMsg holding 0 looks the same on the wire as an empty
            // buffer.
            if (value != 0) {
                output.writeInt32(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            }
            return size;
        }

        @Override
        public IntMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Uses the same tag 8 as BoolMsg and LongMsg, so bytes written by one of
                        // these classes parse into another without error.
                        value = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static IntMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntMsg(), data);
        }
    }

    /**
     * Holds one int64 varint. Values up to 127 take 2 bytes with the tag, and negative values take
     * 11.
     */
    public static final class LongMsg extends MessageNano {
        public long value;

        public LongMsg() {
            value = 0L;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0L) {
                output.writeInt64(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, value);
            }
            return size;
        }

        @Override
        public LongMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // readInt64 accepts up to 10 varint bytes, covering the full range of a
                        // long.
                        value = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LongMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LongMsg(), data);
        }
    }

    /**
     * Declares no fields. Parsing skips everything it finds and writeTo emits nothing, so its
     * serialized size is always 0.
     */
    public static final class BtDevice extends MessageNano {

        public BtDevice() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public BtDevice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BtDevice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BtDevice(), data);
        }
    }

    /**
     * Holds repeated field 1 as nested BtDevice messages; each non-null entry is written with a
     * length prefix.
     */
    public static final class BtDeviceList extends MessageNano {
        public BtDevice[] item;

        public BtDeviceList() {
            item = new BtDevice[0];
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (BtDevice element : item) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (BtDevice element : item) {
                if (element != null) {
                    // Each empty BtDevice entry costs 2 bytes (tag 10 and length 0), so two
                    // devices serialize to 4 bytes.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        @Override
        public BtDeviceList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Uses the same run counting as StringMsgList; entries are appended to the
                        // existing array rather than replacing it.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = item.length;
                        BtDevice[] newArray = java.util.Arrays.copyOf(item, i + length);
                        for (; i < newArray.length; i++) {
                            // Each element gets a new BtDevice, and readMessage reads the length
                            // prefix and parses exactly that many bytes into it.
                            newArray[i] = new BtDevice();
                            input.readMessage(newArray[i]);
                            if (i < newArray.length - 1) {
                                input.readTag();
                            }
                        }
                        item = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BtDeviceList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BtDeviceList(), data);
        }
    }
}
