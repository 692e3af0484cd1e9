/*
 * A Parcelable that carries one ResultCallback through a parcel as a strong binder. When written,
 * it first creates a local stub if no callback is set, so the receiving side always gets a binder.
 * When read, queryLocalInterface is tried first: an in-process ResultCallback is used directly,
 * and any other binder is wrapped in a Proxy.
 */
package binder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class BinderParcel implements Parcelable {
	/**
	 * Reading a null binder yields an instance whose callback is null.
	 */
	public static final Creator<BinderParcel> CREATOR = new Creator() {
		@Override        // android.os.Parcelable$Creator
		public final Object createFromParcel( Parcel source ) {
			BinderParcel instance = new BinderParcel();
			IBinder binder = source.readStrongBinder();
			int code = ResultCallback.Stub.transactionCode;
			ResultCallback callback;
			if (binder == null) {
				callback = null;
			} else {
				IInterface iface = binder.queryLocalInterface(ResultCallback.DESCRIPTOR);
				// A binder from another process has no local interface, so calls to it must go
				// through a proxy that holds the remote binder.
				if (( iface == null ) || !( iface instanceof ResultCallback )) {
					ResultCallback.Stub.Proxy proxy = new ResultCallback.Stub.Proxy();
					proxy.remote = binder;
					callback = proxy;
				} else {
					callback = ( ResultCallback ) iface;
				}
			}
			instance.binder = callback;
			return instance;
		}

		@Override        // android.os.Parcelable$Creator
		public final Object[] newArray( int size ) {
			return new BinderParcel[size];
		}
	};
	/**
	 * Callback carried by this parcel, and the field that writeToParcel fills in lazily.
	 */
	public ResultCallback binder;


	public void onResult( int code, Bundle data ) {
	}

	@Override        // android.os.Parcelable
	public final int describeContents() {
		return 0;
	}

	@Override        // android.os.Parcelable
	public final void writeToParcel( Parcel out, int flags ) {
		// The lock makes concurrent writes create and share a single LocalBinder rather than each
		// installing its own.
		synchronized (this) {
			if (this.binder == null) {
				this.binder = new LocalBinder();
			}
			out.writeStrongBinder(this.binder.asBinder());
		}
	}

	public final class LocalBinder extends ResultCallback.Stub {
		public LocalBinder() {
			// Registering under the descriptor lets queryLocalInterface return this same object
			// when the parcel is read in-process.
			attachInterface(this, ResultCallback.DESCRIPTOR);
		}
	}
}
