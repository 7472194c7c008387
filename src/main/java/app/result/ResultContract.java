/*
 * Base type for result contracts: each subclass supplies parseResult to turn a returned Intent and
 * result code into a value. Every other overridable hook defaults to a no-op, false or null. The
 * two post methods put a task that carries this instance and a value on the main thread's queue.
 */
package app.result;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import callbacks.TypefaceResultTask;

import future.FutureState;
import future.ListenerNode;
import future.WaitNode;

import host.ContractHost;

import provider.OwnerProvider;

import shape.OutlinePath;

import tasks.IntResultTask;

public abstract class ResultContract {

    public View createView(int id) {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public boolean onPrepare(FutureState intent, ListenerNode options) {
        return false;
    }

    /**
     * The only abstract member: DefaultResultContract wraps its arguments in an IntentResult, and
     * PermissionResultContract returns a map of permission flags.
     */
    public abstract Object parseResult(Intent data, int resultCode);

    public boolean onSwap(FutureState intent, WaitNode key1, WaitNode key2) {
        return false;
    }

    public boolean onCompare(FutureState intent, Object key1, Object key2) {
        return false;
    }

    public void onCallbackPair(WaitNode key1, WaitNode key2) {
    }

    public void onScroll(float deltaX, float deltaY, OutlinePath origin) {
    }

    public void onThreadResult(WaitNode key, Thread thread) {
    }

    /**
     * The factory must also be a ViewModelStoreOwner, otherwise the cast throws.
     */
    public static OwnerProvider viewModelProviderOf(ViewModelProvider.Factory factory) {
        return new OwnerProvider(factory, ((ViewModelStoreOwner) factory).getViewModelStore());
    }

    public final void postIntResult(int result) {
        // Posting to the main looper defers the task, so it runs later even when called on the
        // main thread; each call makes a new Handler.
        new Handler(Looper.getMainLooper()).post(new IntResultTask(result, 0, this));
    }

    public final void postTypefaceResult(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new TypefaceResultTask(this, 1, typeface));
    }

    public void onSetLevel(int value) {
    }

    public void onApplyTypeface(Typeface typeface) {
    }

    public void onApplyTypefaceStyle(Typeface typeface, boolean enabled) {
    }

    public void onReset() {
    }

    public boolean shouldIgnore() {
        return false;
    }

    public ResultContract() {
    }

    /**
     * None of the constructor arguments are stored. A subclass's super(null) binds to the
     * ContractHost overload, because it is the most specific one that accepts null; the int
     * overload cannot take null.
     */
    public ResultContract(int value) {
    }

    public ResultContract(ContractHost host) {
    }

    public ResultContract(Object value) {
    }
}
