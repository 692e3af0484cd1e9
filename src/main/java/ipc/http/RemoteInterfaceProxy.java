package ipc.http;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {

  public final IBinder binder;
  public final String descriptor;

  public RemoteInterfaceProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  /**
   * Always recycles the request parcel. On success the caller owns the returned reply and must
   * recycle it. On a RuntimeException or RemoteException the reply is recycled before rethrowing.
   */
  public final Parcel transactAndRead(Parcel parcel, int transaction) throws RemoteException {
    Parcel reply = Parcel.obtain();

    try {
      binder.transact(transaction, parcel, reply, 0);
      // Rethrows any exception the remote side wrote into the reply, so a failed call never
      // returns a reply.
      reply.readException();
    } catch (RuntimeException | RemoteException e) {
      reply.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }

    return reply;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  /**
   * Write arguments after this token, then pass the parcel to transactAndRead, which recycles it.
   */
  public final Parcel newInterfaceParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

}
