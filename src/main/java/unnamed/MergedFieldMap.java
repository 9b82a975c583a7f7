/*
 * Merges the field entries of two sources into one read-only, insertion-ordered map and writes
 * them out. Each repeated key gathers the values of both sources into a list, first source then
 * second. A key that is not repeated keeps the second source's value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MergedFieldMap extends FieldMap {
	public final Map<FieldKey, Object> values;

	public MergedFieldMap(
		KotlinIntrinsics first,
		KotlinIntrinsics second
	){
		final LinkedHashMap<FieldKey, Object> values = new LinkedHashMap<>();
		populateMap(values, first);
		populateMap(values, second);
		for(final Map.Entry<FieldKey, Object> entry : values.entrySet()){
			if(entry.getKey().repeated){
				// setValue does not change the map's structure, so it is allowed during iteration.
				// It makes each gathered list read-only.
				entry.setValue(Collections.unmodifiableList((List<?>)entry.getValue()));
			}
		}

		this.values = Collections.unmodifiableMap(values);
	}

	public static void populateMap(
		LinkedHashMap<FieldKey, Object> values,
		KotlinIntrinsics source
	){
		for(int i = 0; i < source.size(); i++){
			final FieldKey key = source.keyAt(i);
			final Object existingValue = values.get(key);

			if(key.repeated){
				List<Object> list = (List<Object>)existingValue;
				if(list == null){
					list = new ArrayList<>();
					values.put(key, list);
				}

				// type.cast throws ClassCastException when a value does not match the key's
				// declared type.
				list.add(key.type.cast(source.valueAt(i)));
			}else{
				// A later put replaces the value but keeps the key at the position where it was
				// first inserted.
				values.put(key, key.type.cast(source.valueAt(i)));
			}
		}
	}

	@Override
	public final void writeTo(FieldWriter output, WriteContext registry){
		for(final Map.Entry<FieldKey, Object> entry : values.entrySet()){
			final FieldKey key = entry.getKey();
			final Object value = entry.getValue();

			if(key.repeated){
				// All values of a repeated key go out in a single call, through an iterator over
				// its list.
				output.writeValues(key, ((List<?>)value).iterator(), registry);
				continue;
			}
			output.writeValue(key, value, registry);
		}
	}

	@Override
	public final int size(){
		return values.size();
	}

	@Override
	public final Set<FieldKey> keys(){
		return values.keySet();
	}
}
