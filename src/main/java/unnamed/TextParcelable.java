/*
 * A Parcelable that wraps one String. Its equality and hash code depend only on that string, and
 * it is written in ParcelWriter's header-framed format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TextParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<TextParcelable> CREATOR = new TextParcelableCreator(11);
    public final String value;

    public TextParcelable(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextParcelable)) {
            return false;
        }
        TextParcelable textParcelable = (TextParcelable) obj;
        return ObjectEquality.equal(this.value, textParcelable.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginHeader goes back to finishHeader, so every field write
        // must sit between the two calls. The string is written under field id 2.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
