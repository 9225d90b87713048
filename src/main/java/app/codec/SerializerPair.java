/*
 * Supplies a fastjson serializer and deserializer together, so one object covers writing and
 * reading.
 */
package app.codec;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

public interface SerializerPair {
	ObjectSerializer getSerializer();
	ObjectDeserializer getDeserializer();
}
