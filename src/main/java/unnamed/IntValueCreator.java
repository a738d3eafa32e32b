/*
 * Parcelable creator that rebuilds a zzak from a SafeParcel-format parcel. It scans the fields and
 * keeps only the int stored under field id 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzak;

/**
 * Reads a {@link zzak} holding a single int field (field id 1) from a parcel.
 */
public final class IntValueCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int n) {
        return new zzak[n];
    }
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays 0 when field 1 is absent. If field 1 appears more than once, the last occurrence
        // wins.
        int n = 0;
        int n2 = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < n2) {
            int n3 = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(n3) != 1) {
                // Unknown field ids are skipped by their encoded size, so extra fields from a
                // writer do not break this reader.
                SafeParcelReader.skipUnknownField(parcel, n3);
                continue;
            }
            n = SafeParcelReader.readInt(parcel, n3);
        }
        // Confirms the reads ended exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, n2);
        return new zzak(n);
    }
}
