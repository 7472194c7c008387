/*
 * Packs several unrelated roles into four Object fields whose real types come from the constructor
 * that ran. Each method casts them back, so it works only on an instance built by its matching
 * constructor. Built from a z_2 database, it inserts Product rows in a transaction and reads one
 * product by mac or by the isDelete flag. Kind 5 backs a fragment store made of an added list, an
 * active map keyed by each fragment's e string and a saved-state map, and kind 3 backs visit. The
 * other constructors serve the action-mode wrappers, create() and a code-point table read from
 * metadata.
 */
package app.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.util.Preconditions;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import d1.c0_2;
import d1.f0_2;
import d1.z_2;

import i.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import r0.q_2;
import r0.v_2;

import v0.n0_2;
import v0.p0_2;
import v0.r0_2;
import v0.s0_2;
import v0.u_2;

import model.Product;

public final class ProductDao implements androidx.appcompat.view.ActionMode.Callback, SupportSQLiteOpenHelper.Factory {

    public static ProductDao instance;

    /**
     * Depending on the constructor this holds, among others, the z_2 database, the added list, the
     * framework callback, the asset path, the metadata list or the object clearPending locks on.
     * items, pending and helper vary the same way.
     */
    public final Object database;

    public final Object items;

    public Object pending;

    public Object helper;

    // The kind selects which set of backing containers this instance holds.
    public ProductDao(int kind) {
        // Kind 3 gives visit its SimpleArrayMap, and kind 5 leaves helper null. Any kind outside
        // 3, 5, 7 and 8, such as 0, gets three o.e_2(256, 0) and 32 SolverVariable slots.
        switch (kind) {
            case 3:
                this.database = new o.e_2(10, 1);
                this.items = new SimpleArrayMap();
                this.pending = new ArrayList();
                this.helper = new HashSet();
                return;
            case 5:
                this.database = new ArrayList();
                this.items = new HashMap();
                this.pending = new HashMap();
                return;
            case 7:
                this.database = new ArrayMap();
                this.items = new SparseArray<>();
                this.pending = new LongSparseArray();
                this.helper = new ArrayMap();
                return;
            case 8:
                this.database = new Object();
                this.items = new Handler(Looper.getMainLooper(), new z2.f_2(this));
                return;
            default:
                this.database = new o.e_2(256, 0);
                this.items = new o.e_2(256, 0);
                this.pending = new o.e_2(256, 0);
                this.helper = new SolverVariable[32];
                return;
        }
    }

    /**
     * The Context is kept for building wrappers; the mode-wrapper list and the menu cache start
     * empty and fill on demand.
     */
    public ProductDao(Context context, ActionMode.Callback callback) {
        this.items = context;
        this.database = callback;
        this.pending = new ArrayList();
        this.helper = new SimpleArrayMap();
    }


