// Stand-in for AndroidX's CancellationSignal.OnCancelListener.
package d0;

public interface a_2 {

    void c();
}
