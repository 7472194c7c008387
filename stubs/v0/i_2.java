// Stand-in for AndroidX's CancellationSignal: hands on to android.os.CancellationSignal (a final class, so wrapped).
package v0;

import android.os.CancellationSignal;

public class i_2 {

    public final CancellationSignal signal = new CancellationSignal();

    /** Marks it done (cancelled). */
    public void b() {
        signal.cancel();
    }
}
