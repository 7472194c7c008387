/*
 * Seeds one alarm record, launches the activity the launch intent names, answers the scan with two
 * devices, taps the first and accepts its connection, then lays out the whole window, draws it to
 * a PNG and prints the visible text depth-first. The steps run in that order because the tapped
 * row comes from the scan results and the drawing should show the connected state.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordadex.ifishing.R;
import com.tordadex.smartProducts.data.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;

import model.AlarmRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: launches the manifest's launcher activity in
 * Robolectric at a phone size, saves target/screen.png and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tordadex.ifishing");
        AlarmRecord record = new AlarmRecord();
        record.name = "Rod 1";
        record.mac = "00:11:22:33:44:01";
        record.type = 1;
        // Current time, so the date shown changes from run to run.
        record.date = System.currentTimeMillis();
        AppDatabase.getInstance().alarmRecordDao().saveRecord(record);
        // The class is loaded by name from the launch intent's component and started with that
        // same intent.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Two devices answer the scan; the first row is tapped and the device accepts the connection.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (String mac : new String[] {"00:11:22:33:44:01", "00:11:22:33:44:02"}) {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            // Each name ends in the MAC's last character, giving Rod 1 and Rod 2.
            shadowOf(device).setName("Rod " + mac.charAt(mac.length() - 1));
            for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -60, 0L));
            }
        }
        RecyclerView scans = activity.findViewById(R.id.rv_scan);
        // measure(0, 0) leaves both directions unspecified; the layout that follows creates the
        // holder for position 0.
        scans.measure(0, 0);
        scans.layout(0, 0, 800, 400);
        scans.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only the tapped first device accepts a connection; the second stays unconnected.
        shadowOf(adapter.getRemoteDevice("00:11:22:33:44:01"))
                .simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Lets posted updates land before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Measures again at the window's current size so the updates are laid out before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Hidden and empty text views print nothing, a text view ends the walk at that point, and
        // groups are walked in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
