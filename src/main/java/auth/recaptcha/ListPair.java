/*
 * Parcelable holder for a list of c9.c0_2 and a list of c9.f0_2, written as parcel fields 1 and 2
 * and read back by ListPairCreator.
 */
package auth.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ListPair extends i6.a_2 {
    public static final Parcelable.Creator<ListPair> CREATOR = new ListPairCreator();
    public final List<c9.c0_2> firstList;
    public final List<c9.f0_2> secondList;

    public ListPair(List<c9.c0_2> firstList, List<c9.f0_2> secondList) {
        // A null argument becomes an empty list, so neither field is ever null, even when a parcel
        // lacks one of the lists.
        this.firstList = firstList == null ? new ArrayList() : firstList;
        this.secondList = secondList == null ? new ArrayList() : secondList;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = b8.d_2.r0(parcel, 20293);
        b8.d_2.p0(parcel, 1, this.firstList, false);
        b8.d_2.p0(parcel, 2, this.secondList, false);
        b8.d_2.w0(parcel, header);
    }
}
