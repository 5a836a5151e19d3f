/*
 * Builds a PlaceReport from a Parcel by reading tagged fields up to a bound position, then passing
 * them to the PlaceReport constructor.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceReport;

public final class PlaceReportCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		int ve = SafeParcelReader.y(parcel);
		String placeId = null;
		String tag = null;
		String source = null;
		int versionCode = 0;
		// Fields may come in any order, and one absent from the parcel keeps its default of null
		// or 0.
		while (parcel.dataPosition() < ve) {
			int fieldId = parcel.readInt();
			// The cast keeps only the low 16 bits of the int that was read as the field number.
			switch ((char) fieldId) {
			case 1:
				versionCode = SafeParcelReader.s(parcel, fieldId);
				break;
			case 2:
				placeId = SafeParcelReader.f(parcel, fieldId);
				break;
			case 3:
				tag = SafeParcelReader.f(parcel, fieldId);
				break;
			case 4:
				source = SafeParcelReader.f(parcel, fieldId);
				break;
			default:
				SafeParcelReader.x(parcel, fieldId);
			}
		}
		SafeParcelReader.k(parcel, ve);
		return new PlaceReport(versionCode, placeId, tag, source);
	}

	@Override
	public Object[] newArray(int i) {
		return new PlaceReport[i];
	}
}
