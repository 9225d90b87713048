package app.codec;

import deserializer.ObjectDeserializer;

import serializer.ObjectSerializer;

/**
 * Exposes a matching serializer and deserializer through one object.
 */
public interface SerializerPair {
	ObjectSerializer getSerializer();
	ObjectDeserializer getDeserializer();
}
