/*
 * Rebuilds a MediaItem from a parcel by reading tagged fields up to the end position from
 * i6.b_2.t. Tags 1 to 6 and 8 are strings read with i6.b_2.e, tag 7 is a boolean read with
 * i6.b_2.k, and any other tag goes to i6.b_2.s.
 */
package auth.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = i6.b_2.t(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        // A missing field keeps its default, null for the strings and false for field7; a repeated
        // tag keeps the last value read.
        boolean field7 = false;
        String field8 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // As in ListPairCreator, the char cast keeps the low 16 bits of the header as the tag.
            switch ((char) header) {
                case 1:
                    field1 = i6.b_2.e(parcel, header);
                    break;
                case 2:
                    field2 = i6.b_2.e(parcel, header);
                    break;
                case 3:
                    field3 = i6.b_2.e(parcel, header);
                    break;
                case 4:
                    field4 = i6.b_2.e(parcel, header);
                    break;
                case 5:
                    field5 = i6.b_2.e(parcel, header);
                    break;
                case 6:
                    field6 = i6.b_2.e(parcel, header);
                    break;
                case 7:
                    field7 = i6.b_2.k(parcel, header);
                    break;
                case 8:
                    field8 = i6.b_2.e(parcel, header);
                    break;
                default:
                    i6.b_2.s(parcel, header);
                    break;
            }
        }
        i6.b_2.j(parcel, end);
        // Arguments are not in tag order: the third to fifth are fields 5, 4 and 3, so a parcel
        // with field3 "x" and field5 "y" passes "y" third and "x" fifth.
        return new MediaItem(field1, field2, field5, field4, field3, field6, field7, field8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MediaItem[size];
    }
}
