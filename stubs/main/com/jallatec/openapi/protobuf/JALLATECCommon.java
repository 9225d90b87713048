/*
 * Stand-in for the vendor EAS framework SDK: the common protobuf (nano) messages that the framework
 * service and its clients exchange.
 */
package com.jallatec.openapi.protobuf;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each message class here offers only parseFrom(byte[]); classes generated by protobuf nano also
 * have clear() and parseFrom(CodedInputByteBufferNano), which this stub lacks.
 */
public interface JALLATECCommon {
    public static final class VoidMsg extends MessageNano {
        public String value;

        public VoidMsg() {
            value = "";
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!value.equals("")) {
                output.writeString(1, value);
            }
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
        public VoidMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        value = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VoidMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoidMsg(), data);
        }
    }

    public static final class StringMsg extends MessageNano {
        public String value;

        public StringMsg() {
            value = "";
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!value.equals("")) {
                output.writeString(1, value);
            }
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
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        value = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static StringMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringMsg(), data);
        }
    }

    public static final class StringMsgList extends MessageNano {
        public String[] value;

        public StringMsgList() {
            value = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null value array throws NullPointerException here, unlike protobuf nano's
            // generated code, which writes nothing for a null or empty array.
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
            // As in writeTo, a null value array throws here, while generated nano code counts a
            // null array as size 0.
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
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Generated nano code takes a null value array as length 0 and appends to
                        // it; this stub throws NullPointerException on a null array.
                        int i = value.length;
                        String[] newArray = java.util.Arrays.copyOf(value, i + length);
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readString();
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

    public static final class IntMsg extends MessageNano {
        public int value;

        public IntMsg() {
            value = 0;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

    public static final class DoubleMsg extends MessageNano {
        public double value;

        public DoubleMsg() {
            value = 0D;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

    public static final class BoolMsg extends MessageNano {
        public boolean value;

        public BoolMsg() {
            value = false;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

    public static final class ComponentName extends MessageNano {
        public String pkg;
        public String cls;

        public ComponentName() {
            pkg = "";
            cls = "";
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!pkg.equals("")) {
                output.writeString(1, pkg);
            }
            if (!cls.equals("")) {
                output.writeString(2, cls);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!pkg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, pkg);
            }
            if (!cls.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, cls);
            }
            return size;
        }

        @Override
        public ComponentName mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        pkg = input.readString();
                        break;
                    case 18:
                        cls = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ComponentName parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComponentName(), data);
        }
    }

    public static final class ComponentNameList extends MessageNano {
        public ComponentName[] item;

        public ComponentNameList() {
            item = new ComponentName[0];
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null item array throws NullPointerException here, unlike protobuf nano's generated
            // code, which writes nothing for a null or empty array.
            for (ComponentName element : item) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // As in writeTo, a null item array throws here, while generated nano code counts a
            // null array as size 0.
            for (ComponentName element : item) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        @Override
        public ComponentNameList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Generated nano code takes a null item array as length 0 and appends to
                        // it; this stub throws NullPointerException on a null array.
                        int i = item.length;
                        ComponentName[] newArray = java.util.Arrays.copyOf(item, i + length);
                        for (; i < newArray.length; i++) {
                            newArray[i] = new ComponentName();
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

        public static ComponentNameList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComponentNameList(), data);
        }
    }
}
