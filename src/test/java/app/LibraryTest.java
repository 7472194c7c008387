/*
 * Pins down helper behaviour through results alone: permission and plain result contracts, values
 * posted to the main looper, and ProductDao used as a fragment store, a dependency orderer, an
 * action mode callback wrapper and an emoji metadata reader, plus an animation cancel and a
 * handler message. Posted work shows only after idle drains the main looper, so some tests assert
 * both before and after that call.
 */
package app;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.*;
import android.view.*;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.lifecycle.*;
import app.dao.AlarmRecordDao;
import app.dao.ProductDao;
import app.result.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import provider.OwnerProvider;
import r0.v_2;
import results.IntentResult;
import v0.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The grant results key is derived from this by swapping its last word, so both extras share
     * one prefix.
     */
    private static final String P = "androidx.activity.result.contract.extra.PERMISSIONS";
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Both arrays go in as given, so their lengths may differ, which permissionPairingRules needs.
     */
    private static Intent perms(String[] names, int[] grants) {
        return new Intent().putExtra(P, names).putExtra(P.replace("PERMISSIONS", "PERMISSION_GRANT_RESULTS"), grants);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One mock stands for both interfaces; viewModelProviderOf must take its factory and its store
     * from that same object.
     */
    interface Owner extends ViewModelProvider.Factory, ViewModelStoreOwner {}

    @Test
    public void resultContracts() {
        Intent data = perms(new String[] {"a", "b"}, new int[] {0, -1});
        // With result code -1, grant 0 maps to true and -1 maps to false.
        assertEquals(Map.of("a", true, "b", false), new PermissionResultContract().parseResult(data, -1));
        IntentResult r = (IntentResult) new DefaultResultContract().parseResult(data, 0);
        assertSame(data, r.data);
        assertEquals(0, r.resultCode);
        Object[] got = new Object[2];
        ResultContract c = new ResultContract() {
            public Object parseResult(Intent i, int code) { return null; }
            public void onSetLevel(int v) { got[0] = v; }
            public void onApplyTypeface(Typeface t) { got[1] = t; }
        };
        // Both posts are only queued, so got stays empty until idle runs them.
        c.postIntResult(4);
        c.postTypefaceResult(Typeface.DEFAULT);
        assertNull(got[0]);
        idle();
        assertArrayEquals(new Object[] {4, Typeface.DEFAULT}, got);
        ViewModelStore store = new ViewModelStore();
        Owner owner = mock(Owner.class);
        when(owner.getViewModelStore()).thenReturn(store);
        OwnerProvider p = ResultContract.viewModelProviderOf(owner);
        assertSame(owner, p.factory);
        assertSame(store, p.store);
    }

    @Test
    public void permissionPairingRules() {
        PermissionResultContract c = new PermissionResultContract();
        // Four names against two grants: the null name takes no grant, so a gets 0 and b gets -1,
        // while c, left without a grant, is dropped.
        Intent data = perms(new String[] {"a", null, "b", "c"}, new int[] {0, -1});
        assertEquals(Map.of("a", true, "b", false), c.parseResult(data, -1));
        // Result code 0, a null intent, or names with no grant array each give an empty map.
        assertEquals(Map.of(), c.parseResult(data, 0));
        assertEquals(Map.of(), c.parseResult(null, -1));
        assertEquals(Map.of(), c.parseResult(new Intent().putExtra(P, new String[] {"a"}), -1));
    }

    @Test
    public void fragmentStore() {
        ProductDao store = new ProductDao(5);
        u_2 f = new u_2(), g = new u_2(), child = new u_2();
        store.addFragment(f);
        // Still only f after g is added, so getAddedFragments returns a snapshot rather than a
        // live list.
        List<?> added = store.getAddedFragments();
        store.addFragment(g);
        assertTrue(f.k && g.k);
        assertEquals(List.of(f), added);
        assertEquals(List.of(f, g), store.getAddedFragments());
        s0_2 sf = new s0_2(f);
        store.addActiveFragment(sf);
        // A second wrapper around the same f does not join the active list, which stays at sf
        // alone.
        store.addActiveFragment(new s0_2(f));
        f.t.c.addActiveFragment(new s0_2(child));
        assertEquals(List.of(sf), store.getActiveFragments());
        assertSame(f, store.findActiveFragment(f.e));
        // findFragmentByWho also reaches the child registered only in the nested store at f.t.c.
        assertSame(child, store.findFragmentByWho(child.e));
        r0_2 state = new r0_2();
        // setCachedValue returns the value it replaced, first null and then state; storing null
        // removes the entry, so pending ends up empty.
        assertNull(store.setCachedValue(f.e, state));
        assertSame(state, store.setCachedValue(f.e, null));
        assertTrue(((Map<?, ?>) store.pending).isEmpty());
    }

    @Test
    public void fragmentStoreRules() {
        ProductDao store = new n0_2().c;
        u_2 f = new u_2();
        store.addFragment(f);
        assertThrows(IllegalStateException.class, () -> store.addFragment(f));
        assertEquals(List.of(f), store.getAddedFragments());
        f.A = true;
        ((p0_2) store.helper).put(f.e, f);
        store.addActiveFragment(new s0_2(f));
        store.removeActiveFragment(new s0_2(f));
        assertTrue(((p0_2) store.helper).isEmpty());
        // Removal nulls the active slot rather than shrinking the list; removeNullEntries then
        // drops it.
        assertEquals(Collections.singletonList(null), store.getActiveFragmentObjects());
        assertNull(store.findFragmentByWho(f.e));
        store.removeNullEntries();
        assertTrue(store.getActiveFragmentObjects().isEmpty());
    }

    // Each dep is "node dependency...".
    private static ArrayList<Object> order(String start, String... deps) {
        ProductDao dao = new ProductDao(3);
        for (String d : deps) {
            // The first word keys the entry in items; the remaining words become its dependency
            // list.
            List<String> n = List.of(d.split(" "));
            ((SimpleArrayMap) dao.items).put(n.get(0), new ArrayList<>(n.subList(1, n.size())));
        }
        ArrayList<Object> out = new ArrayList<>();
        dao.visit(start, out, new HashSet());
        return out;
    }

    @Test
    public void dependencyOrder() {
        // app needs ui, which needs db, so db comes first and app last.
        assertEquals(List.of("db", "ui", "app"), order("app", "app ui", "ui db"));
    }

    @Test
    public void dependencyRules() {
        // d, shared by b and c, appears once and before b; b and c keep the order they were listed
        // in.
        assertEquals(List.of("d", "b", "c", "a"), order("a", "a b c", "b d", "c d"));
        // A cycle ends in an exception rather than in endless recursion.
        assertThrows(RuntimeException.class, () -> order("x", "x y", "y x"));
    }

    @Test
    public void actionModeCallbacks() {
        ActionMode.Callback fw = mock(ActionMode.Callback.class);
        ProductDao dao = new ProductDao(ctx, fw);
        androidx.appcompat.view.ActionMode mode = mock(androidx.appcompat.view.ActionMode.class);
        androidx.appcompat.view.ActionMode other = mock(androidx.appcompat.view.ActionMode.class);
        MenuBuilder menu = new MenuBuilder(ctx);
        menu.add("x");
        SupportMenuItem item = mock(SupportMenuItem.class);
        dao.onCreateActionMode(mode, menu);
        dao.onPrepareActionMode(mode, menu);
        dao.onActionItemClicked(mode, item);
        dao.onDestroyActionMode(mode);
        dao.onDestroyActionMode(other);
        ArgumentCaptor<ActionMode> m = ArgumentCaptor.forClass(ActionMode.class);
        ArgumentCaptor<Menu> mn = ArgumentCaptor.forClass(Menu.class);
        verify(fw).onCreateActionMode(m.capture(), mn.capture());
        verify(fw).onPrepareActionMode(m.capture(), mn.capture());
        verify(fw).onActionItemClicked(m.capture(), any());
        verify(fw, times(2)).onDestroyActionMode(m.capture());
        List<ActionMode> modes = m.getAllValues();
        // The first four framework calls all received one object for mode, so the wrapper for a
        // mode is reused.
        assertEquals(1, new HashSet<>(modes.subList(0, 4)).size());
        assertSame(mode, ((i.h_2) modes.get(0)).b);
        // Destroying with other produced a separate wrapper whose b holds other.
        assertSame(other, ((i.h_2) modes.get(4)).b);
        // Create and prepare receive the same menu object, which holds the builder's single item.
        assertSame(mn.getAllValues().get(0), mn.getAllValues().get(1));
        assertEquals(1, mn.getValue().size());
    }

    // One vtable at 0 for every table: field 4 at +4, fields 6 and 16 (a vector) at +8.
    private static s0.b_2 meta(int[]... items) {
        ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort(0, (short) 18).putShort(4, (short) 4).putShort(6, (short) 8).putShort(16, (short) 8);
        // With two items the vector sits at 40, its length at 40 and its two offsets at 44 and 48,
        // so the first item starts at 52.
        int vec = 40, at = vec + 4 + 4 * items.length;
        // The root table at 20 stores 20, reaching back to the vtable at 0; its field at 28 holds
        // 12, which reaches the vector at 40.
        b.putInt(20, 20).putInt(28, vec - 28).putInt(vec, items.length);
        for (int k = 0; k < items.length; k++, at += 16 + 4 * items[k - 1].length) {
            // Each slot holds the distance from itself to its item: 52 minus 44 gives 8 for the
            // first.
            b.putInt(vec + 4 + 4 * k, at - vec - 4 - 4 * k);
            // Each item stores its own position so its vtable is again 0, its first int sits at
            // +4, and +8 holds the offset 4 to a vector of the remaining ints at +12.
            b.putInt(at, at).putInt(at + 4, items[k][0]).putInt(at + 8, 4).putInt(at + 12, items[k].length - 1);
            for (int j = 1; j < items[k].length; j++) b.putInt(at + 12 + 4 * j, items[k][j]);
        }
        return new s0.b_2(20, b);
    }

    @Test
    public void emojiMetadata() {
        ProductDao repo = new ProductDao(Typeface.DEFAULT, meta(new int[] {0x1F600, 0x1F600}, new int[] {0x41, 0x41, 0x42}));
        // The first int of each item becomes UTF-16 chars: 0x1F600 takes two, 0x41 one.
        assertEquals("\uD83D\uDE00A\0", new String((char[]) repo.items));
        // pending is a tree keyed by the remaining ints; the 0x41 node only leads on to 0x42,
        // whose node carries the second item.
        v_2 root = (v_2) repo.pending;
        assertEquals(0x1F600, root.children.get(0x1F600).item.a(0));
        assertNull(root.children.get(0x41).item);
        assertEquals(2, root.children.get(0x41).children.get(0x42).item.b());
    }

    @Test
    public void emojiItemWithoutCodePointsThrows() {
        // No ints after the first leave an empty sequence, which the constructor rejects.
        assertThrows(IllegalArgumentException.class, () -> new ProductDao(Typeface.DEFAULT, meta(new int[] {0x41})));
    }

    @Test
    public void animationCancel() {
        FrameLayout parent = new FrameLayout(ctx);
        View view = new View(ctx);
        parent.addView(view);
        view.setAnimation(new AlphaAnimation(0, 1));
        // The transition keeps the removed view attached until onCancel ends it.
        parent.startViewTransition(view);
        parent.removeView(view);
        assertSame(parent, view.getParent());
        i_2 signal = new i_2();
        new AlarmRecordDao(view, parent, signal, null, null).onCancel();
        assertNull(view.getAnimation());
        assertNull(view.getParent());
        assertTrue(signal.signal.isCanceled());
    }

    @Test
    public void pendingClearedByHandlerMessage() {
        ProductDao dao = new ProductDao(8);
        List<Object> pending = new ArrayList<>(List.of("x"));
        dao.pending = pending;
        ((Handler) dao.items).sendEmptyMessage(0);
        // The message is only queued; the handler clears the list during idle.
        assertEquals(1, pending.size());
        idle();
        assertTrue(pending.isEmpty());
    }
}
