/*
 * Rebuilds a ListPair from a parcel by reading tagged fields up to the end position from i6.b_2.t.
 * Field 1 is read as the c9.c0_2 list, field 2 as the c9.f0_2 list, and any other tag goes to
 * i6.b_2.s.
 */
package auth.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = i6.b_2.t(parcel);
        ArrayList firstList = null;
        ArrayList secondList = null;
        // Fields may arrive in any order; a missing field leaves its list null for the constructor
        // to replace, and a repeated field keeps the last one read.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field number, so a
            // header of 0x00010002 gives field 2.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    i6.b_2.s(parcel, header);
                } else {
                    secondList = i6.b_2.i(parcel, header, c9.f0_2.CREATOR);
                }
            } else {
                firstList = i6.b_2.i(parcel, header, c9.c0_2.CREATOR);
            }
        }
        i6.b_2.j(parcel, end);
        return new ListPair(firstList, secondList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ListPair[size];
    }
}
