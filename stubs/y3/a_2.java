package y3;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in: R8 name of gms dynamic.IObjectWrapper; a_3 is its Binder Stub, z0 is asInterface.
public interface a_2 extends IInterface {
    abstract class a_3 {
        public static a_2 z0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
