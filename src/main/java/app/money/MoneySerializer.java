/*
 * Converts moneta Money to and from fastjson. write emits an object with the stripped amount and
 * the currency code as a string; deserialze reads a parsed object back into Money. Reading accepts
 * the currency either as that string or as a nested object with a currencyCode field.
 */
package app.money;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public final class MoneySerializer implements ObjectSerializer, ObjectDeserializer {

	public final static MoneySerializer INSTANCE = new MoneySerializer();

	@Override
	public int getFastMatchToken() {
		return 0;
	}

	@Override
	public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
		Money money = (Money) object;

		if (money == null) {
			serializer.writeNull();
			return;
		}
		SerializeWriter out = serializer.out;

		// Example output: {"numberStripped":12.5,"currency":"EUR"}, with the amount as
		// getNumberStripped returns it.
		out.writeFieldValue('{', "numberStripped", money.getNumberStripped());
		out.writeFieldValue(',', "currency", money.getCurrency().getCurrencyCode());
		out.write('}');
	}

	@Override
	public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
		JSONObject jsonObject = parser.parseObject();
		Object currency = jsonObject.get("currency");
		String currencyCode = null;
		// Any other currency shape leaves currencyCode null before the Monetary lookup.
		if (currency instanceof JSONObject) {
			JSONObject currencyObject = (JSONObject) currency;
			currencyCode = currencyObject.getString("currencyCode");
		} else if (currency instanceof String) {
			currencyCode = (String) currency;
		}
		Object value = jsonObject.get("numberStripped");
		// Only BigDecimal, Integer and BigInteger amounts are accepted; a Long, Double or missing
		// amount falls through to the exception.
		if (value instanceof BigDecimal || value instanceof Integer || value instanceof BigInteger) {
			return (T) Money.of((Number) value, Monetary.getCurrency(currencyCode));
		}

		throw new UnsupportedOperationException();
	}
}
