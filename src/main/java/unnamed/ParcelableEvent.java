/*
 * An immutable event record of name, params, origin and two timestamps that can be sent through a
 * Parcel. It serialises itself field by field with numbered headers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEvent extends AbstractParcelable {

	/**
	 * Parcels are read back through this creator, which must read the same field numbers that
	 * writeToParcel writes.
	 */
	public static final Parcelable.Creator<ParcelableEvent> CREATOR = new EventCreator(14);
	public final long creationTime;
	public final String name;
	public final String origin;
	public final EventData params;
	public final long triggerTime;

	public ParcelableEvent(String str, EventData eventData, String str2, long j, long j2) {
		this.name = str;
		this.params = eventData;
		this.origin = str2;
		this.creationTime = j;
		this.triggerTime = j2;
	}

	/**
	 * Copies the name, params and origin from an existing event and sets new creation and trigger
	 * times. A null source is rejected by checkNotNull.
	 */
	public ParcelableEvent(ParcelableEvent parcelableEvent, long j, long j2) {
		ParcelWriter.checkNotNull(parcelableEvent);
		this.name = parcelableEvent.name;
		this.params = parcelableEvent.params;
		this.origin = parcelableEvent.origin;
		this.creationTime = j;
		this.triggerTime = j2;
	}

	@Override
	public final String toString() {
		String string = String.valueOf(this.params);
		// The 21 extra characters are the labels: "origin=" is 7, ",name=" is 6 and ",params=" is
		// 8.
		StringBuilder sb = new StringBuilder(string.length() + String.valueOf(this.name).length() + String.valueOf(this.origin).length() + 21);
		sb.append("origin=");
		sb.append(this.origin);
		sb.append(",name=");
		sb.append(this.name);
		sb.append(",params=");
		sb.append(string);
		return sb.toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// The header position is kept so endHeader can fill in the total length once all fields
		// are written.
		int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeString(parcel, 2, this.name);
		ParcelWriter.writeParcelable(parcel, 3, this.params, i);
		ParcelWriter.writeString(parcel, 4, this.origin);
		// Longs have no helper here, so each gets a field header of size 8, which is the byte
		// width of a long, before its raw value.
		ParcelWriter.writeFieldHeader(parcel, 5, 8);
		parcel.writeLong(this.creationTime);
		ParcelWriter.writeFieldHeader(parcel, 6, 8);
		parcel.writeLong(this.triggerTime);
		ParcelWriter.endHeader(parcel, beginHeader);
	}
}
