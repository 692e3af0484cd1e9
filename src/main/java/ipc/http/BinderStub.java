/*
 * Base for a local Binder service, whose subclasses override handleRequest to serve transaction
 * codes.
 */
package ipc.http;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

  public BinderStub(String descriptor) {
    // Registers this object under the descriptor, so same-process callers can find it with
    // queryLocalInterface.
    this.attachInterface(this, descriptor);
  }

  /**
   * Returning false reports the code as unhandled.
   */
  public boolean handleRequest(int transaction, Parcel in, Parcel out) {
    return false;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
    // Codes up to 0xffffff must carry this interface's token; higher codes go to Binder first
    if (code <= 0xffffff) {
      // enforceInterface throws SecurityException when the parcel's token differs from this
      // descriptor.
      in.enforceInterface(this.getInterfaceDescriptor());
    } else if (super.onTransact(code, in, out, flags)) {
      return true;
    }

    return handleRequest(code, in, out);
  }

}
