/*
 * createFromParcel ignores kind and always returns a SportsPayload; each element is read by its
 * own type's CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.vending.models.Channel;
import com.calrolin.sports.SportsPayload;

import java.util.ArrayList;

/**
 * Parcelable creators; kind selects the type. Kind 29 reads a SportsPayload in the order its
 * writeToParcel writes it: the items' count and items, then the channels' count and channels.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int itemCount = parcel.readInt();
        // The count doubles as the initial capacity, so a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        ArrayList<StreamItem> items = new ArrayList<>(itemCount);
        for (int i = 0; i < itemCount; i++) {
            items.add(StreamItem.CREATOR.createFromParcel(parcel));
        }
        // Reads must follow the write order exactly: a wrong item count shifts every later read,
        // including the channels.
        int channelCount = parcel.readInt();
        ArrayList<Channel> channels = new ArrayList<>(channelCount);
        for (int i = 0; i < channelCount; i++) {
            channels.add(Channel.CREATOR.createFromParcel(parcel));
        }
        return new SportsPayload(items, channels);
    }

    @Override
    public Object[] newArray(int size) {
        // kind is ignored here too, and the returned array holds size nulls.
        return new SportsPayload[size];
    }
}