    /**
     * Each call reaches the framework callback with the mode swapped for its cached wrapper. The
     * clicked item is wrapped anew each time and must implement SupportMenuItem, or the cast
     * throws.
     */
    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionMode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.database).onActionItemClicked(getActionModeWrapper(actionMode), new MenuItemWrapperICS((Context) this.items, (SupportMenuItem) menuItem));
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        return ((ActionMode.Callback) this.database).onPrepareActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu));
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        return ((ActionMode.Callback) this.database).onCreateActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu));
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode actionMode) {
        ((ActionMode.Callback) this.database).onDestroyActionMode(getActionModeWrapper(actionMode));
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper.Factory delegate = (SupportSQLiteOpenHelper.Factory) this.helper;
        Context context = configuration.context;
        String assetPath = (String) this.database;
        File file = (File) this.items;
        // This needs database to hold a String, items a File, pending a Callable and helper a
        // SupportSQLiteOpenHelper.Factory.
        return new f0_2(context, assetPath, file, (Callable) this.pending, configuration.callback.version, delegate.create(configuration));
    }


    /**
     * items becomes the insert adapter that insertProduct uses; pending and helper get the mode 0
     * and mode 1 ProductDeleteOrUpdateAdapter.
     */
    public ProductDao(z_2 db) {
        this.database = db;
        this.items = new InsertAdapter(this, db, 0);
        this.pending = new ProductDeleteOrUpdateAdapter(db, 0);
        this.helper = new ProductDeleteOrUpdateAdapter(db, 1);
    }

    // The layout create(...) reads: prepackaged asset path, file, stream Callable, open-helper factory.
    public ProductDao(String assetPath, File file, Callable pending, SupportSQLiteOpenHelper.Factory delegate) {
        this.database = assetPath;
        this.items = file;
        this.pending = pending;
        this.helper = delegate;
    }


    /**
     * A duplicate is rejected before anything changes; otherwise the fragment is appended under
     * the list's lock and its k flag is set.
     */
    public final void addFragment(u_2 fragment) {
        if (((ArrayList) this.database).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.database)) {
            ((ArrayList) this.database).add(fragment);
        }
        fragment.k = true;
    }

    /**
     * Drops entries whose value is null, which removeActiveFragment leaves behind by mapping a key
     * to null.
     */
    public final void removeNullEntries() {
        ((HashMap) this.items).values().removeAll(Collections.singleton(null));
    }

    // Depth-first walk that appends each node after the nodes it maps to; throws when a cycle is found.
    public final void visit(Object node, ArrayList result, HashSet visiting) {
        // A node in result is finished, so a shared dependency is emitted once, while a node still
        // in visiting is on the current path. With a→b and b→a, visit(a) reaches b, then reaches a
        // again while a is still in visiting.
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.items).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), result, visiting);
            }
        }
        // For a→[b, c] and c→[b], b is added first, c finds b already in result, and result ends
        // as b, c, a.
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Searches only this store, and returns null both for an unknown key and for a key that
     * removeActiveFragment has set to null.
     */
    public final u_2 findActiveFragment(String who) {
        s0_2 fragmentStateManager = (s0_2) ((HashMap) this.items).get(who);
        if (fragmentStateManager != null) {
            return fragmentStateManager.c;
        }
        return null;
    }

    /**
     * Unlike findActiveFragment, this also searches nested stores, skipping null entries, and
     * returns the first non-null hit in HashMap iteration order.
     */
    public final u_2 findFragmentByWho(String who) {
        for (s0_2 fragmentStateManager : (Collection<s0_2>) ((HashMap) this.items).values()) {
            if (fragmentStateManager != null) {
                u_2 fragment = fragmentStateManager.c;
                // otherwise search the store of the fragment's own manager
                if (!who.equals(fragment.e)) {
                    fragment = fragment.t.c.findFragmentByWho(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Matches by identity of the wrapped mode, so repeated calls for one mode return the same
     * wrapper. A miss creates a wrapper with the stored Context and appends it.
     */
    public final h_2 getActionModeWrapper(androidx.appcompat.view.ActionMode actionMode) {
        ArrayList wrappers = (ArrayList) this.pending;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            h_2 wrapper = (h_2) wrappers.get(i);
            if (wrapper != null && wrapper.b == actionMode) {
                return wrapper;
            }
        }
        h_2 newWrapper = new h_2((Context) this.items, actionMode);
        wrappers.add(newWrapper);
        return newWrapper;
    }

    /**
     * Skips the null values that removeActiveFragment leaves, whereas getActiveFragmentObjects
     * puts null in their slots.
     */
    public final ArrayList getActiveFragments() {
        ArrayList result = new ArrayList();
        for (s0_2 fragmentStateManager : (Collection<s0_2>) ((HashMap) this.items).values()) {
            if (fragmentStateManager != null) {
                result.add(fragmentStateManager);
            }
        }
        return result;
    }

    public final ArrayList getActiveFragmentObjects() {
        ArrayList result = new ArrayList();
        Iterator it = ((HashMap) this.items).values().iterator();
        while (it.hasNext()) {
            s0_2 fragmentStateManager = (s0_2) it.next();
            result.add(fragmentStateManager != null ? fragmentStateManager.c : null);
        }
        return result;
    }

    /**
     * Returns the first row with isDelete = 1, or null when none exists. Without ORDER BY, the
     * order among several matches is unspecified.
     */
    public final Product findDeletedProduct() {
        c0_2 query = c0_2.s("SELECT * FROM product WHERE isDelete = 1",0);

        Product result;

        z_2 db = (z_2) this.database;
        db.b();
        Cursor cursor = db.i(query);
        try {
            int columnIndexId = j3.c_2.F(cursor, "id");
            int columnIndexName = j3.c_2.F(cursor, "name");
            int columnIndexMac = j3.c_2.F(cursor, "mac");
            int columnIndexType = j3.c_2.F(cursor, "type");
            int columnIndexAuto = j3.c_2.F(cursor, "isAutoConnected");
            int columnIndexDel = j3.c_2.F(cursor, "isDelete");

            Product product = null;
            if (cursor.moveToFirst()) {
                String name;
                if (cursor.isNull(columnIndexName)) {
                    name = null;
                } else {
                    name = cursor.getString(columnIndexName);
                }
                String mac;
                if (cursor.isNull(columnIndexMac)) {
                    mac = null;
                } else {
                    mac = cursor.getString(columnIndexMac);
                }
                int type = cursor.getInt(columnIndexType);
                // Integer flags: any non-zero value reads as true and 0 as false.
                boolean isAutoConnected = cursor.getInt(columnIndexAuto) != 0;
                boolean isDelete = cursor.getInt(columnIndexDel) != 0;
                product = new Product(name, mac, type, isAutoConnected, isDelete);
                product.id = cursor.getInt(columnIndexId);
            }
            result = product;
        } finally {
            cursor.close();
            query.t();
        }
        return result;
    }

    /**
     * An empty list returns the immutable Collections.emptyList(), which callers must not modify.
     * Otherwise a copy taken under the lock lets callers iterate without holding it.
     */
    public final List getAddedFragments() {
        if (((ArrayList) this.database).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList) this.database)) {
            return new ArrayList((ArrayList) this.database);
        }
    }

    /**
     * Wraps each menu once and caches the wrapper in helper. On first wrap the menu must implement
     * SupportMenu, or the cast throws.
     */
    public final Menu getMenuWrapper(Menu menuBuilder) {
        Menu menu = (Menu) ((SimpleArrayMap) this.helper).getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new MenuWrapperICS((Context) this.items, (SupportMenu) menuBuilder);
            ((SimpleArrayMap) this.helper).put(menuBuilder, menu);
        }
        return menu;
    }

    /**
     * Inserts only when who is absent or maps to null, so a key left null by removal can be filled
     * again. A second manager for a live key is ignored without any log.
     */
    public final void addActiveFragment(s0_2 fragmentStateManager) {
        u_2 fragment = fragmentStateManager.c;
        String who = fragment.e;
        HashMap active = (HashMap) this.items;
        if (active.get(who) == null) {
            active.put(fragment.e, fragmentStateManager);
            if (n0_2.G(Log.VERBOSE)) {
                Log.v("FragmentManager", "Added fragment to active set " + fragment);
            }
        }
    }

    /**
     * When fragment.A is true, helper must hold a p0_2, whose d() gets the fragment first. The key
     * is mapped to null rather than removed, and the removal is logged only when put reports that
     * a non-null entry was replaced.
     */
    public final void removeActiveFragment(s0_2 fragmentStateManager) {
        u_2 fragment = fragmentStateManager.c;
        if (fragment.A) {
            ((p0_2) this.helper).d(fragment);
        }
        if (((HashMap) this.items).put(fragment.e, null) != null && n0_2.G(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }


    /**
     * Calls a.h_2.h on pending while holding the lock on database.
     */
    public final void clearPending() {
        synchronized (this.database) {
            a.h_2.h(this.pending);
        }
    }




    /**
     * A null mac goes through query.e(1) and any other value through query.f(macAddress, 1). Only
     * the first matching row is read, and null comes back when none matches.
     */
    public final Product findProductByMac(String macAddress) {
        c0_2 query = c0_2.s("SELECT * FROM product WHERE mac = ?",1);
        if (macAddress == null) {
            query.e(1);
        } else {
            query.f(macAddress, 1);
        }
        Product result;
        z_2 db = (z_2) this.database;
        db.b();
        Cursor cursor = db.i(query);
        try {
            int columnIndexId = j3.c_2.F(cursor, "id");
            int columnIndexName = j3.c_2.F(cursor, "name");
            int columnIndexMac = j3.c_2.F(cursor, "mac");
            int columnIndexType = j3.c_2.F(cursor, "type");
            int columnIndexAuto = j3.c_2.F(cursor, "isAutoConnected");
            int columnIndexDel = j3.c_2.F(cursor, "isDelete");

            Product product = null;
            if (cursor.moveToFirst()) {
                String name;
                if (cursor.isNull(columnIndexName)) {
                    name = null;
                } else {
                    name = cursor.getString(columnIndexName);
                }
                String mac;
                if (cursor.isNull(columnIndexMac)) {
                    mac = null;
                } else {
                    mac = cursor.getString(columnIndexMac);
                }
                int type = cursor.getInt(columnIndexType);
                boolean isAutoConnected = cursor.getInt(columnIndexAuto) != 0;
                boolean isDelete = cursor.getInt(columnIndexDel) != 0;
                product = new Product(name, mac, type, isAutoConnected, isDelete);
                product.id = cursor.getInt(columnIndexId);
            }
            result = product;
        } finally {
            cursor.close();
            query.t();
        }
        return result;
    }

    /**
     * A non-null state replaces the entry for who and a null state removes it; either way the
     * previous state, or null, is returned.
     */
    public final r0_2 setCachedValue(String who, r0_2 state) {
        HashMap savedStates = (HashMap) this.pending;
        return (r0_2) (state != null ? savedStates.put(who, state) : savedStates.remove(who));
    }

    /**
     * Follows the same transaction steps as saveRecord in AlarmRecordDao, with items as the insert
     * adapter. Success is marked only when the insert did not throw.
     */
    public final void insertProduct(Product product) {
        z_2 db = (z_2) this.database;
        db.b();
        db.a();
        db.a();
        SupportSQLiteDatabase writableDatabase = db.d.getWritableDatabase();
        db.e.g(writableDatabase);
        if (writableDatabase.isWriteAheadLoggingEnabled()) {
            writableDatabase.beginTransactionNonExclusive();
        } else {
            writableDatabase.beginTransaction();
        }
        try {
            d1.e_2 adapter = (d1.e_2) items;
            SupportSQLiteStatement statement = adapter.a();

            try {
                adapter.d(statement, product);
                statement.executeInsert();
            } finally {
                adapter.c(statement);
            }

            db.d.getWritableDatabase().setTransactionSuccessful();
        } finally {
            db.h();
        }
    }

    /**
     * helper keeps the Typeface and database the metadata list; items gets one code point per
     * entry, and pending a v_2 that receives each entry.
     */
    public ProductDao(Typeface typeface, s0.b_2 metadataList) {
        this.helper = typeface;
        this.database = metadataList;
        this.pending = new v_2(1024);

        // length of the vector referenced by field 6 of the metadata list
        int offset = metadataList.a(6);
        int entityCount;
        if (offset != 0) {
            int vectorPosition = offset + metadataList.a;
            int vectorStart = metadataList.d.getInt(vectorPosition) + vectorPosition;
            entityCount = metadataList.d.getInt(vectorStart);
        } else {
            entityCount = 0;
        }

        // Two chars per entry, because Character.toChars writes a supplementary code point as a
        // surrogate pair and any other code point as one char. For 3 entries the array has 6
        // chars, and entry 1 starts at index 2.
        this.items = new char[entityCount * 2];

        offset = metadataList.a(6);
        if (offset != 0) {
            int vectorPosition = offset + metadataList.a;
            int vectorStart = metadataList.d.getInt(vectorPosition) + vectorPosition;
            entityCount = metadataList.d.getInt(vectorStart);
        } else {
            entityCount = 0;
        }

        for (int i = 0; i < entityCount; i++) {
            q_2 tableMetadata = new q_2(this, i);
            s0.c_2 entityInstance = tableMetadata.c();
            int entityOffset = entityInstance.a(4);
            // An entry without field 4 (offset 0) writes code point 0.
            Character.toChars(entityOffset != 0 ? entityInstance.d.getInt(entityOffset + entityInstance.a) : 0, (char[]) this.items, i * 2);
            // b() must be positive because the range passed next ends at b() - 1; with b() of 0
            // that end would be -1.
            Preconditions.checkArgument(tableMetadata.b() > 0, "invalid metadata codepoint length");
            ((v_2) this.pending).a(tableMetadata, 0, tableMetadata.b() - 1);
        }
    }
}
