/*
 * Drives MainActivity and ControlActivity end to end in Robolectric: devices and records go into
 * AppDatabase, scan results are pushed into the shadow LE scanner's callbacks, and rows, dialogs,
 * toasts and the gear view's levels and pixels are checked. Singletons, the static dialog fields
 * from UiHelper and MyApp.batteryMap are shared across tests, so reset clears them first; rows
 * exist only after row lays the list out.
 */
package app;

import static android.view.View.MeasureSpec.*;
import static helper.UiHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.bluetooth.*;
import android.bluetooth.le.*;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import app.dao.DeviceDao;
import ble.BleManager;
import com.tordadex.ifishing.R;
import com.tordadex.smartProducts.MyApp;
import com.tordadex.smartProducts.data.AppDatabase;
import com.tordadex.smartProducts.ui.activity.*;
import com.tordadex.smartProducts.ui.widget.CustomGearView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import model.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/** The screens through the app itself, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    static final String MAC = "AA:BB:CC:DD:EE:01", MAC2 = "AA:BB:CC:DD:EE:02";

    @Before
    public void reset() {
        // Static singletons outlive a test, so clearing them gives each test a fresh database and
        // BLE manager.
        AppDatabase.instance = null;
        BleManager.instance = null;
        editDialog = confirmDialog = progressDialog = null;
        MyApp.batteryMap.clear();
    }

    private static void idle(int seconds) {
        // Advances the main looper clock and runs whatever falls due, which the dialog timeout
        // test needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void size(View v, int w, int h) {
        // A RecyclerView binds rows only during a real layout pass.
        v.measure(makeMeasureSpec(w, EXACTLY), makeMeasureSpec(h, EXACTLY));
        v.layout(0, 0, w, h);
    }

    /** Row pos of the list id after a layout pass, or null. */
    private static View row(Activity a, int id, int pos) {
        // Draining the looper first lets posted adapter updates apply before the layout below.
        idle(0);
        RecyclerView list = a.findViewById(id);
        size(list, 800, 1200);
        // Null when nothing is laid out at pos, as for a missing item.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    /** View id inside a row, dialog or activity. */
    private static View find(Object o, int id) {
        return o instanceof Dialog ? ((Dialog) o).findViewById(id)
                : o instanceof Activity ? ((Activity) o).findViewById(id) : ((View) o).findViewById(id);
    }

    private static String text(Object o, int id) {
        return ((TextView) find(o, id)).getText().toString();
    }

    private static int icon(View row) {
        // The drawable resource the state icon's background was created from.
        return shadowOf(row.findViewById(R.id.iv_state).getBackground()).getCreatedFromResId();
    }

    private static void tap(Object o, int id) {
        find(o, id).performClick();
    }

    private static void type(String s) {
        ((EditText) find(editDialog, R.id.et_content)).setText(s);
    }

    private static Activity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Activity control(Intent i) {
        // Fails at once if the tap started anything other than the control screen.
        assertEquals(ControlActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(ControlActivity.class, i).setup().get();
    }

    private static CustomGearView gear() {
        // One stored device with its row tapped yields the control screen's gear view.
        store("One", MAC, 1);
        Activity a = main();
        row(a, R.id.rv_devices, 0).performClick();
        return control(shadowOf(a).getNextStartedActivity()).findViewById(R.id.gear_view);
    }

    private static BluetoothDevice scanned(String mac) {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice d = ba.getRemoteDevice(mac);
        shadowOf(d).setName("Reel");
        // Hands the result to every callback registered at that moment, so scanning must already
        // have begun.
        for (ScanCallback cb : shadowOf(ba.getBluetoothLeScanner()).getScanCallbacks()) {
            cb.onScanResult(1, new ScanResult(d, null, -60, 0L));
        }
        return d;
    }

    private static DeviceDao dao() {
        return AppDatabase.getInstance().deviceDao();
    }

    private static void store(String name, String mac, int number) {
        dao().insert(new Device(name, mac, number));
    }

    @Test
    public void startShowsListsSettingsAndScanResults() {
        Activity a = main();
        assertNotNull(find(a.findViewById(R.id.fl_setting), R.id.tv_version));
        scanned(MAC);
        // A repeated result for one MAC adds no second row, as asserted below.
        scanned(MAC);
        assertEquals("Reel", text(row(a, R.id.rv_scan, 0), R.id.tv_name));
        assertNull(row(a, R.id.rv_scan, 1));
    }

    @Test
    public void storedRowsShowNameNumberStateAndBattery() {
        store("One", MAC, 1);
        store("Two", MAC2, 2);
        BatteryInfo b = new BatteryInfo();
        b.level = 80;
        // Battery entries are keyed by device number, so this entry belongs to the device numbered
        // 1.
        MyApp.batteryMap.put(1, b);
        // Marking MAC connected picks ic_bl_on for its row; MAC2 stays on ic_bl_off.
        BleManager.getInstance().connectedDevices.put(MAC, null);
        Activity a = main();
        View r0 = row(a, R.id.rv_devices, 0), r1 = row(a, R.id.rv_devices, 1);
        assertEquals("One", text(r0, R.id.tv_name));
        assertEquals("No. 1", text(r0, R.id.tv_number));
        assertEquals("Battery: 80%", text(r0, R.id.tv_battery));
        assertEquals(R.drawable.ic_bl_on, icon(r0));
        // No battery entry for number 2 gives empty text.
        assertEquals("", text(r1, R.id.tv_battery));
        assertEquals(R.drawable.ic_bl_off, icon(r1));
        dao().delete(dao().findByMac(MAC));
        // The list refreshes on its own after the delete, and row 0 no longer shows a battery.
        assertEquals("", text(row(a, R.id.rv_devices, 0), R.id.tv_battery));
    }

    @Test
    public void renameSavesAndShowsNewName() {
        store("Old", MAC, 1);
        Activity a = main();
        // The edit dialog opens with the current name; tv_btn2 confirms and tv_btn cancels.
        tap(row(a, R.id.rv_devices, 0), R.id.iv_edit);
        assertEquals("Old", text(editDialog, R.id.et_content));
        type("New");
        tap(editDialog, R.id.tv_btn2);
        assertFalse(editDialog.isShowing());
        assertEquals("New", dao().findByMac(MAC).name);
        // The list shows the saved name without the screen being reopened.
        assertEquals("New", text(row(a, R.id.rv_devices, 0), R.id.tv_name));
    }

    @Test
    public void deleteRemovesFromDatabaseAndList() {
        store("Gone", MAC, 1);
        Activity a = main();
        tap(row(a, R.id.rv_devices, 0), R.id.iv_delete);
        assertTrue(confirmDialog.isShowing());
        tap(confirmDialog, R.id.tv_btn2);
        assertFalse(confirmDialog.isShowing());
        assertNull(dao().findFirst());
        // Confirming also removes the row from the list.
        assertNull(row(a, R.id.rv_devices, 0));
    }

    @Test
    public void rowTapOpensControlScreen() {
        store("One", MAC, 1);
        store("Two", MAC2, 2);
        Activity a = main();
        View r = row(a, R.id.rv_devices, 1);
        r.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The intent carries both flags, and currentAddress already holds the tapped device's MAC.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
        assertEquals(MAC2, MyApp.getInstance().currentAddress);
        Activity c = control(i);
        // The device line is the name, a newline, then the MAC.
        assertEquals("Two\n" + MAC2, text(c, R.id.tv_device));
        assertNotNull(c.findViewById(R.id.gear_view));
        // A successful open shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        for (Device d : dao().getAll()) dao().delete(d);
        r.performClick(); // the list is not refreshed yet
        // With the device gone from the database, the stale row's tap toasts more_tips.
        assertEquals(a.getString(R.string.more_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanRowTapConnectsStoresAndClosesDialog() {
        Activity a = main();
        BluetoothDevice d = scanned(MAC);
        row(a, R.id.rv_scan, 0).performClick();
        // The tap shows the progress dialog and sets the client's target address.
        assertTrue(progressDialog.isShowing());
        assertEquals(MAC, BleManager.getInstance().client.targetAddress);
        // A simulated successful connect, once the looper runs, closes the dialog and stores the
        // device.
        shadowOf(d).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle(0);
        assertFalse(progressDialog.isShowing());
        // The first device saved this way gets number 1.
        assertEquals(1, dao().findByMac(MAC).number);
        View r = row(a, R.id.rv_devices, 0);
        assertEquals("Reel", text(r, R.id.tv_name));
        assertEquals(R.drawable.ic_bl_on, icon(r));
        // Both the stored row and the scan row show the connected icon.
        assertEquals(R.drawable.ic_bl_on, icon(row(a, R.id.rv_scan, 0)));
    }

    @Test
    public void recordRowsShowNameMacDateAndType() {
        for (int t = 1; t <= 2; t++) {
            AlarmRecord r = new AlarmRecord();
            r.name = "Fish" + t; r.mac = MAC; r.type = t; r.date = 1_700_000_000_000L;
            AppDatabase.getInstance().alarmRecordDao().saveRecord(r);
        }
        Activity a = main();
        View r0 = row(a, R.id.rv_records, 0), r1 = row(a, R.id.rv_records, 1);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        assertEquals("Fish1", text(r0, R.id.tv_name));
        assertEquals(MAC, text(r0, R.id.tv_mac));
        // The date is formatted with this pattern in the default locale.
        assertEquals(f.format(new Date(1_700_000_000_000L)), text(r0, R.id.tv_date));
        // Type 1 shows Reel in with no background tint; type 2 shows Let out with the tint
        // 0xFF989898.
        assertEquals("Reel in", text(r0, R.id.tv_type));
        assertNull(find(r0, R.id.tv_type).getBackgroundTintList());
        assertEquals("Let out", text(r1, R.id.tv_type));
        assertEquals(0xFF989898, find(r1, R.id.tv_type).getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void settingsShowVersionLanguageAndPrivacy() {
        Activity a = main();
        assertEquals("1.0", text(a, R.id.tv_version));
        tap(a, R.id.cl_language);
        // The language row opens the system locale settings; the privacy row shows an alert
        // carrying privacy_text.
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        tap(a, R.id.cl_privacy);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.privacy_text), shadowOf(d).getMessage().toString());
    }

    private static boolean touch(View v, int action, float x) {
        // y stays at 30, the middle of the 60 px view; the return says whether the view consumed
        // the event.
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 30, 0));
    }

    private static int pixel(CustomGearView g, int level, int x) {
        // Sets the level field directly, bypassing setLevel, and samples the middle row.
        g.currentLevel = level;
        Bitmap b = Bitmap.createBitmap(600, 60, Bitmap.Config.ARGB_8888);
        g.draw(new Canvas(b));
        return b.getPixel(x, 30);
    }

    @Test
    public void gearTouchLevelsAdvanceAndDrawing() {
        CustomGearView g = gear();
        size(g, 600, 60);
        TextView level = (TextView) find(g.getParent(), R.id.tv_level);
        // With six levels over 600 px the results match 100 px bands: x 450 lies in the fifth
        // band, giving Level 5, and the move to 150 gives Level 2.
        assertTrue(touch(g, MotionEvent.ACTION_DOWN, 450));
        assertEquals("Level 5", level.getText().toString());
        touch(g, MotionEvent.ACTION_MOVE, 150);
        assertEquals("Level 2", level.getText().toString());
        g.setLevel(6, false);
        g.advanceLevel();
        // Without wrapAround, advancing from the last level gives 1; the next advance, to 2, shows
        // in the label.
        assertEquals(1, g.getCurrentLevel());
        g.advanceLevel();
        assertEquals("Level 2", level.getText().toString());
        // At x 350, in the fourth band, levels 0 and 3 draw white while 6 and -1 do not; at level
        // 3, x 250 in the third band is not white.
        assertEquals(Color.WHITE, pixel(g, 0, 350));
        assertNotEquals(Color.WHITE, pixel(g, 6, 350));
        assertNotEquals(Color.WHITE, pixel(g, -1, 350));
        assertEquals(Color.WHITE, pixel(g, 3, 350));
        assertNotEquals(Color.WHITE, pixel(g, 3, 250));
        g.setTotalLevels(3);
        // Three levels make each band 200 px, so x 150 falls in the first band, drawn at level 1.
        assertNotEquals(Color.WHITE, pixel(g, 1, 150));
    }

    @Test
    public void emptyRenameKeepsNameAndCancelChangesNothing() {
        store("Old", MAC, 1);
        Activity a = main();
        View r = row(a, R.id.rv_devices, 0);
        tap(r, R.id.iv_edit);
        type("");
        tap(editDialog, R.id.tv_btn2);
        // An empty name still closes the dialog but keeps the old name, as checked at the end.
        assertFalse(editDialog.isShowing());
        tap(r, R.id.iv_edit);
        type("Other");
        // tv_btn cancels both dialogs, leaving the name and the row unchanged.
        tap(editDialog, R.id.tv_btn);
        assertFalse(editDialog.isShowing());
        tap(r, R.id.iv_delete);
        tap(confirmDialog, R.id.tv_btn);
        assertFalse(confirmDialog.isShowing());
        assertEquals("Old", dao().findByMac(MAC).name);
        assertEquals("Old", text(row(a, R.id.rv_devices, 0), R.id.tv_name));
    }

    @Test
    public void connectedScanRowOnlyToastsAndTimeoutClosesDialog() {
        Activity a = main();
        scanned(MAC);
        BleManager.getInstance().connectedDevices.put(MAC, null);
        row(a, R.id.rv_scan, 0).performClick();
        // A connected row only toasts connected and opens no dialog.
        assertEquals(a.getString(R.string.connected), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        BleManager.getInstance().connectedDevices.clear();
        row(a, R.id.rv_scan, 0).performClick();
        idle(9);
        // An unanswered connect keeps the dialog through 9 s and closes it by 10 s.
        assertTrue(progressDialog.isShowing());
        idle(1);
        assertFalse(progressDialog.isShowing());
    }

    @Test
    public void gearWrapOutOfRangeAndDisabledTouch() {
        CustomGearView g = gear();
        g.layout(0, 0, 600, 60);
        g.setLevel(6, true);
        g.wrapAround = true;
        g.advanceLevel();
        // With wrapAround on, advancing past the last level gives 0.
        assertEquals(0, g.getCurrentLevel());
        // x 600 and -250 fall outside every band: the events are consumed but the level stays 0.
        assertTrue(touch(g, MotionEvent.ACTION_DOWN, 600));
        assertEquals(0, g.getCurrentLevel());
        assertTrue(touch(g, MotionEvent.ACTION_MOVE, -250));
        assertEquals(0, g.getCurrentLevel());
        g.touchEnabled = false;
        // With touch disabled the event is still consumed but ignored.
        assertTrue(touch(g, MotionEvent.ACTION_DOWN, 450));
        assertEquals(0, g.getCurrentLevel());
    }

    private static int[] attrs(CustomGearView g) {
        // The eight styled values in declaration order.
        return new int[] {g.currentLevel, g.totalLevels, g.startColor, g.endColor, g.strokeColor,
                g.fillColor, g.wrapAround ? 1 : 0, g.touchEnabled ? 1 : 0};
    }

    @Test
    public void gearReadsXmlAttributesByIndex() {
        CustomGearView g = gear();
        // The values the control screen's gear view starts with: level 3 of 6, no wrap, touch on.
        assertArrayEquals(new int[] {3, 6, 0xFFADD8E6, 0xFF191970, Color.BLACK, Color.WHITE, 0, 1}, attrs(g));
        // Every attribute here differs from its default, so a value read at the wrong index shows
        // up as a mismatch.
        g = new CustomGearView(g.getContext(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.currentLevel, "2").addAttribute(R.attr.totalLevels, "8")
                .addAttribute(R.attr.startColor, "#FF0000").addAttribute(R.attr.endColor, "#00FF00")
                .addAttribute(R.attr.strokeColor, "#0000FF").addAttribute(R.attr.fillColor, "#FFFF00")
                .addAttribute(R.attr.wrapAround, "true").addAttribute(R.attr.touchEnabled, "false").build());
        assertArrayEquals(new int[] {2, 8, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, 1, 0}, attrs(g));
    }
}
